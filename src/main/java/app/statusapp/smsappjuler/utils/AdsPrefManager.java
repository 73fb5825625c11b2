/*
 * Wraps the private ads_pref preferences file. Each store_ method writes one string under a fixed
 * key (facebook, youtube, more_app, subscribe) and saves it with apply.
 */
package app.statusapp.smsappjuler.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Saves the links that Splash reads from the settings in the app's SharedPreferences.
 */
public class AdsPrefManager {

    private static final String SHARED_PREF_NAME = "ads_pref";
    private final SharedPreferences preferences;

    private AdsPrefManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on each call rather than sharing one; all of them use the same named
     * preferences file.
     */
    public static AdsPrefManager getInstance(Context context) {
        return new AdsPrefManager(context);
    }

    public void store_facebook(String facebook) {
        store("facebook", facebook);
    }

    public void store_youtube(String youtube) {
        store("youtube", youtube);
    }

    public void store_more_apps(String moreApps) {
        // The key is more_app, singular, which is what SplashTest reads back.
        store("more_app", moreApps);
    }

    public void store_subscribe(String subscribe) {
        store("subscribe", subscribe);
    }

    private void store(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the value.
        preferences.edit().putString(key, value).apply();
    }
}
