package app.cache;

import android.util.Base64;

/**
 * Standard Base64 (RFC 4648, '=' padding): the alphabet that encoders index, and decoding.
 */
public final class Base64Alphabet {

    public static final char[] TABLE =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

    /**
     * Throws IllegalArgumentException when text is not Base64.
     */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    private Base64Alphabet() {
    }
}
