// Stand-in for Google Mobile Ads 19.x formats.MediaView (play-services-ads): shows a solid colour for the ad's media.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public final class MediaView extends FrameLayout {
    private final ImageView image;

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        image = new ImageView(context);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMediaContent(MediaContent mediaContent) {
        // Any non-null content shows one fixed grey colour here, while the real MediaView renders
        // the ad's image or video.
        image.setImageDrawable(mediaContent != null ? new ColorDrawable(0xFFB0BEC5) : null);
    }

    public ImageView.ScaleType getImageScaleType() {
        return image.getScaleType();
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        image.setScaleType(scaleType);
    }
}
