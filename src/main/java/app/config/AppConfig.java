package app.config;

/**
 * The global config that the server sends, as the app last received it. The config callback of
 * AdManager writes it; reminders, dialogs and ads read it. Until a config arrives the defaults
 * apply: every ad slot and reminder on, no upgrade and no VPN prompt.
 */
public final class AppConfig {

    /** 1: the upgrade dialog can't be dismissed; 0: it can. */
    public static int forceUpdate = 0;
    /** The newest version code the server knows; above the app's own, the upgrade dialog shows. */
    public static int latestVersionCode = 0;
    /** Title of the upgrade dialog. */
    public static String upgradeTitle = "";
    /** Package that the store links open; empty means this app. */
    public static String marketPackage = "";

    public static int adLimit = 0;
    /** Minutes a cached global config stays fresh. */
    public static int pullInterval = 60;
    public static boolean startSwitch = true;
    public static boolean finishSwitch = true;
    public static boolean recommendSwitch = true;
    public static int vpnLoadAd = 0;
    public static int resultNavController = 0;
    /** 1: the native ad comes first on the result page. */
    public static int nativeAdPosition = 0;
    /** Seconds of the launch animation. */
    public static int launchDelay = 10;

    public static boolean garbageReminder = true;
    public static boolean uninstallRemindEnabled = true;
    public static boolean speedRemindEnabled = true;
    public static boolean batteryRemindEnabled = true;

    /** 1: home offers the VPN once. */
    public static int showVpnDialog = 0;

    /** 2 or more: the VPN certificate comes from {@link #certificateUrl}; below, the bundled one. */
    public static int certificateMode = 0;
    public static String certificateUrl = "";

    private AppConfig() {
    }
}
