/*
 * Binds a fixed grid of four feature tiles. Each row takes its title and icon from parallel
 * resource lists, indexed by the row's adapter position. The bound FunctionItem only chooses which
 * icon colour set is used and what the warning badge shows. Its background string selects the
 * blue, yellow or red icon list, and its warning number sets whether the badge is visible and what
 * text it carries.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.blacklist.ViewIds;
import app.ui.adapter.ListAdapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbelia.master.R;
import com.elbelia.master.base.adapter.KViewHolder;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionAdapter extends ListAdapter<FunctionAdapter.FunctionItem, KViewHolder> {
    /**
     * Titles and each icon list below are read by adapter position, so index 0 to 3 of every list
     * must name the same feature in the same order.
     */
    public final ArrayList<Integer> titles = CollectionsKt.arrayListOf(new Integer[]{
            R.string.phone_boost,
            R.string.cpu_cooler,
            R.string.battery_saver,
            R.string.vpn});

    public final ArrayList<Integer> blueIcons = CollectionsKt.arrayListOf(new Integer[]{
            R.drawable.icon_boost,
            R.drawable.icon_cpu,
            R.drawable.icon_battery,
            R.drawable.icon_vpn});

    public final ArrayList<Integer> yellowIcons = CollectionsKt.arrayListOf(new Integer[]{
            R.drawable.icon_boost_yellow,
            R.drawable.icon_cpu_yellow,
            R.drawable.icon_battery_yellow,
            R.drawable.icon_vpn_yellow});

    public final ArrayList<Integer> redIcons = CollectionsKt.arrayListOf(new Integer[]{
            R.drawable.icon_boost_red,
            R.drawable.icon_cpu_red,
            R.drawable.icon_battery_red,
            R.drawable.icon_vpn_red});


    public FunctionAdapter() {
        // Passes the row layout and a null data list to the base adapter.
        super(R.layout.item_function,null,2);
    }

    @Override
    protected void convert(KViewHolder holder, FunctionItem item) {
        Intrinsics.checkNotNullParameter(holder,"holder");
        Intrinsics.checkNotNullParameter(item,"item");
        View containerView = holder.getContainerView();
        ((TextView)containerView.findViewById(ViewIds.text)).setText(titles.get(holder.getAdapterPosition()));
        // The colour is picked by exact string match: "home_bg_blue" gives blue icons,
        // "home_bg_yellow" gives yellow, and any other background gives red. For example,
        // "home_bg_yellow" at position 2 shows icon_battery_yellow.
        if (Intrinsics.areEqual(item.background, "home_bg_blue")) {
            ((ImageView)containerView.findViewById(ViewIds.img)).setImageResource(blueIcons.get(holder.getAdapterPosition()));
        } else if (Intrinsics.areEqual(item.background, "home_bg_yellow")) {
            ((ImageView)containerView.findViewById(ViewIds.img)).setImageResource(yellowIcons.get(holder.getAdapterPosition()));
        } else {
            ((ImageView)containerView.findViewById(ViewIds.img)).setImageResource(redIcons.get(holder.getAdapterPosition()));
        }

        TextView warning = (TextView) containerView.findViewById(ViewIds.warning);
        Intrinsics.checkNotNullExpressionValue(warning, "warning");
        // Only a positive warning shows the badge. Zero or a negative value hides it with GONE, so
        // the badge also takes no layout space.
        warning.setVisibility((item.warning > 0) ? View.VISIBLE : View.GONE);

        // position 1 is the CPU cooler and shows a temperature, positions 0 and 2 show a percentage
        if (holder.getAdapterPosition() == 1) {
            // For example, warning 45 at position 1 reads "45℃", while at position 0 or 2 it would
            // read "45%". Position 3 gets no text set here.
            warning.setText(new StringBuilder().append(item.warning).append('\u2103').toString());
        } else if (holder.getAdapterPosition() == 0 || holder.getAdapterPosition() == 2) {
            warning.setText(new StringBuilder().append(item.warning).append('%').toString());
        }
    }

    /**
     * Immutable value for one tile: the background key that chooses the icon colours and the
     * number shown in the warning badge.
     */
    public static final class FunctionItem {
        public final String background;
        public final int warning;

        public FunctionItem(String background, int warning) {
            Intrinsics.checkNotNullParameter(background,"bg");
            this.background = background;
            this.warning = warning;
        }
        /**
         * A zero warning keeps the badge hidden.
         */
        public FunctionItem() {
          this("",0);
        }

        @Override
        public boolean equals(Object o) {
            // Equal when it is the same object, or another FunctionItem with an equal background
            // and the same warning. hashCode uses the same two fields, so equal items hash alike.
            return (this != o) ? (o instanceof FunctionItem && Intrinsics.areEqual(this.background, ((FunctionItem) o).background) && this.warning == ((FunctionItem) o).warning) : true;
        }

        @Override
        public int hashCode() {
            String background = this.background;
            // Multiplies the background hash by 31 and adds the warning; for example, a hash of 10
            // with warning 3 gives 313.
            return (((background != null ? background.hashCode() : 0) * 31) + this.warning);
        }

        @Override
        public String toString() {
            return "Function(bg=" + this.background + ", waring=" + this.warning + ")";
        }
    }
}
