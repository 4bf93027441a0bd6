/*
 * Clickable span in the privacy screen's text. A tap opens the privacy policy through
 * PermissionUtil, and drawing keeps ClickableSpan's default link look.
 */
package app.ui.callbacks;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.elbelia.master.ui.PrivacyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyLinkSpan extends ClickableSpan {
    public final PrivacyActivity activity;

    public PrivacyLinkSpan(PrivacyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        Intrinsics.checkNotNullParameter(widget, "widget");
        app.device.PermissionUtil.INSTANCE.openPrivacyPolicy(activity);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        // Only the superclass styling applies: the link colour and an underline.
        super.updateDrawState(ds);
    }
}
