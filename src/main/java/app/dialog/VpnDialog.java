/*
 * Modal VPN prompt with a continue button and a close icon, wired to PanelClickListener with codes
 * 0 and 1 respectively. Outside taps are ignored. The public callback field is for callers to set
 * before showing the dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import app.base.AnimatorTagIds;
import app.base.LayoutIds;
import app.base.StyleIds;

import unnamed.PanelClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class VpnDialog extends Dialog {

    public VpnCallback callback;


    public interface VpnCallback {
        public void onCloseClicked();

        public void onContinueClicked();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.dialog_vpn);
        setCanceledOnTouchOutside(false);

        ((Button) findViewById(AnimatorTagIds.btn_continue)).setOnClickListener(new PanelClickListener(0, this));

        ((ImageView) findViewById(AnimatorTagIds.iv_close)).setOnClickListener(new PanelClickListener(1, this));
    }


    public VpnDialog(Context context) {
        super(context, StyleIds.ScoreDialog);
        Intrinsics.checkNotNullParameter(context, "context");
    }


}
