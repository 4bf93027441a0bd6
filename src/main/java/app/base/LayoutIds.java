package app.base;

import com.elbelia.master.R;

/** The dialog layouts, read under this name; the values are those of R. */
public final class LayoutIds {
    public static final int dialog_alert = R.layout.dialog_alert;
    public static final int dialog_permissions = R.layout.dialog_permissions;
    public static final int dialog_score = R.layout.dialog_score;
    public static final int dialog_vpn = R.layout.dialog_vpn;

    private LayoutIds() {
    }
}
