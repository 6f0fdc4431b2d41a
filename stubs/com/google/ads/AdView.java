// Stand-in for the ad service's banner: a plain view in the screen's ad container.
package com.google.ads;

import android.app.Activity;
import android.widget.TextView;

public class AdView extends TextView {

    public AdView(Activity activity, AdSize adSize, String adUnitId) {
        super(activity);
        setText("Ad");
    }

    /**
     * Loads nothing here, unlike the SDK banner.
     */
    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
