/*
 * Checks that Splash saves the four links from the setting response, or shows the server's message
 * or a no-connection toast. In each case it must start HomeActivity once two seconds of looper
 * time have passed.
 */
package app.statusapp.smsappjuler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;

import app.statusapp.smsappjuler.activity.HomeActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class SplashTest extends AppTest {

    @Test
    public void storesTheLinksThenOpensHome() throws Exception {
        serve(SHIPPED_DATA);
        Splash splash = Robolectric.setupActivity(Splash.class);
        final SharedPreferences prefs = splash.getSharedPreferences("ads_pref", Context.MODE_PRIVATE);
        // Waiting on subscribe alone assumes the other three keys are saved by then, which the
        // asserts below check.
        await(() -> prefs.contains("subscribe"));
        assertEquals("https://facebook.example/app", prefs.getString("facebook", null));
        assertEquals("https://youtube.example/app", prefs.getString("youtube", null));
        assertEquals("https://store.example/app", prefs.getString("more_app", null));
        assertEquals("https://youtube.example/app/subscribe", prefs.getString("subscribe", null));

        // 1999 ms leaves Splash open and the next 1 ms makes 2000, when it must start HomeActivity
        // and finish, pinning the delay to exactly two seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1999));
        assertFalse(splash.isFinishing());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(HomeActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void showsTheServersMessageThenOpensHome() throws Exception {
        serve(ERROR_DATA);
        Splash splash = Robolectric.setupActivity(Splash.class);
        // With ERROR_DATA the expected toast is Closed today, and HomeActivity must still follow.
        await(() -> "Closed today".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(HomeActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void opensHomeWhenALinkIsMissing() throws Exception {
        // one_link.json is expected to yield at least the facebook key, and Splash must still go
        // on with links missing.
        serve("src/test/resources/one_link.json");
        Splash splash = Robolectric.setupActivity(Splash.class);
        await(() -> splash.getSharedPreferences("ads_pref", Context.MODE_PRIVATE).contains("facebook"));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(HomeActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void opensHomeWithoutTheServer() throws Exception {
        // serve is not called, so nothing listens and the request fails; the no-connection toast
        // and the same move to HomeActivity are expected.
        Splash splash = Robolectric.setupActivity(Splash.class);
        await(() -> "Connect Your Internet!".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(HomeActivity.class.getName(), nextStarted(splash));
    }
}
