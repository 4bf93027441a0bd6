package app.ads.config;

/** Flags of the global config that the start reads. */
public final class Constants {

    /** 1: the launcher asks for VPN consent once and then connects. */
    public static int isRequestPermission = 0;

    private Constants() {
    }
}
