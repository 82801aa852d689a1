package com.welvoro.engine.Utils;

import com.badlogic.gdx.graphics.Color;

public class HexColors {

    /**
     * Reads a "#RRGGBB" text into an opaque colour, e.g. "#FF0000" gives red.
     */
    public static Color hex2Rgb(String colorStr) {
        // Needs a leading character and six hex digits. Shorter text throws
        // StringIndexOutOfBoundsException, and non-hex digits throw NumberFormatException.
        return new Color(
                Integer.valueOf(colorStr.substring(1, 3), 16) / 255f,
                Integer.valueOf(colorStr.substring(3, 5), 16) / 255f,
                Integer.valueOf(colorStr.substring(5, 7), 16) / 255f,
                1f);
    }
}
