/* Stand-in for Google Mobile Ads' InterstitialAd: never loaded or shown. */
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    public InterstitialAd(Context context) {
    }
}
