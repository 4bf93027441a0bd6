/*
 * Binds VPN server rows. The row at position zero is the fast-server entry, with its own label
 * prefix and icon, and every other row shows its city and country flag. A check mark mirrors each
 * server's selected flag.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.res.DrawableRes;
import app.blacklist.ViewIds;
import app.booster.core.page.vpn.server.CountryFlags;
import app.res.StringIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbelia.master.R;
import com.elbelia.master.model.VpsModel;


import kotlin.jvm.internal.Intrinsics;

public final class VpsServerAdapter extends BaseQuickAdapter<VpsModel.Server, BaseViewHolder> {

    public VpsServerAdapter() {
        super(R.layout.item_vpn_server,null);
    }

    @Override
    protected void convert(BaseViewHolder holder, VpsModel.Server item) {
        RequestBuilder<?> requestBuilder;

        Intrinsics.checkNotNullParameter(holder,"holder");
        Intrinsics.checkNotNullParameter(item,"item");

        TextView name = (TextView) holder.getView(ViewIds.name);
        ImageView icon = (ImageView) holder.getView(ViewIds.icon);
        if (holder.getAdapterPosition() == 0) {
            // For example, city "Tokyo" at position 0 shows the fast_server string, a hyphen, then
            // "Tokyo".
            name.setText(getContext().getString(StringIds.fast_server) + "-" + item.city);
            requestBuilder = Glide.with(getContext()).load(DrawableRes.fastserver);
        } else {
            name.setText(item.city);
            requestBuilder = Glide.with(getContext()).load(CountryFlags.getFlag(item.country));
        }
        // A single into call serves both branches, and Glide replaces any earlier request on the
        // recycled image view.
        requestBuilder.into(icon);

        ImageView checked = (ImageView) holder.getView(ViewIds.checked);
        // Set on every bind so recycled rows don't keep a previous server's selected state.
        checked.setSelected(item.selected);
    }
}
