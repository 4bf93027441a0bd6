package app.res2;

import app.blacklist.ViewIds;

/**
 * The boost screen's view ids that its sweep listeners read under this name; the values are those
 * of {@link ViewIds}.
 */
public final class IdRes {
    public static final int ad_container = ViewIds.ad_container;
    public static final int completeView = ViewIds.completeView;
    public static final int iv_appicon = ViewIds.iv_appicon;
    public static final int ll_animate_sweep = ViewIds.ll_animate_sweep;
    public static final int tv_appname = ViewIds.tv_appname;
    public static final int tv_close_app = ViewIds.tv_close_app;
}
