/*
 * Video lifecycle callback that takes no action when a video ends.
 */
package app.ads;

import com.google.android.gms.ads.VideoController;

public final class AdCallbackAdapter extends VideoController.VideoLifecycleCallbacks {
	@Override
	public void onVideoEnd() {
	}

}
