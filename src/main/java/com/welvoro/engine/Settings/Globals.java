/*
 * getWidth and getHeight turn a screen ratio into pixels, for example 0.5 of 1080 gives 540.
 * cameraOffSet grows by CAMERASTEPY on each updateCameraOffSet call.
 */
package com.welvoro.engine.Settings;

public class Globals {

    public static float cameraOffSet = 0;

    public static float getWidth(float ratio) {
        return Constants.REALSCREENWIDTH * ratio;
    }
    public static float getHeight(float ratio) {
        return Constants.REALSCREENHEIGHT * ratio;
    }

    public static void updateCameraOffSet() {
        cameraOffSet += Constants.CAMERASTEPY;
    }

}
