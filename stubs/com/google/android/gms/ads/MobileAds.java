// Stand-in for AdMob, which is not served here and not rebuilt: initialize does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
