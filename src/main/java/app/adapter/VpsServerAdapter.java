package app.adapter;

import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import app.res.DrawableRes;
import app.res.IdRes;
import app.res.LayoutRes;
import app.res.StringIds;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.elbelia.master.model.VpsModel;

import e.g.a.h;
import e.g.a.i;

import v.w.c.j;

/**
 * Server list rows. The first row is always labelled as the fast server.
 */
public final class VpsServerAdapter extends e.b.a.a.a.a {

    public VpsServerAdapter() {
        super(LayoutRes.item_vpn_server,null);
    }

    @Override
    public void b(BaseViewHolder holder, Object data) {
        h requestBuilder;

        VpsModel.Server item = (VpsModel.Server)data;
        j.e(holder,"holder");
        j.e(item,"item");

        TextView name = (TextView) holder.getView(IdRes.name);
        ImageView icon = (ImageView) holder.getView(IdRes.icon);
        // Position 0 gets the fast-server prefix with the city and a fixed icon. Other rows get
        // the city and a flag derived from the country.
        if (holder.getAdapterPosition() == 0) {
            name.setText(e().getString(StringIds.fast_server) + "-" + item.city);
            requestBuilder = e.g.a.b.e(e()).k(DrawableRes.fastserver);
        } else {
            name.setText(item.city);
            i requestManager = e.g.a.b.e(e());
            Uri flagUri = e.j.b.f.i0.h.h0(item.country);
            requestBuilder = requestManager.i();
            // the country flag uri is set as the request's model directly
            requestBuilder.J = flagUri;
            requestBuilder.M = true;
        }
        requestBuilder.y(icon);

        ImageView checked = (ImageView) holder.getView(IdRes.checked);
        // The selection state drives the check mark image.
        checked.setSelected(item.selected);
    }
}
