/*
 * Stand-in for the game service sample's sign-in helper (no registry here serves it): there is no
 * resolution to start, so it shows the error text and reports that nothing is being resolved.
 */
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public class BaseGameUtils {

    /**
     * Always false, while the sample's helper starts any resolution offered.
     */
    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client,
            ConnectionResult result, int requestCode, String errorMessage) {
        Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
        return false;
    }
}
