/*
 * Switches the VPN's per-app routing between two package sets, a fixed single-mode set and a
 * global set. Each set is passed to AllowedApps.apply together with the Application context
 * resolved through Koin. Both sets are static, and the single-mode set is built once during class
 * loading, so Koin must already be started when this class is first used.
 */
package app.vpn;

import android.app.Application;
import android.content.Context;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.vpn.core.apps.AllowedApps;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.context.GlobalContext;

import timber.log.Timber;

public final class VpnManager implements KoinComponent {
    public static final VpnManager INSTANCE = new VpnManager();


    /**
     * Starts empty and is mutable; applyMode(false) passes whatever it holds at the moment of the
     * call.
     */
    public static final Set<String> globalApps = new LinkedHashSet<String>();

    public static final Set<String> singleApps;

    // 单模式下的应用：本应用、Google Play 和 Chrome
    static {
        String[] apps = new String[3];
        String packageName = ((Application) INSTANCE.getKoin().get(Reflection.getOrCreateKotlinClass(Application.class), null, null)).getPackageName();
        Intrinsics.checkNotNullExpressionValue(packageName, "get<Application>().packageName");
        apps[0] = packageName;
        apps[1] = "com.android.vending";
        apps[2] = "com.android.chrome";
        Intrinsics.checkNotNullParameter(apps, "elements");
        // A LinkedHashSet keeps the three packages in insertion order, with this app's package
        // first. mapCapacity sizes it to hold three entries without rehashing.
        HashSet<String> set = new LinkedHashSet<>(MapsKt.mapCapacity(3));
        Intrinsics.checkNotNullParameter(apps, "$this$toCollection");
        Intrinsics.checkNotNullParameter(set, "destination");
        for (int i = 0; i < 3; i++) {
            set.add(apps[i]);
        }
        singleApps = set;
    }

    /**
     * 切换VPN模式
     *
     * @param isSingle true单模式 false通常模式
     */
    public static void applyMode(boolean isSingle) {
        if (isSingle) {
            AllowedApps.apply(singleApps, (Context) INSTANCE.getKoin().get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
            Timber.d("vpn---single模式");
        } else {
            AllowedApps.apply(globalApps, (Context) INSTANCE.getKoin().get(Reflection.getOrCreateKotlinClass(Application.class), null, null));
            Timber.d("vpn---global模式");

        }
    }

    @Override
    public Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }
}
