/*
 * Binds achievement items to square RecyclerView cards, each showing a centred icon and a progress
 * bar. Card and icon sizes are computed once from the screen width and shared by every instance,
 * and each card is inflated at that size. Binding dims unlocked achievements unless dimming has
 * been switched off through setDimUnlocked.
 */
package app.grid;

import app.achievements.Achievement;
import app.locale.DeviceLayout;
import app.locale.ImageLoader;
import app.locale.ShareHelper;
import app.locale.ViewUtils;
import app.resources.HostActivity;
import app.resources.LayoutIds;
import app.resources.ViewIds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class LevelCardAdapter extends RecyclerView.Adapter {

    /**
     * Shared across instances; -1 marks the sizes as not yet computed, so only the first
     * constructed adapter measures the screen.
     */
    private static int cardSize = -1;
    private static int iconSize = -1;

    private int fullAlpha = 255;
    private int dimAlpha = 96;
    private boolean dimUnlocked = true;

    List items;

    /**
     * The list must hold Achievement objects, since binding casts each item to that type.
     */
    public LevelCardAdapter(List itemList) {
        items = itemList;

        if(cardSize == -1) {
            // With a screen width of 800 pixels the card is 100 pixels square and the icon 60.
            cardSize = ShareHelper.getScreenWidth() / 8;
            iconSize = (int)(cardSize * 0.6f);
        }
    }

    public static int getCardSize() { return cardSize; }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        CardViewHolder holder = (CardViewHolder)rawHolder;
        Achievement achievement = (Achievement)items.get(position);

        // The image is loaded before the alpha is applied, so the dimming below acts on the newly
        // set drawable.
        ImageLoader.setImage(holder.image, HostActivity.getInstance().getResources(), achievement.getIconRes(), ShareHelper.isLowEndDevice());

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(iconSize, iconSize);
        // Centres the icon in the card.
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        holder.image.setLayoutParams(params);

        holder.progress.setProgress(achievement.getProgress());

        // Both branches set every alpha because a recycled holder keeps the values from its
        // previous binding.
        if(achievement.isUnlocked() && dimUnlocked) {
            DeviceLayout.setDrawableAlpha(holder.image.getDrawable(), dimAlpha);
            ViewUtils.setAlpha(holder.progress, 0.15f);
        }
        else {
            DeviceLayout.setDrawableAlpha(holder.image.getDrawable(), fullAlpha);
            ViewUtils.setAlpha(holder.progress, 1.0f);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = (LayoutInflater) HostActivity.getInstance().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the layout's own size is dropped and the square card size
        // is set explicitly below.
        RelativeLayout row = (RelativeLayout) inflater.inflate(LayoutIds.b, null);
        row.setLayoutParams(new RecyclerView.LayoutParams(cardSize, cardSize));

        CardViewHolder holder = new CardViewHolder(row);
        holder.image = row.findViewById(ViewIds.p);
        holder.progress = row.findViewById(ViewIds.M);

        return holder;
    }

    public void setDimUnlocked(boolean dim) {
        dimUnlocked = dim;
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout root;
        ImageView image;
        ProgressBar progress;

        public CardViewHolder(View view) {
            super(view);
            root = (RelativeLayout)view;
        }
    }

}
