/*
 * Converts meters to pixels (big) or pixels to meters (small). For example, big(0.81f) returns 81
 * and small(81) returns 0.81.
 */
package com.welvoro.engine.Settings;

public class B2D {

    public static float big(float original) {
        return original * Constants.PPM;
    }

    public static float small(float original) {
        return original * Constants.MPP;
    }
}
