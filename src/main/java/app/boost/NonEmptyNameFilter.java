package app.boost;

import v.w.c.j;

public final class NonEmptyNameFilter<T> implements s.a.m.d {
    public static final NonEmptyNameFilter INSTANCE = new NonEmptyNameFilter();

    @Override
    public boolean a(Object o) {
        TemperatureRange.TemperatureResult result = (TemperatureRange.TemperatureResult) o;
        j.e(result, "<name for destructuring parameter 0>");
        // Drops out-of-range readings, which TemperatureReader marks with an empty path.
        return result.path.length() > 0;
    }

}
