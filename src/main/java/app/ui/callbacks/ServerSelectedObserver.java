/*
 * Observes the selected server on the VPN home screen. It shows the server's city and country
 * flag, then stores the server in the static VpnHomeActivity.selectedServer field.
 */
package app.ui.callbacks;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.elbelia.master.model.VpsModel;
import com.elbelia.master.ui.vpn.VpnHomeActivity;

import app.blacklist.ViewIds;
import app.booster.core.ext.ImageViewExtKt;
import app.booster.core.page.vpn.server.CountryFlags;
import kotlin.jvm.internal.Intrinsics;

public final class ServerSelectedObserver<T> implements Observer<T> {
    public final VpnHomeActivity activity;

    public ServerSelectedObserver(VpnHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        VpsModel.Server server = (VpsModel.Server) t;
        TextView locationName = (TextView) activity.findCachedView(ViewIds.locationName);
        Intrinsics.checkNotNullExpressionValue(locationName, "locationName");
        locationName.setText(server.city);
        // Any exception from the flag lookup or image load is swallowed. A failed flag skips only
        // the image, while the city text and selectedServer still update.
        try {
            ImageView locationImage = (ImageView) activity.findCachedView(ViewIds.location);
            Intrinsics.checkNotNullExpressionValue(locationImage, "location");
            ImageViewExtKt.setImageOrSvg(locationImage, CountryFlags.getFlag(server.country));
        } catch (Exception ignored) {
        }
        VpnHomeActivity.selectedServer = server;
    }
}
