/*
 * Keeps the random speed range in shared GameConstants fields. upSpeed multiplies the minimum by a
 * growth factor and sets the maximum 20% above it. getSpeed picks evenly in between, and reset
 * returns the range to the hero base speed.
 */
package com.welvoro.engine.Game.Utils;

import com.welvoro.engine.Game.GameConstants;

import java.util.Random;

public class SpeedManager {
    static Random rand = new Random();

    public static void upSpeed() {
        GameConstants.MINSPEED *= GameConstants.GAMESPEEDINCREMENTINCREASE;
        GameConstants.MAXSPEED = GameConstants.MINSPEED*1.2f;
    }

    public static float getSpeed() {
        // For example, with MINSPEED 10 and MAXSPEED 12, a random draw of 0.5 gives 10 + 0.5 × 2 =
        // 11.
        return rand.nextFloat() * (GameConstants.MAXSPEED- GameConstants.MINSPEED) + GameConstants.MINSPEED;
    }

    public static void reset() {
        GameConstants.MINSPEED = GameConstants.HEROSPEED;
        GameConstants.MAXSPEED = GameConstants.HEROSPEED*1.2f;
    }

}
