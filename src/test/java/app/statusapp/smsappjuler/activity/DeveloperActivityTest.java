/*
 * Checks that DeveloperActivity sets its header, loads the notice into a WebView and hides the
 * loading view. It also checks that a server message hides that view too and that a failed request
 * shows the error dialog.
 */
package app.statusapp.smsappjuler.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.statusapp.smsappjuler.R;
import app.statusapp.smsappjuler.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

public class DeveloperActivityTest extends AppTest {

    @Test
    public void showsTheNotice() throws Exception {
        serve(SHIPPED_DATA);
        DeveloperActivity activity = Robolectric.setupActivity(DeveloperActivity.class);
        final ShadowWebView noticeWeb = shadowOf((WebView) activity.findViewById(R.id.noticeWeb));
        // The notice arrives from the network, so the checks wait until the WebView has been given
        // data.
        await(() -> noticeWeb.getLastLoadDataWithBaseURL() != null);
        assertEquals("About Developer", ((TextView) activity.findViewById(R.id.tvHeader)).getText().toString());
        // The notice text is expected inside a pre element, with its line break kept as a newline.
        assertTrue(noticeWeb.getLastLoadDataWithBaseURL().data.contains(">Made by the Status App team.\nWrite to us.</pre>"));
        assertEquals(View.GONE, activity.findViewById(R.id.noticeLoad).getVisibility());
    }

    @Test
    public void showsTheServersMessage() throws Exception {
        serve(ERROR_DATA);
        DeveloperActivity activity = Robolectric.setupActivity(DeveloperActivity.class);
        await(() -> "Closed today".equals(ShadowToast.getTextOfLatestToast()));
        // The loading view is expected hidden even when the response carries only a message.
        assertEquals(View.GONE, activity.findViewById(R.id.noticeLoad).getVisibility());
    }

    @Test
    public void showsTheErrorWithoutTheServer() throws Exception {
        // With no server started, the request fails and the Volley error dialog is expected.
        Robolectric.setupActivity(DeveloperActivity.class);
        awaitErrorDialog();
    }
}
