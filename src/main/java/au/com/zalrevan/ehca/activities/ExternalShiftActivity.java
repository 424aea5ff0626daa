package au.com.zalrevan.ehca.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.AddWebViewDarkModeSupportKt;
import au.com.zalrevan.ehca.utils.EHCAData;

/**
 * The Class ExternalShiftActivity.
 */
public class ExternalShiftActivity extends BaseActivity {

    /** The Constant URL_EXTRA. */
    public static final String URL_EXTRA = "urlExtra";

    /**
     * HCA_SUCCESS_URL is loaded when the shift/job is accepted.
     * An intent with extra AUTO_REFRESH_EXTRA will be returned.
     */
    private static final String HCA_SUCCESS_URL = "hca://gettimesheets";

    /** The web view. */
    private WebView webView;

    /** The external system url. */
    private String externalSystemURL;

    /* (non-Javadoc)
     * @see au.com.zalrevan.ehca.activities.BaseActivity#onCreate(android.os.Bundle)
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_external_shift);
        requireLocation();

        webView = findViewById(R.id.webView);
        AddWebViewDarkModeSupportKt.addWebViewDarkModeSupport(this, webView);

        final Bundle bundle = getIntent().getExtras();

        // Get extras if they exist
        if (bundle != null){
            externalSystemURL = bundle.getString(URL_EXTRA);
        }

        //Now that we have the url, set the Title if it has one in query params
        if (externalSystemURL != null){
            // The page title comes from the optional Title query parameter. '+' is turned into
            // spaces, e.g. "Open+Shift" becomes "Open Shift". A missing or empty value keeps the
            // default title.
            String queryTitle = Uri.parse(externalSystemURL).getQueryParameter("Title");
            if (queryTitle != null)
                Log.i("Page Title", queryTitle);
            if (queryTitle!= null && !queryTitle.isEmpty())
                setTitle(queryTitle.replace('+', ' '));
        }

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebClient());

        loadCurrentPage();
    }

    /**
     * Load current page based on global variables.
     */
    private void loadCurrentPage() {
        if (externalSystemURL != null) {

            // The stored latitude and longitude are appended to any existing query, e.g.
            // "...?id=5" becomes "...?id=5&lat=-33.8&lon=151.2".
            Uri.Builder urlWithParams = Uri.parse(externalSystemURL).buildUpon()
                    .appendQueryParameter("lat", String.valueOf(EHCAData.getLatitude(this)))
                    .appendQueryParameter("lon", String.valueOf(EHCAData.getLongitude(this)));

            Log.i("Eternal URL", "URL before appending params: " + externalSystemURL);
            Uri urlWithParamsUri = urlWithParams.build();
            Log.i("Eternal URI", "URL with params: " + urlWithParamsUri.toString());
            webView.loadUrl(urlWithParamsUri.toString());
        }
    }

    /* (non-Javadoc)
     * @see au.com.zalrevan.ehca.activities.BaseActivity#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString(URL_EXTRA, externalSystemURL);
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onRestoreInstanceState(android.os.Bundle)
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        externalSystemURL = savedInstanceState.getString(URL_EXTRA);
    }

    /**
     * The Class WebClient. This class checks to see if the request was successful,
     * and if it was, it will return a result to the calling page.
     */
    private class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Overridden to allow us to flag success via the URL that is loaded
            // after a successful submit.
            if (url.equals(HCA_SUCCESS_URL)){
                Intent returnIntent = new Intent();
                // The extra is added under a literal key that has no constant in this class. It
                // tells the caller to refresh.
                returnIntent.putExtra("AUTO_REFRESH_EXTRA", true);
                setResult(RESULT_OK, returnIntent);
                finish();
                return true;
            }
            return false;
        }
    }
}
