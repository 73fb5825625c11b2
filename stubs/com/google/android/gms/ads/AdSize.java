// Stand-in for AdMob, which is not served here and not rebuilt: the banner size.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize BANNER = new AdSize();
}
