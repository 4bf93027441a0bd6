package app.ui.callbacks;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.elbelia.master.model.VpsModel;
import com.elbelia.master.ui.VpnActivity;

import app.res.Ids;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the chosen server's city and location image, then stores the server as the static selected
 * server.
 */
public final class ServerSelectedObserver<T> implements Observer<T> {
    public final VpnActivity activity;

    public ServerSelectedObserver(VpnActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(T t) {
        VpsModel.Server server = (VpsModel.Server) t;
        TextView textView = (TextView) activity._$_findCachedViewById(Ids.locationName);
        Intrinsics.checkNotNullExpressionValue(textView, "locationName");
        textView.setText(server.city);
        // A failure while setting the image is swallowed, so the city text and the selection still
        // apply.
        try {
            ImageView imageView = (ImageView) activity._$_findCachedViewById(Ids.location);
            Intrinsics.checkNotNullExpressionValue(imageView, "location");
            e.j.b.f.i0.h.K0(imageView, e.j.b.f.i0.h.h0(server.country));
        } catch (Exception ignored) {
        }
        VpnActivity.selectedServer = server;
    }
}
