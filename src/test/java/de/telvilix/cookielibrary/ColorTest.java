/*
 * Checks that Color gives the same channels whether built from a hex string, a packed int or
 * separate values, that toHexString and toInt round-trip, and that out-of-range channels are
 * clamped into 0 to 255.
 */
package de.telvilix.cookielibrary;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class ColorTest {
    static void assertChannels(int alpha, int red, int green, int blue, Color color) {
        assertEquals(alpha, color.getAlpha());
        assertEquals(red, color.getRed());
        assertEquals(green, color.getGreen());
        assertEquals(blue, color.getBlue());
    }

    @Test
    void hexStringAndIntFormsGiveTheSameChannelsAndRoundTrip() {
        Color fromHex = new Color("80ff1020");
        assertChannels(0x80, 0xff, 0x10, 0x20, fromHex);
        assertChannels(0x80, 0xff, 0x10, 0x20, new Color(0x80ff1020));
        // A six-digit string has no alpha digits, so alpha comes out 0, not 255.
        assertChannels(0, 0xff, 0, 0, new Color("ff0000"));
        assertChannels(0x80, 0xff, 0x10, 0x20, new Color(fromHex.toHexString()));
        assertChannels(0x80, 0xff, 0x10, 0x20, new Color(fromHex.toInt()));
        // Leading zero digits are dropped: alpha 0, red 0, green 0 and blue 255 pack to
        // 0x000000ff, which prints as just "ff".
        assertEquals("ff", new Color(0, 0, 0, 255).toHexString());
        // Only bare hex digits are accepted, so a "0x" prefix makes parsing fail.
        assertThrows(NumberFormatException.class, () -> new Color("0xff0000"));
    }

    @Test
    void channelsAreClamped() {
        // The three-argument form is red, green, blue with alpha 255, so 300 clamps to 255 and -5
        // to 0.
        assertChannels(255, 255, 0, 10, new Color(300, -5, 10));
        // The with-copies clamp the same way: alpha -1 becomes 0 and green 999 becomes 255, while
        // the other channels keep their values.
        assertChannels(0, 255, 0, 10, new Color(300, -5, 10).withAlpha(-1));
        assertChannels(255, 255, 255, 10, new Color(300, -5, 10).withGreen(999));
    }
}
