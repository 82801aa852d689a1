/*
 * Stand-in for the ad service's banner view (no registry here serves it): a plain coloured strip
 * that stands where the banner would. It loads nothing from any network.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class AdView extends View {
    private AdSize adSize;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /**
     * The listener is dropped, so no ad event ever reaches it.
     */
    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A banner as wide as it may be and adSize tall, in dp.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                (int) (adSize.height * getResources().getDisplayMetrics().density));
    }
}
