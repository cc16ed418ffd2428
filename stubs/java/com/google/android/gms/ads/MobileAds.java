// Stand-in for Google's AdMob SDK (an ad service, not rebuilt here): only the member the app calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Nothing to start: the stand-in serves no ads. */
    public static void initialize(Context context, String applicationId) {
    }
}
