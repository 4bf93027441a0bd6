package app.base;

import com.elbelia.master.R;

/** The dialog style, read under this name; the value is that of R. */
public final class StyleIds {
    public static final int ScoreDialog = R.style.ScoreDialog;

    private StyleIds() {
    }
}
