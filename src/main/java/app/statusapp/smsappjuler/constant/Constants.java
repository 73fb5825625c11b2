/*
 * Holds the banner and interstitial AdMob ad-unit ids as static string constants.
 */
package app.statusapp.smsappjuler.constant;

/**
 * AdMob's published sample ad-unit ids.
 */
public class Constants {
    public static final String ADMOB_BANNER_ID = "ca-app-pub-3940256099942544/6300978111";
    public static final String ADMOB_INTERSTITIAL_ID = "ca-app-pub-3940256099942544/1033173712";
}
