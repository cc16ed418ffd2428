// Stand-in for Google's AdMob SDK (an ad service, not rebuilt here): the banner is a plain box
// that its layout sizes and colours, with a word on it once an ad is "loaded".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        // Sets text at once; AdMob loads ads asynchronously.
        setText("Reklam");
    }
}
