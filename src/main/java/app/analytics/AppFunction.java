/*
 * Names the app's features; each carries the label string sent as an analytics parameter value.
 */
package app.analytics;

public enum AppFunction {
    CLEAN("cleaning"),
    Battery("battery"),
    CPU("CPU"),
    VPN("VPN"),
    Speedup("speedup"),
    UnKnown("unknown");

    public final String label;

    AppFunction(String label) {
        this.label = label;
    }
}
