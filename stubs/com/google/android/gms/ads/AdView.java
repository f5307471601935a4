package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' AdView: a banner view that layouts inflate. Once loadAd is
 * called it shows a plain grey placeholder with the word "Ad"; nothing is fetched.
 */
public class AdView extends TextView {
    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.DKGRAY);
    }

    /**
     * Ignores the request and tells no AdListener how the load went, which the real banner does.
     */
    public void loadAd(AdRequest request) {
        setText("Ad");
    }
}
