/*
 * Supplies list rows that show progress for each level entry, recycling row views through a holder
 * kept in the tag. Progress is the entry's summed count from the host's level stats, taken as a
 * whole percentage of the levels in a chapter. It is shown in a progress bar and as text beside
 * the entry's image and name.
 */
package app.grid;

import app.locale.ImageLoader;
import app.locale.LevelEntry;
import app.locale.ShareHelper;
import app.progress.LevelManager;
import app.progress.LevelStats;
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

public class LevelProgressAdapter extends BaseAdapter {

    List items;

    private int fullAlpha = 255, dimAlpha = 96;

    public LevelProgressAdapter(List itemList) {
        items = itemList;
    }

    @Override
    public int getCount() {
        if(items != null) return items.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LevelEntry data;
        ProgressViewHolder holder;
        Context context = HostActivity.getInstance();

        // The list must hold LevelEntry objects.
        data = (LevelEntry)items.get(position);

        // Child views are looked up once for each new row and reused from the tag afterwards.
        if (convertView == null) {
            final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(LayoutIds.j, parent, false);
            holder = new ProgressViewHolder();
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
            holder = (ProgressViewHolder) convertView.getTag();
        }

        ImageLoader.setImage(holder.image, HostActivity.getInstance().getResources(), data.getImageRes(), ShareHelper.isLowEndDevice());

        LevelStats levels = HostActivity.getInstance().getLevels();
        int sum = levels.sumAll(data.getCode());
        // Integer division rounds down: a sum of 30 with 40 levels per chapter gives 75, while a
        // sum of 3 with 400 levels gives 0 before the adjustment below.
        int progress = (sum * 100) / LevelManager.getLevelsPerChapter();
        // Any progress at all shows at least 1%
        if(sum > 0 && progress == 0) progress = 1;
        holder.progress.setProgress(progress);

        holder.title.setText(data.getName());
        // The same percentage feeds both the bar and the label, so 75 shows as "75%".
        holder.percent.setText(Integer.toString(progress).concat("%"));

        return convertView;
    }

    static class ProgressViewHolder {
        RelativeLayout root;
        ImageView image;
        TextView title;
        TextView percent;
        ProgressBar progress;
        ProgressBar bonusProgress;
    }

}
