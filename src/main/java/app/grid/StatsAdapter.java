/*
 * Lists every level group as a row with its label, capacity, icon, three stars and a buy button,
 * reading availability and stars from the level stats. Locked rows are dimmed. Only a locked row
 * whose previous row is available offers a purchase at the default coin price, and that button is
 * faded when the coins are not enough. Text colours are captured from the first rows bound and
 * reused after that.
 */
package app.grid;

import app.locale.ImageLoader;
import app.locale.ShareHelper;
import app.progress.CoinManager;
import app.progress.ItemGroup;
import app.progress.LevelManager;
import app.progress.LevelStats;
import app.resources.HostActivity;
import app.resources.LayoutIds;
import app.resources.ResourceIds2;
import app.resources.ViewIds;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class StatsAdapter extends RecyclerView.Adapter {

    /**
     * Alpha values on the 0 to 255 scale; lowAlpha dims locked icons, unlit stars and locked text.
     */
    public static int lowAlpha = 64;
    public static int minAlpha = 40;
    public static int midAlpha = 127;
    public static int fullAlpha = 255;

    private HostActivity context;
    private LevelStats stats;

    private ArrayList entries = null;

    private ColorStateList dimTitleColors = null, dimValueColors = null;
    private ColorStateList titleColors = null, valueColors = null;
    private String unit = "";

    public StatsAdapter(HostActivity act, LevelStats statistics) {
        context = act;
        stats = statistics;

        // Rows are indexed by position in this list, and the same position is passed to the stats
        // and capacity lookups.
        entries = LevelManager.getAllLevels();
        unit = act.getString(ResourceIds2.r5);
    }

    @Override
    public int getItemCount() {
        return entries.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder rawHolder, int position) {
        StatsViewHolder holder = (StatsViewHolder)rawHolder;

        bindRow(holder, position);
    }

    public void bindRow(StatsViewHolder holder, int row) {
        boolean isUnlocked = stats.isLevelAvailable(row);
        int starCount = stats.getStarsAt(row);
        // True for a locked row whose previous row is available, so row 0 never shows a price.
        boolean showCostItem = (!isUnlocked && row > 0 && stats.isLevelAvailable(row - 1));

        ItemGroup group = ((ItemGroup)entries.get(row));

        holder.title.setText(group.getNumberedLabel());
        holder.value.setText(Integer.toString(ItemGroup.capacityFor(row)) + " " + unit);

        int resourceId = group.getIconRes(row);
        if(resourceId > -1) {
            ImageLoader.setImage(holder.icon, HostActivity.getInstance().getResources(), resourceId, ShareHelper.isLowEndDevice());
            holder.icon.getDrawable().setAlpha(isUnlocked? fullAlpha : lowAlpha);

            // Scale image
            holder.icon.getLayoutParams().height = ShareHelper.getScreenWidth() / 5;
            // The icon is made square from a fifth of the screen width, so a 1080 pixel screen
            // gives a 216 pixel icon.
            holder.icon.getLayoutParams().width = holder.icon.getLayoutParams().height;
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        if(isUnlocked) {
            holder.starOne.setVisibility(View.VISIBLE);
            holder.starTwo.setVisibility(View.VISIBLE);
            holder.starThree.setVisibility(View.VISIBLE);

            // Stars light from the third view upward: with two stars, starOne stays dim while
            // starTwo and starThree are lit.
            ImageLoader.setImageOpacity(holder.starOne, (starCount >= 3? fullAlpha : lowAlpha));
            ImageLoader.setImageOpacity(holder.starTwo, (starCount >= 2? fullAlpha : lowAlpha));
            ImageLoader.setImageOpacity(holder.starThree, (starCount >= 1? fullAlpha : lowAlpha));
        } else {
            holder.starOne.setVisibility(View.GONE);
            holder.starTwo.setVisibility(View.GONE);
            holder.starThree.setVisibility(View.GONE);
        }

        if(showCostItem) {
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setText(Integer.toString(CoinManager.getDefaultPrice()));

            // The button background is fully opaque when the available coins cover the price and
            // faded to 96 otherwise.
            if(CoinManager.getAvailableCoins() >= CoinManager.getDefaultPrice())
                holder.actionButton.getBackground().setAlpha(255);
            else
                holder.actionButton.getBackground().setAlpha(96);
        } else {
            holder.actionButton.setVisibility(View.GONE);
        }

        // Dim out locked items
        if(isUnlocked) {
            // Each colour set is cached from the first row bound in that state and then reused.
            // Both branches set colours because a recycled holder keeps the last colours it was
            // given.
            if(titleColors == null) {
                titleColors = holder.title.getTextColors();
                valueColors = holder.value.getTextColors();
            }

            holder.title.setTextColor(titleColors);
            holder.value.setTextColor(valueColors);
        } else {
            if(dimTitleColors == null) {
                dimTitleColors = holder.title.getTextColors().withAlpha(lowAlpha);
                dimValueColors = holder.value.getTextColors().withAlpha(lowAlpha);
            }

            holder.title.setTextColor(dimTitleColors);
            holder.value.setTextColor(dimValueColors);
        }
    }

    @Override
    public StatsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so layout attributes on the row's root element are not
        // applied.
        TableLayout row = (TableLayout) inflater.inflate(LayoutIds.k, null);

        return new StatsViewHolder(row);
    }

    /**
     * Refreshes each group's data without notifying the adapter, so rows already on screen change
     * only when they are rebound.
     */
    public void refreshEntries() {
        for(int x = 0; x < entries.size(); x++) {
            ((ItemGroup)entries.get(x)).refresh();
        }
    }

    public static class StatsViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView value;
        public ImageView icon;
        public ImageView starOne;
        public ImageView starTwo;
        public ImageView starThree;
        public Button actionButton;

        public StatsViewHolder(View v) {
            super(v);

            title = v.findViewById(ViewIds.D);
            value = v.findViewById(ViewIds.W);
            icon = v.findViewById(ViewIds.A);
            starOne = v.findViewById(ViewIds.S);
            starTwo = v.findViewById(ViewIds.T);
            starThree = v.findViewById(ViewIds.U);
            actionButton = v.findViewById(ViewIds.h);
        }
    }

}
