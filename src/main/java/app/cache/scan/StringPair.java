package app.cache.scan;

/**
 * Mutable holder. Both fields are null until assigned.
 */
public class StringPair {
    public String first;
    public String second;
}
