/*
 * Checks whether a byte array starts with the eight bytes in PNG_MAGIC_NUMBER.
 */
package de.telvilix.cookielibrary;

public class TextureUtils {
    private static final byte[] PNG_MAGIC_NUMBER = new byte[]{-119, 80, 78, 71, 13, 10, 26, 10};

    public static boolean isPng (byte[] bytes) {
        // Null or too short input returns false; a 5-byte array is rejected without comparing
        // anything.
        if (bytes == null || bytes.length < PNG_MAGIC_NUMBER.length) {
            return false;
        }
        for (int i = 0; i < PNG_MAGIC_NUMBER.length; i++) {
            if (bytes[i] != PNG_MAGIC_NUMBER[i]) {
                return false;
            }
        }
        return true;
    }
}
