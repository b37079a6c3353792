/* Stand-in for Google Mobile Ads' AdSize: only the height is asked for, so only it is kept. */
package com.google.android.gms.ads;

public final class AdSize {

    /* 320 x 50 dp. */
    public static final AdSize BANNER = new AdSize(50);

    private final int height;

    private AdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
