/*
 * Four clean categories whose ordinals follow declaration order, Cache first and All last.
 */
package app.event;

public enum CleanCategory {
    Cache,
    File,
    Ads,
    All
}
