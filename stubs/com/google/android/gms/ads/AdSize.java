/*
 * Stand-in for the ad service's banner size (no registry here serves it).
 */
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Fixed at 50 dp, unlike the ad service, which sizes smart banners by screen height.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int height;

    AdSize(int height) {
        this.height = height;
    }
}
