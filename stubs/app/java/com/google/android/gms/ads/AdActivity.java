// Stand-in for Google Mobile Ads 19.x AdActivity (play-services-ads): only named as a class (the AutoSize exclusion).
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
