/*
 * Shows the terms page in a web view and sends AcknowledgeTermsAndConditionsAsync when the user
 * accepts. While that request runs, the accept button is disabled and a progress dialog is shown.
 * A success returns RESULT_OK and closes the screen; every failure path dismisses the dialog and
 * enables the button again, so the user can retry. Declining goes straight to BaseActivity's
 * forced logout.
 */
package au.com.zalrevan.ehca.activities;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.databinding.ActivityTermsBinding;
import au.com.zalrevan.ehca.utils.AddWebViewDarkModeSupportKt;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

/**
 * Shows the terms page from the url extra. Accepting acknowledges the termsVersion extra and
 * returns RESULT_OK; declining logs the user out.
 */
public class TermsActivity extends BaseActivity {

    public static final String URL_EXTRA = "url";
    public static final String TERMS_VERSION_EXTRA = "termsVersion";

    private ActivityTermsBinding binding;
    private DialogFragment loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTermsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Links followed from the terms page stay in the web view.
        binding.termsWebView.setWebViewClient(new WebViewClient());
        AddWebViewDarkModeSupportKt.addWebViewDarkModeSupport(this, binding.termsWebView);
        String url = getIntent().getStringExtra(URL_EXTRA);
        // With no url extra, the page stays blank, but both buttons still work.
        if (url != null)
            binding.termsWebView.loadUrl(url);

        binding.acceptButton.setOnClickListener(v -> acceptPressed());
        binding.declineButton.setOnClickListener(v -> onForcedLogout());
    }

    private void acceptPressed() {
        // Disabling the button first stops repeated taps from sending a second acknowledgement
        // while one is in flight.
        binding.acceptButton.setEnabled(false);
        loadingDialog = EHCAHelper.showProgressDialog(this, "Submitting Request...", false);
        try {
            EHCANetworkManager.from(this).setListener(new EHCANetworkManager.EHCANetworkListener() {
                @Override
                public void onSuccess(Object result) {
                    loadingDialog.dismiss();
                    setResult(RESULT_OK);
                    finish();
                }

                @Override
                public void onFailure(Exception e) {
                    loadingDialog.dismiss();
                    binding.acceptButton.setEnabled(true);
                }
            }).AcknowledgeTermsAndConditionsAsync(EHCAData.getCurrentAuthenticationToken(this),
                    getIntent().getStringExtra(TERMS_VERSION_EXTRA));
        } catch (Exception e) {
            // This catch covers exceptions thrown while setting up or starting the call; failures
            // reported later arrive in onFailure instead.
            Log.e("TermsActivity", "NetworkManager error", e);
            loadingDialog.dismiss();
            binding.acceptButton.setEnabled(true);
        }
    }
}
