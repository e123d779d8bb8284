package de.telvilix.cookielibrary;

/**
 * Colour with each channel stored separately and clamped to 0..255. Instances are never changed;
 * the with* methods return a new Color.
 */
public class Color {
    private int alpha;
    private int red;
    private int green;
    private int blue;

    private final static int ALPHA_MASK = 0xff000000;
    private final static int RED_MASK = 0x00ff0000;
    private final static int GREEN_MASK = 0x0000ff00;
    private final static int BLUE_MASK = 0x000000ff;

//The predefined colours

    public static final Color RED = new Color(0xffb80505);
    public static final Color GREEN = new Color(0xff099a04);
    public static final Color YELLOW = new Color(0xffd6da06);
    public static final Color ORANGE = new Color(0xfff87306);
    public static final Color BROWN = new Color(0xff6a2500);
    public static final Color BLUE = new Color(0xff1704a8);
    public static final Color LIGHT_BLUE = new Color(0xff05aec1);
    public static final Color TORQUOISE = new Color(0xff049773);
    public static final Color PURPLE = new Color(0xff570381);
    public static final Color ROSA = new Color(0xfff006ea);
    public static final Color MAGENTA = new Color(0xffc10558);
    public static final Color WHITE = new Color(0xfffcfcfc);
    public static final Color LIGHT_GREY = new Color(0xffb5b5b5);
    public static final Color DARK_GREY = new Color(0xff565656);
    public static final Color BLACK = new Color(0xff030303);

    /**
     * Creates a new color from the given rgb values.
     *
     * @param red   red-component of the color. Should be between 0 and 255
     * @param green green-component of the color. Should be between 0 and 255
     * @param blue  blue-component of the color. Should be between 0 and 255
     */
    public Color (int red, int green, int blue) {
        // Alpha defaults to 255, so colours built from RGB alone are opaque.
        this(255, red, green, blue);
    }

    /**
     * Creates a new color from the given rgb and alpha  values.
     *
     * @param alpha alpha-component of the color. Should be between 0 and 255
     * @param red   red-component of the color. Should be between 0 and 255
     * @param green green-component of the color. Should be between 0 and 255
     * @param blue  blue-component of the color. Should be between 0 and 255
     */
    public Color (int alpha, int red, int green, int blue) {
        // Out-of-range values are clamped, not rejected: 300 becomes 255 and -5 becomes 0.
        this.alpha = this.truncate(alpha);
        this.red = this.truncate(red);
        this.green = this.truncate(green);
        this.blue = this.truncate(blue);
    }

    /**
     * Creates a new color from the given hex value like 0xff0000
     *
     * @param hexString A string represented the hex-value.
     */
    public Color (String hexString) {
        // A "0x" prefix throws NumberFormatException. Eight digits up to ffffffff are accepted.
        // Six digits leave alpha at 0, so "ff0000" is a fully transparent red.
        this(Integer.parseUnsignedInt(hexString, 16));
    }

    /**
     * Creates a new color from the given hex value like 0xff0000
     *
     * @param color A integer with a hex-color.
     */
    public Color (int color) {
        // The unsigned shift keeps alpha in 0..255 when the top bit is set: 0x80ff0000 gives alpha
        // 0x80 and red 0xff.
        this((color & ALPHA_MASK) >>> 24, (color & RED_MASK) >>> 16, (color & GREEN_MASK) >>> 8, (color & BLUE_MASK));
    }

    public int toInt () {
        // An alpha of 128 or more makes the result negative. Color(toInt()) still gives back the
        // same channels.
        return (this.alpha << 24) | (this.red << 16) | (this.green << 8) | (this.blue);
    }

    public String toHexString () {
        // Leading zeros are dropped, so an alpha of 0 gives fewer than 8 digits: Color(0, 0, 0,
        // 255) yields "ff".
        return Integer.toHexString(this.toInt());
    }

    private int truncate (int value) {
        if (value < 0) {
            return 0;
        } else {
            return Math.min(value, 255);
        }
    }

    public Color withAlpha (int alpha) {
        return new Color(this.truncate(alpha), this.red, this.green, this.blue);
    }

    public Color withRed (int red) {
        return new Color(this.alpha, this.truncate(red), this.green, this.blue);
    }

    public Color withGreen (int green) {
        return new Color(this.alpha, this.red, this.truncate(green), this.blue);
    }

    public Color withBlue (int blue) {
        return new Color(this.alpha, this.red, this.green, this.truncate(blue));
    }

    public int getAlpha () {
        return alpha;
    }

    public int getRed () {
        return this.red;
    }

    public int getGreen () {
        return this.green;
    }

    public int getBlue () {
        return this.blue;
    }

    @Override
    public String toString () {
        return "Alpha = " + Integer.toHexString(this.alpha) +
                ", Red =" + Integer.toHexString(this.red) +
                ", Green =" + Integer.toHexString(this.green) +
                ", Blue =" + Integer.toHexString(this.blue);
    }
}
