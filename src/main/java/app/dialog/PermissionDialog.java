/*
 * Modal permission prompt: callers set the resource-id and callback fields and then show it.
 * onCreate fills in only the texts whose id is non-zero and otherwise leaves the layout's own
 * text. Outside taps and the back key cannot close it, so the user must use the refuse or agree
 * button. These buttons are wired to ButtonClickListener with codes 0 and 1.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.base.AnimatorTagIds;
import app.base.LayoutIds;
import app.base.StyleIds;

import unnamed.ButtonClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDialog extends Dialog {
    public int titleRes;
    public int messageRes;
    public int contentRes;
    public int refuseRes;
    public int agreeRes;
    public PermissionCallback callback;


    public interface PermissionCallback {
        public void onRefuseClicked();

        public void onAgreeClicked();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_permissions);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // The id fields are read only here, and Dialog calls onCreate once, on the first show, so
        // ids set after that have no effect. A value of 0 keeps the layout's text.
        if (titleRes != 0) ((TextView) findViewById(AnimatorTagIds.tv_permission_name)).setText(titleRes);
        if (messageRes != 0) ((TextView) findViewById(AnimatorTagIds.text1)).setText(messageRes);
        if (contentRes != 0) ((TextView) findViewById(AnimatorTagIds.text2)).setText(contentRes);

        if (refuseRes != 0) ((Button) findViewById(AnimatorTagIds.btn_refuse)).setText(refuseRes);
        ((Button) findViewById(AnimatorTagIds.btn_refuse)).setOnClickListener(new ButtonClickListener(0, this));

        if (agreeRes != 0) ((Button) findViewById(AnimatorTagIds.btn_agree)).setText(agreeRes);
        ((Button) findViewById(AnimatorTagIds.btn_agree)).setOnClickListener(new ButtonClickListener(1, this));

    }

    public PermissionDialog(Context context) {
        super(context, StyleIds.ScoreDialog);
        Intrinsics.checkNotNullParameter(context, "context");
    }
}
