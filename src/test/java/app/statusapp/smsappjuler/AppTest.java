/*
 * Base for the Robolectric tests. serve starts StatusApiServer on a data file and stopServer stops
 * it after each test. await pumps the main looper until a condition holds, so responses from
 * Volley's threads reach the activities' callbacks.
 */
package app.statusapp.smsappjuler;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sun.net.httpserver.HttpsServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import server.StatusApiServer;

/** Runs the app under Robolectric with the server replacement. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static final String ERROR_DATA = "src/test/resources/error.json";
    protected static final String SHIPPED_DATA = "stubs/data.json";

    private HttpsServer server;

    protected void serve(String dataFile) throws Exception {
        server = StatusApiServer.start(dataFile);
    }

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 stops at once without waiting for open exchanges, freeing the port for
            // the next test.
            server.stop(0);
        }
    }

    protected static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of idling plus a 10 ms sleep, about ten seconds, giving background
        // threads time to post their results.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    protected static void awaitErrorDialog() throws InterruptedException {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        // Checks only the prefix, so any Volley error class name after it passes.
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                .startsWith("Something Went Wrong!com.android.volley."));
    }

    protected static String nextStarted(Activity activity) {
        // Fails with an exception when the activity started nothing, since getNextStartedActivity
        // then returns null.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
