/*
 * Runs at app launch: requests the settings JSON with Volley, saves its facebook, youtube,
 * more_app and subscribe fields through AdsPrefManager when "error" is false, then opens
 * HomeActivity after a 2000 ms delay and finishes. A failed request shows a connection toast and
 * takes the same delayed path, so both outcomes end in HomeActivity. The Handler created in
 * onCreate is shared by both listeners to schedule that start.
 */
package app.statusapp.smsappjuler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.statusapp.smsappjuler.activity.HomeActivity;
import app.statusapp.smsappjuler.utils.AdsPrefManager;
import app.statusapp.smsappjuler.utils.RequestHandler;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class Splash extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Created in onCreate, so it is bound to the main thread's looper and the delayed
        // runnables run there; it is final so both anonymous listeners can capture it.
        final Handler mHandler = new Handler();
        String url = "https://status-api.example/api/v2/setting.php";

        StringRequest stringRequest=new StringRequest(Request.Method.GET,url  , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    JSONObject obj = new JSONObject(response);
                    // The fields are stored only when "error" is false. getString throws
                    // JSONException when a key is absent, so fields stored before the missing one
                    // stay saved; the delayed start below is posted all the same.
                    if (!obj.getBoolean("error")) {
                        AdsPrefManager.getInstance(Splash.this).store_facebook(obj.getString("facebook"));
                        AdsPrefManager.getInstance(Splash.this).store_youtube(obj.getString("youtube"));
                        AdsPrefManager.getInstance(Splash.this).store_more_apps(obj.getString("more_app"));
                        AdsPrefManager.getInstance(Splash.this).store_subscribe(obj.getString("subscribe"));
                    } else {
                        Toast.makeText(Splash.this, obj.getString("message"), Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Sits after the try/catch, so it runs on the success path, the "error" true path
                // and the JSONException path alike.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(Splash.this, HomeActivity.class));
                        // Finishing removes the splash from the back stack, so Back from
                        // HomeActivity does not return here.
                        finish();
                    }
                },2000);
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(Splash.this, "Connect Your Internet!", Toast.LENGTH_LONG).show();
                // Same 2000 ms delayed start as the success path, so the home screen still opens
                // without a connection.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(new Intent(Splash.this, HomeActivity.class));
                        finish();
                    }
                },2000);
            }
        });
        // Nothing is sent until the request is queued; the listeners fire later, after onCreate
        // has returned.
        RequestHandler.getInstance(this).addToRequestQueue(stringRequest);
    }
}
