/*
 * A list entry holding text fields, an icon id and an optional native ad view. getItemType reports
 * layoutId, so layoutId must be set before an adapter asks, since unboxing a null Integer throws
 * NullPointerException.
 */
package com.elbelia.master.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResultBean implements MultiItemEntity {

    /**
     * Two distinct int codes, 0 and 1; nothing in this class ties layoutId to them.
     */
    public static final int layout_data = 0;
    public static final int layout_ad = 1;

    public String title;
    public String content;
    public String type;
    public Integer icon;
    public Integer layoutId;
    public UnifiedNativeAdView adView;




    @Override
    public int getItemType() {
        return layoutId;
    }

    /**
     * Holds no state; the marker constructor ignores its argument and delegates to the no-argument
     * one.
     */
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
