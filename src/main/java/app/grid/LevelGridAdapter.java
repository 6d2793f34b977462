/*
 * Supplies grid rows for a list of achievements, recycling each row through a holder stored in its
 * tag. Every row shows the icon, description, a progress bar and a percentage. Unlocked
 * achievements are drawn faded, while locked ones stay fully opaque.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

public class LevelGridAdapter extends BaseAdapter {

    List items;

    private int fullAlpha = 255, dimAlpha = 96;

    public LevelGridAdapter(List itemList) {
        items = itemList;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        if(items != null) return items.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Items are read straight from the list inside getView, so no item object is exposed here.
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the ID, so IDs stay stable only while the list order is
        // unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Achievement data;
        GridViewHolder holder;
        Context context = HostActivity.getInstance();

        data = (Achievement)items.get(position);

        // A new row looks up its child views once and caches them in a holder; a recycled row
        // reuses that holder from its tag.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(LayoutIds.c, parent, false);
            holder = new GridViewHolder();
            holder.root = convertView.findViewById(ViewIds.H);
            holder.image = convertView.findViewById(ViewIds.p);
            holder.title = convertView.findViewById(ViewIds.X);
            holder.percent = convertView.findViewById(ViewIds.I);
            holder.progress = convertView.findViewById(ViewIds.M);
            holder.bonusProgress = convertView.findViewById(ViewIds.N);

            // Allow image to take on desired size, not view size
            holder.image.setAdjustViewBounds(true);

            convertView.setTag(holder);
        }
        else {
            holder = (GridViewHolder) convertView.getTag();
        }

        ImageLoader.setImage(holder.image, HostActivity.getInstance().getResources(), data.getIconRes(), ShareHelper.isLowEndDevice());

        holder.progress.setProgress(data.getProgress());

        holder.title.setText(data.getDescription());
        // A progress of 42 shows as "42%".
        holder.percent.setText(Integer.toString(data.getProgress()).concat("%"));

        // Each branch sets the alpha of every child view, because a recycled row still carries the
        // alpha of the item it showed before. The icon alpha is applied after the image is loaded,
        // so it reaches the new drawable.
        if(data.isUnlocked()) {
            DeviceLayout.setDrawableAlpha(holder.image.getDrawable(), dimAlpha);
            ViewUtils.setAlpha(holder.progress, 0.15f);
            ViewUtils.setAlpha(holder.bonusProgress, 0.15f);
            ViewUtils.setAlpha(holder.title, 0.25f);
            ViewUtils.setAlpha(holder.percent, 0.15f);
        }
        else {
            DeviceLayout.setDrawableAlpha(holder.image.getDrawable(), fullAlpha);
            ViewUtils.setAlpha(holder.progress, 1.0f);
            ViewUtils.setAlpha(holder.bonusProgress, 1.0f);
            ViewUtils.setAlpha(holder.title, 1.0f);
            ViewUtils.setAlpha(holder.percent, 1.0f);
        }

        return convertView;
    }

    static class GridViewHolder {
        RelativeLayout root;
        ImageView image;
        TextView title;
        TextView percent;
        ProgressBar progress;
        ProgressBar bonusProgress;
    }

}
