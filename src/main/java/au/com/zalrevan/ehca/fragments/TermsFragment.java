/*
 * Shows the terms and conditions fetched from the web service. loadData shows a loading dialog and
 * requests the terms with the current authentication token. If the response says the terms still
 * need acknowledging, the dialog is closed and TermsActivity is started with the URL and version.
 * Otherwise the URL is loaded into the hidden WebView. The WebView client reveals the page and
 * closes the dialog when loading finishes, so the dialog stays up through both fetch and render.
 */
package au.com.zalrevan.ehca.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.activities.TermsActivity;
import au.com.zalrevan.ehca.utils.AddWebViewDarkModeSupportKt;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.TermsAndConditions;

public class TermsFragment extends BaseFragment
{
	private WebView termsAndConditionsWebView;
	private DialogFragment loadingDialog;

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_terms, container, false);

		termsAndConditionsWebView = (WebView) view.findViewById(R.id.termsWebView);
		// Hidden until onPageFinished, so a blank or half-loaded page is never shown.
		termsAndConditionsWebView.setVisibility(View.INVISIBLE);
		termsAndConditionsWebView.setWebViewClient(new WebClient());
		AddWebViewDarkModeSupportKt.addWebViewDarkModeSupport(getActivity(), termsAndConditionsWebView);

		return view;
	}

	@Override protected void loadData()
	{
		// The success path, the failure path, the catch block and WebClient all read this shared
		// field to close the dialog.
		loadingDialog = EHCAHelper.showProgressDialog(getActivity(), "Loading...", false);

		try {
			EHCANetworkManager.from(getActivity()).setListener(new EHCANetworkManager.EHCANetworkListener() {

								@Override public void onSuccess(Object object)
								{
									TermsAndConditions terms = (TermsAndConditions) object;

									if (terms.toBeAcknowledged) {
										loadingDialog.dismiss();

										Intent intent = new Intent(getActivity(), TermsActivity.class);
										intent.putExtra("url", terms.termsAndConditionsURL);
										intent.putExtra("termsVersion", terms.termsAndConditionsVersionNo);
										startActivity(intent);

									} else {
										// The loading dialog is left open here; onPageFinished
										// closes it once the page is rendered.
										termsAndConditionsWebView.loadUrl(terms.termsAndConditionsURL);
									}
								}

								@Override public void onFailure(Exception e)
								{
									loadingDialog.dismiss();
								}
							}).GetTermsAndConditionsAsync(EHCAData.getCurrentAuthenticationToken(getActivity()));

		} catch (Exception e) {
			// Covers failures while setting up the request, which never reach onFailure, and
			// closes the dialog so it does not stay on screen.
			Log.e("TermsFragment", "NetworkManager error", e);
			loadingDialog.dismiss();
		}
	}

	private class WebClient extends WebViewClient
	{
		@Override public boolean shouldOverrideUrlLoading(WebView view, String url)
		{
			// Returning false keeps every link loading inside this WebView instead of handing it
			// to another app.
			return false;
		}

		@Override public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);
			termsAndConditionsWebView.setVisibility(View.VISIBLE);
			loadingDialog.dismiss();
		}
	}
}
