/*
 * Shared click handler that reports an ad failure to AdManager's current finish listener, if one
 * is set, on each click.
 */
package app.ads;

import android.view.View;

public final class AdClickListener implements View.OnClickListener {
	public final static AdClickListener INSTANCE = new AdClickListener();

	@Override
	public void onClick(View v) {
		AdManager.StartFinishAdListener finishListener = AdManager.finishListener;
		if (finishListener != null) {
			finishListener.onAdFailed();
		}
	}
}
