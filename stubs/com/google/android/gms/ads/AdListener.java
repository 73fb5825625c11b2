// Stand-in for AdMob, which is not served here and not rebuilt: the ad events the app listens to.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
