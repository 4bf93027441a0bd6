/*
 * Single-method contract through which a caller reports whether it is currently active.
 */
package app.vpn.core.api;

public interface ActiveCheck {
    boolean isActive();
}
