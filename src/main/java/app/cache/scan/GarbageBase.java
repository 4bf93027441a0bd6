/*
 * Empty abstract type that declares no state or behavior for subclasses.
 */
package app.cache.scan;

public abstract class GarbageBase {
}
