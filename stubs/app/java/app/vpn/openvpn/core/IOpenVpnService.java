package app.vpn.openvpn.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the OpenVPN client core's AIDL interface to its service (ics-openvpn's
 * IOpenVPNServiceInternal). The stand-in service runs in the app's own process, so the binder is
 * always the local object.
 */
public interface IOpenVpnService extends IInterface {
    boolean stopVPN(boolean replaceConnection) throws RemoteException;

    abstract class Stub extends Binder implements IOpenVpnService {
        private static final String DESCRIPTOR = "app.vpn.openvpn.core.IOpenVpnService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOpenVpnService asInterface(IBinder binder) {
            return binder == null ? null : (IOpenVpnService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
