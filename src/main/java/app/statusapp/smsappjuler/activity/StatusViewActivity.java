package app.statusapp.smsappjuler.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.statusapp.smsappjuler.R;
import app.statusapp.smsappjuler.constant.Constants;
import app.statusapp.smsappjuler.model.StatusAdapter;
import app.statusapp.smsappjuler.model.StatusItem;
import app.statusapp.smsappjuler.utils.ErrorCustom;
import app.statusapp.smsappjuler.utils.RequestHandler;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the status texts of one category. The category id and name come from the launching Intent;
 * parseStatus fetches that category's items, fills a RecyclerView and switches between the list
 * and an empty-state label. A banner ad is added to its container, and an interstitial is shown
 * each time it finishes loading. A Handler reloads that interstitial every three minutes until
 * onDestroy clears the Handler's queue.
 */
public class StatusViewActivity extends AppCompatActivity {

    /**
     * Replaced by a new adapter on every response whose items parse without error.
     */
    private StatusAdapter statusAdapter;
    /**
     * Shared list: cleared at the start of each parseStatus call and filled by its response
     * listener.
     */
    private ArrayList<StatusItem> statusItems;
    private RecyclerView statusRecycler;
    /**
     * Sent as the category query parameter of the status request.
     */
    private int categoryId;
    private ProgressBar proStatusLoad;
    private TextView tvNoData;
    private InterstitialAd interstitialAd;
    /**
     * Kept as a field so onDestroy can cancel the self re-posting reload runnable.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_status_view);

        Intent categoryData = getIntent();
        // getIntExtra gives 0 when the extra is absent, so such a launch requests category=0.
        categoryId = categoryData.getIntExtra("CATEGORY_ID", 0);
        String categoryTitle = categoryData.getStringExtra("CATEGORY_NAME");

        // AdMob
        MobileAds.initialize(this);

        TextView tvStatusTitle = findViewById(R.id.tvStatusCategoryTitle);
        tvStatusTitle.setText(categoryTitle);

        proStatusLoad = findViewById(R.id.proStatus);
        tvNoData = findViewById(R.id.tv_no_data);

        statusRecycler = findViewById(R.id.rvStatus);
        // Tells the RecyclerView that adapter content changes never change its own size, so it can
        // skip relayout for them.
        statusRecycler.setHasFixedSize(true);
        statusRecycler.setLayoutManager(new LinearLayoutManager(this));
        statusItems = new ArrayList<StatusItem>();
        // Must run after proStatusLoad, statusItems and statusRecycler are assigned, because
        // parseStatus uses all three.
        parseStatus();

   //ADMOB
        LinearLayout adContainer = findViewById(R.id.fb_banner_home);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Constants.ADMOB_BANNER_ID);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adContainer.addView(adView);

        // Final local so both the listener and the reload runnable can capture it.
        final InterstitialAd  mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Constants.ADMOB_INTERSTITIAL_ID);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // Shows the ad whenever any load completes, including each three-minute reload, so a new
        // interstitial appears roughly every three minutes while the activity lives.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mInterstitialAd.show();
            }
        });
        handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // reload the interstitial every three minutes
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // The runnable re-posts itself until onDestroy; 180000 ms = 3 × 60 × 1000.
                handler.postDelayed(this, 180000);
            }
        }, 180000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending runnable and message, which ends the reload loop
        // before the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Shows the spinner and empties statusItems before queueing the request, so a repeat call
     * starts from an empty list rather than appending to old items.
     */
    void parseStatus() {
        proStatusLoad.setVisibility(View.VISIBLE);
        statusItems.clear();
        String url = "https://status-api.example/api/v2/status.php?category="+this.categoryId;
        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            // Each element needs "content" and "credit"; a missing key jumps to
                            // the catch after earlier items were added, and the adapter is then
                            // not set for this response.
                            JSONArray jsonArray = response.getJSONArray("items");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                String stContent = jsonObject.getString("content");
                                String stCredit = jsonObject.getString("credit");
                                statusItems.add(new StatusItem(stContent, stCredit));
                            }
                            // The adapter wraps the same statusItems list that parseStatus clears.
                            statusAdapter = new StatusAdapter(StatusViewActivity.this,statusItems);
                            statusRecycler.setAdapter(statusAdapter);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Checked after both the success and JSONException paths; for example
                        // "items": [] leaves size 0 and shows tvNoData.
                        if (statusItems.size() > 0) {
                            tvNoData.setVisibility(View.GONE);
                        }else {
                            tvNoData.setVisibility(View.VISIBLE);
                        }
                        proStatusLoad.setVisibility(View.GONE);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On this path the spinner is left as it is and the list keeps whatever
                // parseStatus cleared, so it stays empty.
                new ErrorCustom(StatusViewActivity.this,true,false,"Something Went Wrong!"+error);
                error.printStackTrace();
            }
        });
        RequestHandler.getInstance(this).addToRequestQueue(jsonObjectRequest);
    }
}
