package app.util;

import java.util.Random;

public final class RandomUtil {

    /**
     * A whole number from min (inclusive) to max (exclusive).
     */
    public static int randomInRange(int min, int max) {
        return new Random().nextInt(max - min) + min;
    }
}
