/*
 * Fills a one-line list from the categories string array and wires two click handlers that start
 * other activities. The list handler passes the tapped row's one-based id and its name as
 * CATEGORY_ID and CATEGORY_NAME extras.
 */
package app.statusapp.smsappjuler.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.statusapp.smsappjuler.R;

/**
 * Lists the status categories; a category opens StatusViewActivity and the button opens
 * DeveloperActivity.
 */
public class HomeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.layout_home);

        // Kept final so the listener can index it; list positions match array indexes because the
        // adapter shows this same array in order.
        final String[] categories = getResources().getStringArray(R.array.categories);
        ListView lvCategory = findViewById(R.id.lvCategory);
        lvCategory.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, categories));
        lvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Category ids on the server start at 1.
                Intent intent = new Intent(HomeActivity.this, StatusViewActivity.class);
                // Position 1, the second row (Friendship in HomeActivityTest), gives CATEGORY_ID
                // 2.
                intent.putExtra("CATEGORY_ID", position + 1);
                intent.putExtra("CATEGORY_NAME", categories[position]);
                startActivity(intent);
            }
        });

        findViewById(R.id.btnDeveloper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(HomeActivity.this, DeveloperActivity.class));
            }
        });
    }
}
