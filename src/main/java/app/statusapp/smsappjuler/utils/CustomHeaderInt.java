package app.statusapp.smsappjuler.utils;

import android.app.Activity;
import android.widget.TextView;

import app.statusapp.smsappjuler.R;

/**
 * Puts the title into the header TextView of the activity's layout.
 */
public class CustomHeaderInt {

    public CustomHeaderInt(Activity activity, String title) {
        TextView tvHeader = activity.findViewById(R.id.tvHeader);
        tvHeader.setText(title);
    }
}
