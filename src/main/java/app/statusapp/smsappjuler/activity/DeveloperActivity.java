/*
 * Shows an "About Developer" page: sets a header, requests the settings JSON, wraps its "notice"
 * field in a preformatted HTML block and loads it into a WebView. When "error" is true the
 * server's "message" is toasted instead. The progress bar is hidden once a response has been
 * handled, and a failed request opens an ErrorCustom with the Volley error text.
 */
package app.statusapp.smsappjuler.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.statusapp.smsappjuler.R;
import app.statusapp.smsappjuler.utils.CustomHeaderInt;
import app.statusapp.smsappjuler.utils.ErrorCustom;
import app.statusapp.smsappjuler.utils.RequestHandler;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class DeveloperActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_developer);
        // The header helper gets the page title; the created object is not kept.
        new CustomHeaderInt(DeveloperActivity.this, "About Developer");
        final WebView contentView = findViewById(R.id.noticeWeb);
        final ProgressBar noticeLoad = findViewById(R.id.noticeLoad);
        contentView.getSettings().setBuiltInZoomControls(false);
        contentView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // The loaded HTML sets its own white body background.
        contentView.setBackgroundColor(Color.TRANSPARENT);
        contentView.setWebChromeClient(new WebChromeClient());
        // Cached copies of any resources the page refers to are used before the network, even when
        // stale.
        contentView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        String url = "https://status-api.example/api/v2/setting.php";
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject obj = new JSONObject(response);
                    if (!obj.getBoolean("error")) {
                        String mimeType = "text/html; charset=UTF-8";
                        // With no base URL the string is loaded as it is, "#" and "%" included.
                        // The charset comes from mimeType.
                        String encoding = null;
                        // The pre block with pre-wrap keeps the notice's line breaks and spacing
                        // while still wrapping long lines to the view width; the notice is
                        // inserted as it is, so any tags in it are rendered as HTML.
                        String html = "<style>body {background: white;}</style> <pre style='word-wrap: break-word; white-space: pre-wrap;'>" + obj.getString("notice") + "</pre>";
                        contentView.loadDataWithBaseURL(null, html, mimeType, encoding, null);
                    } else {
                        Toast.makeText(DeveloperActivity.this, obj.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs after the try/catch, so the spinner hides on the success, "error" true and
                // JSONException paths; the network error listener leaves it untouched.
                noticeLoad.setVisibility(View.GONE);
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The message appends the VolleyError's string form after the fixed text.
                new ErrorCustom(DeveloperActivity.this, false, true, "Something Went Wrong!" + error);
            }
        });
        RequestHandler.getInstance(this).addToRequestQueue(stringRequest);
    }
}
