/*
 * Clicks the second category row and the developer button on a HomeActivity and checks the intents
 * they start.
 */
package app.statusapp.smsappjuler.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import app.statusapp.smsappjuler.AppTest;
import app.statusapp.smsappjuler.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends AppTest {

    @Test
    public void opensTheChosenCategoryAndTheDeveloperPage() {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        ListView lvCategory = home.findViewById(R.id.lvCategory);
        // No server is needed; the rows come from the categories array resource.
        assertEquals("Friendship", ((TextView) lvCategory.getChildAt(1)).getText().toString());

        // Position 1 must give CATEGORY_ID 2 because HomeActivity adds one to the position.
        lvCategory.performItemClick(lvCategory.getChildAt(1), 1, 1);
        // getNextStartedActivity removes the intent it returns, so the later nextStarted call sees
        // only the developer page.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(StatusViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("CATEGORY_ID", 0));
        assertEquals("Friendship", intent.getStringExtra("CATEGORY_NAME"));

        home.findViewById(R.id.btnDeveloper).performClick();
        assertEquals(DeveloperActivity.class.getName(), nextStarted(home));
    }
}
