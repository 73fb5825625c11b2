/*
 * Opens StatusViewActivity the way HomeActivity does, with a category id and name. It then checks
 * the listed statuses, the empty-category view, the banner and interstitial ads, and the error
 * dialog when no server runs.
 */
package app.statusapp.smsappjuler.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.statusapp.smsappjuler.R;
import app.statusapp.smsappjuler.AppTest;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class StatusViewActivityTest extends AppTest {

    /**
     * Uses the same extra keys HomeActivity sets, so the activity reads them as it does in the
     * app.
     */
    private static StatusViewActivity open(int categoryId, String categoryName) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StatusViewActivity.class)
                .putExtra("CATEGORY_ID", categoryId).putExtra("CATEGORY_NAME", categoryName);
        // setup runs create, start and resume, so the status request and ad loading have begun
        // when this returns.
        return Robolectric.buildActivity(StatusViewActivity.class, intent).setup().get();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCategorysStatusesWithAds() throws Exception {
        serve(SHIPPED_DATA);
        StatusViewActivity activity = open(1, "Love");
        final RecyclerView rvStatus = activity.findViewById(R.id.rvStatus);
        // Waits for the first bound row, since the response comes back on Volley's threads.
        await(() -> rvStatus.getChildCount() > 0);
        assertEquals("Love", text(activity.getWindow().getDecorView(), R.id.tvStatusCategoryTitle));
        // Category 1 in the shipped data is expected to hold exactly two statuses, listed in the
        // server's order.
        assertEquals(2, rvStatus.getChildCount());
        assertEquals("You are my today.", text(rvStatus.getChildAt(0), R.id.tvContent));
        assertEquals("Anna", text(rvStatus.getChildAt(0), R.id.tvCredit));
        assertEquals("Love is friendship.", text(rvStatus.getChildAt(1), R.id.tvContent));
        assertEquals("Ben", text(rvStatus.getChildAt(1), R.id.tvCredit));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_data).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.proStatus).getVisibility());

        LinearLayout banner = activity.findViewById(R.id.fb_banner_home);
        // Only checks that an AdView was added as the container's first child, not any ad content.
        assertTrue(banner.getChildAt(0) instanceof AdView);
        // InterstitialAd logs under this tag each time show is called; one call is expected by
        // now.
        assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
        // Three minutes of looper time must bring exactly one more show.
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
        // The count must stay at two afterwards, so destroying the activity has to stop further
        // interstitial shows.
        activity.onDestroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofMinutes(3));
        assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
    }

    @Test
    public void showsNoDataForAnEmptyCategory() throws Exception {
        serve(SHIPPED_DATA);
        // Category 9 is expected to have no statuses, so tv_no_data must become visible and the
        // progress view hide.
        final StatusViewActivity activity = open(9, "Empty");
        await(() -> activity.findViewById(R.id.tv_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.proStatus).getVisibility());
    }

    @Test
    public void showsTheErrorWithoutTheServer() throws Exception {
        // No server is started, so the status request fails and the Volley error dialog is
        // expected.
        open(1, "Love");
        awaitErrorDialog();
    }
}
