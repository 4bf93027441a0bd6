/*
 * RxJava predicate that keeps a temperature result only when its path is non-empty.
 * TemperatureReader sets an empty path for readings outside the accepted range, so those results
 * are dropped here.
 */
package app.boost;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class NonEmptyNameFilter implements Predicate<TemperatureRange.TemperatureResult> {
    public static final NonEmptyNameFilter INSTANCE = new NonEmptyNameFilter();

    @Override
    public boolean test(TemperatureRange.TemperatureResult result) {
        Intrinsics.checkNotNullParameter(result, "<name for destructuring parameter 0>");
        return result.path.length() > 0;
    }

}
