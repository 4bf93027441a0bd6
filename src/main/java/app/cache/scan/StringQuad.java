package app.cache.scan;

/**
 * Mutable holder. All four fields are null until assigned.
 */
public class StringQuad {
    public String first;
    public String fourth;
    public String second;
    public String third;
}
