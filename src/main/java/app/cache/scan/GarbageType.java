/*
 * Four categories that a GarbageInfo entry can be labelled with.
 */
package app.cache.scan;

public enum GarbageType {
    Log,
    BigFile,
    Apk,
    Ads
}
