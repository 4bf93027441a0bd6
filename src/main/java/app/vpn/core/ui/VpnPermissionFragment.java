package app.vpn.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import r.n.d.a0_2;
import r.n.d.r_2;

/** 权限申请 */
public class VpnPermissionFragment extends Fragment {
    public PermissionListener listener;

    /**
     * Puts the fragment over the activity's android.R.id.content. Its onCreate then starts the VPN
     * consent flow and reports the result to listener.
     */
    public static void show(final r.n.d.e_2 activity, final PermissionListener listener){
        VpnPermissionFragment fragment = new VpnPermissionFragment();
        fragment.listener = listener;

        final r_2 fm = activity.t();
        final a0_2 transaction = new r.n.d.a(fm);
        transaction.g(android.R.id.content, fragment, null, 2);
        transaction.f();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // prepare returns null when consent is already granted, so the result is reported at once
        // without showing a dialog.
        final Intent prepareIntent = VpnService.prepare(k0());
        if (prepareIntent != null){
            // This request code must match the check in onActivityResult.
            x0(prepareIntent, 1198);
        } else {
            notifyResult(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes are ignored, so the listener fires only for this fragment's own
        // consent request.
        if (requestCode == 1198){
            notifyResult(resultCode == Activity.RESULT_OK);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        u0(true);
    }

    /**
     * The listener, when set, is told before the fragment is removed.
     */
    public final void notifyResult(boolean result) {
        if (listener != null){
            listener.onResult(result);
        }
        if (v_3 != null) {
            a0_2 transaction = new r.n.d.a(v_3);
            transaction.h(VpnPermissionFragment.this);
            transaction.d();
        }
    }

    public interface PermissionListener {
        void onResult(boolean result);
    }
}
