/*
 * Binds a grid of image resources into a RecyclerView, where each position holds two parallel
 * resource ids and shows one of them. setData stores or copies the two lists and clears all
 * selection flags. onBindViewHolder asks getResourceId which id to show and then dims the image
 * through applyAlpha, using the same selection flag. Cell size is computed once from the screen
 * width and cached in static fields, so every adapter instance shares it. keepIndices rebuilds the
 * lists and flags so positions can be filtered, reordered or repeated while each keeps its
 * selection.
 */
package app.grid;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.locale.DeviceLayout;
import app.locale.ShareHelper;
import app.resources.LayoutIds;
import app.resources.SlideshowFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of image resources where each position has a primary and a secondary id. A position shows
 * its primary image once selected or while showPrimary is set, otherwise its secondary one.
 */
public class ImageGridAdapter extends RecyclerView.Adapter {

    /**
     * Parallel lists of Integer resource ids: the item count follows primaryIds, while the flag
     * array is sized from secondaryIds.
     */
    protected List primaryIds = null;
    protected List secondaryIds = null;
    /**
     * One flag per position; isSelected indexes it directly, so a position past its length throws.
     */
    protected boolean[] selectedFlags = null;
    /**
     * Static caches where -1 means not yet computed; once set they hold for every instance until
     * the process ends.
     */
    protected static int itemWidth = -1;
    protected static int itemHeight = -1;
    protected boolean showPrimary = false;
    /**
     * A selected image is drawn at alpha 64 of 255, so it is mostly transparent; an unselected one
     * is fully opaque.
     */
    protected int selectedAlpha = 64;
    protected int unselectedAlpha = 255;

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageViewHolder(ImageView item) {
            super(item);
            this.imageView = item;
        }
    }

    public ImageGridAdapter(List secondaryIds, List primaryIds, boolean showPrimary) {
        setData(secondaryIds, primaryIds, showPrimary);
    }

    private void setFlagAt(int index, boolean value) {
        selectedFlags[index] = value;
    }

    public static int getItemHeight() {
        // The division runs before the multiply: a width of 270 gives 270 / 4 = 67, then 67 * 3 =
        // 201, not 202.
        if (itemHeight == -1) itemHeight = getItemWidth() / 4 * 3;
        return itemHeight;
    }

    public static int getItemWidth() {
        if (itemWidth == -1) {
            // Example: a screen width of 1080 with itemsVisible 4 gives 270.
            itemWidth = (int) Math.floor( (float) ShareHelper.getScreenWidth() / SlideshowFragment.itemsVisible);
        }
        return itemWidth;
    }

    public void resetFlags() {
        selectedFlags = new boolean[secondaryIds.size()];
    }

    public void applyAlpha(Drawable image, int index) {

        int alpha = isSelected(index) ? selectedAlpha : unselectedAlpha;
        DeviceLayout.setDrawableAlpha(image, alpha);

    }

    public void select(int index) {
        setFlagAt(index, true);
    }

    /**
     * The first call keeps the given lists by reference; later calls copy their contents into the
     * lists already held.
     */
    public void setData(List secondaryIds, List primaryIds, boolean showPrimary) {
        if (this.secondaryIds == null) {
            this.secondaryIds = secondaryIds;
        } else {
            this.secondaryIds.clear();
            this.secondaryIds.addAll(secondaryIds);
        }
        if (this.primaryIds == null) {
            this.primaryIds = primaryIds;
        } else {
            this.primaryIds.clear();
            this.primaryIds.addAll(primaryIds);
        }
        this.showPrimary = showPrimary;
        // All flags are cleared because positions may now point at different images.
        resetFlags();
    }

    @Override
    public int getItemCount() {
        return primaryIds == null ? 0 : primaryIds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // -1 marks a position past the item count; such a holder is left as it was.
        if (getResourceId(position) != -1) {
            ImageView imageView = ((ImageViewHolder) holder).imageView;
            imageView.setImageResource(getResourceId(position));
            applyAlpha(imageView.getDrawable(), position);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated without attaching, because RecyclerView adds the view itself; the layout's root
        // must be an ImageView or the cast throws.
        ImageView imageView = (ImageView) layoutInflater
                .inflate(LayoutIds.layoutGridItem, parent, false);
        // set the view's size
        imageView.getLayoutParams().width = getItemWidth();
        // Every cell gets the shared cached size, so all cells match.
        imageView.getLayoutParams().height = getItemHeight();

        return new ImageViewHolder(imageView);
    }

    /**
     * Example: with showPrimary false, an unselected position 2 gives secondaryIds.get(2); once
     * selected it gives primaryIds.get(2).
     */
    public int getResourceId(int index) {
        // Only the upper bound is checked; a negative index reaches the list and throws.
        if (index >= getItemCount()) {
            return -1;
        }
        return isSelected(index) || showPrimary ?
                (Integer) primaryIds.get(index) :
                (Integer) secondaryIds.get(index);
    }

    public boolean isSelected(int index) {
        return selectedFlags[index];
    }

    /**
     * Each entry is a position in the current lists, and entries may be reordered or repeated. The
     * new flag array keeps at least the old length, so slots past indices.size() read as
     * unselected.
     */
    public void keepIndices(List indices) {
        // Without data there is nothing to filter.
        if (primaryIds == null) return;
        // Keep only the items at the given indices, in that order.
        List newPrimary = new ArrayList();
        List newSecondary = new ArrayList();

        int size = primaryIds.size();
        boolean[] newFlags = new boolean[Math.max(size, indices.size())];

        for (int i = 0; i < indices.size(); i++) {
            int origIndex = (Integer) indices.get(i);
            newPrimary.add(primaryIds.get(origIndex));
            newSecondary.add(secondaryIds.get(origIndex));
            // Each flag moves with its item, so selection survives reordering; a repeated index
            // copies its flag into every copy.
            newFlags[i] = selectedFlags[origIndex];
        }

        // The fields get new lists instead of being refilled, so later setData calls copy into
        // these.
        primaryIds = newPrimary;
        secondaryIds = newSecondary;
        selectedFlags = newFlags;
    }
}
