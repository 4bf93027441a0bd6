// Stand-in for Google Mobile Ads 19.x MediaContent (play-services-ads): the media of a native ad, passed to MediaView.
package com.google.android.gms.ads;

public interface MediaContent {
}
