/*
 * The start: runs AndroidLauncher on the device stand-in and plays the steps given on the command
 * line, e.g. -Dsteps="wait 6; tap 360 900; wait 2; back", printing what the phone shows after each.
 * Steps: "wait SECONDS", "tap X Y" (screen pixels from the top left, 720 x 1280), "back".
 */
package com.welvoro.paintdot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGL.class)
public class Phone {

    @Test
    public void run() {
        Device device = new Device();
        // Without -Dsteps the run only waits 6 seconds. A trailing or doubled ';' makes an empty
        // step, which the default case rejects.
        for (String step : System.getProperty("steps", "wait 6").split(";")) {
            String[] w = step.trim().split("\\s+");
            // A missing or non-numeric argument to wait or tap throws here and ends the run.
            switch (w[0]) {
                case "wait":
                    device.waitSeconds(Double.parseDouble(w[1]));
                    break;
                case "tap":
                    device.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    break;
                case "back":
                    device.back();
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            System.out.println("== " + step.trim() + "\n" + device.show()
                    + (device.activity.isFinishing() ? "\nactivity: finished" : ""));
        }
    }
}
