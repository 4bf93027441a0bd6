package app.base;

import app.blacklist.ViewIds;

/**
 * The view ids (and the animator tag key) that the dialogs and the home circles read under this
 * name; the values are those of {@link ViewIds}.
 */
public final class AnimatorTagIds {
    public static final int btn_agree = ViewIds.btn_agree;
    public static final int btn_continue = ViewIds.btn_continue;
    public static final int btn_refuse = ViewIds.btn_refuse;
    public static final int buttonLine = ViewIds.buttonLine;
    public static final int iv_close = ViewIds.iv_close;
    public static final int iv_close_dialog = ViewIds.iv_close_dialog;
    public static final int message = ViewIds.message;
    public static final int negative = ViewIds.negative;
    public static final int positive = ViewIds.positive;
    public static final int ratingBar = ViewIds.ratingBar;
    public static final int text1 = ViewIds.text1;
    public static final int text2 = ViewIds.text2;
    public static final int tv_permission_name = ViewIds.tv_permission_name;
    public static final int value_animator = ViewIds.value_animator;

    private AnimatorTagIds() {
    }
}
