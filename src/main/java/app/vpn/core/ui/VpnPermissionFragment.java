/*
 * Requests Android VPN permission through a UI-less fragment and reports the outcome to a
 * listener. show() places the fragment over the activity's content view. onCreate calls
 * VpnService.prepare, which returns null when permission is already held; in that case the result
 * is true at once, otherwise the system consent screen is launched. The fragment removes itself
 * after reporting.
 */
package app.vpn.core.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

/** 权限申请 */
public class VpnPermissionFragment extends Fragment {
    public PermissionListener listener;

    public static void show(final FragmentActivity activity, final PermissionListener listener){
        VpnPermissionFragment fragment = new VpnPermissionFragment();
        fragment.listener = listener;

        final FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // replace swaps out any fragments already in the activity's root content container.
        transaction.replace(android.R.id.content, fragment);
        // Allows the commit even after the activity has saved its state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent prepareIntent = VpnService.prepare(requireContext());
        if (prepareIntent != null){
            // The request code must match the check in onActivityResult.
            startActivityForResult(prepareIntent, 1198);
        } else {
            notifyResult(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1198){
            // Only RESULT_OK counts as granted, so a cancelled dialog reports false.
            notifyResult(resultCode == Activity.RESULT_OK);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The retained instance keeps the listener across configuration changes, so the result
        // still reaches it after a rotation.
        setRetainInstance(true);
    }

    public final void notifyResult(boolean granted) {
        if (listener != null){
            listener.onResult(granted);
        }
        // When detached, removal is skipped, but the listener has already been notified.
        if (getFragmentManager() != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.remove(VpnPermissionFragment.this);
            transaction.commitAllowingStateLoss();
        }
    }

    public interface PermissionListener {
        void onResult(boolean granted);
    }
}
