/*
 * Shows a heading above a WebView whose page comes from a URL, else from an HTML string, else from
 * a fallback message. newInstance packs the inputs into arguments, onCreate reads them back, and
 * onCreateView configures the WebView and chooses the source. For URL loads the WebView stays
 * hidden behind a progress bar until WebClient's onPageFinished swaps them. An optional about
 * footer shows the app version. The back key steps back through the WebView's history before the
 * host gets it.
 */
package au.com.zalrevan.ehca.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.AddWebViewDarkModeSupportKt;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.HcaOverrideUrlLoadingWebViewClient;

import com.FensaLio.WebServices.Service1.Disclaimer;

public class WebFragment extends BaseFragment
{
	private TextView headingTextView;
	private WebView contentWebView;
	private View aboutFooter;
	private ProgressBar loadingIndicator;
	private TextView version;
	private String heading;
	private String contentURL;
	private String content;
	private boolean about;

	public WebFragment()
	{
		super();
	}

	public static WebFragment newInstance(String heading, String url, String content)
	{
		return newInstance(heading, url, content, false);
	}

	public static WebFragment newInstance(String heading, String url, String content, boolean about)
	{
		WebFragment fragment = new WebFragment();

		// Stored as arguments rather than fields, so the values return when the system recreates
		// the fragment.
		Bundle args = new Bundle();
		args.putString("heading", heading);
		args.putString("contentURL", url);
		args.putString("content", content);
		args.putBoolean("about", about);
		fragment.setArguments(args);

		return fragment;
	}

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Throws if no arguments were set, so the fragment must be built through newInstance.
		Bundle args = requireArguments();

		heading = args.getString("heading");
		contentURL = args.getString("contentURL");
		content = args.getString("content");
		about = args.getBoolean("about");
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_content, container, false);

		headingTextView = (TextView) view.findViewById(R.id.contentTitleTextView);
		contentWebView = (WebView) view.findViewById(R.id.contentBodyWebView);
		aboutFooter = view.findViewById(R.id.appVersionView);
		version = (TextView) view.findViewById(R.id.appVersionField);
		loadingIndicator = (ProgressBar) view.findViewById(R.id.webViewProgressBar);

		contentWebView.getSettings().setJavaScriptEnabled(true);
		contentWebView.setWebChromeClient(new WebChromeClient());
		AddWebViewDarkModeSupportKt.addWebViewDarkModeSupport(requireActivity(), contentWebView);

		// heading must be non-null because equalsIgnoreCase is called on it. "Notifications" also
		// hides the on-screen zoom buttons; every other heading only turns built-in zoom off.
		if (heading.equalsIgnoreCase("Notifications")) {
			contentWebView.getSettings().setBuiltInZoomControls(false);
			contentWebView.getSettings().setDisplayZoomControls(false);
		} else {
			contentWebView.getSettings().setBuiltInZoomControls(false);
		}

		// The mobile_base_url disclaimer gives the base for relative links in inline HTML. It
		// stays null when that disclaimer is absent.
		String baseURL = null;
		Disclaimer disclaimer = EHCAData.getDisclaimerForKey(getActivity(), "mobile_base_url");

		if (disclaimer != null) {
			baseURL = disclaimer.text;
		}

		headingTextView.setText(heading);

		// Only the URL source hides the WebView behind the progress bar. Inline HTML is visible at
		// once and gets its client after loading starts, while the fallback message gets no custom
		// client.
		if (contentURL != null) {
			loadingIndicator.setVisibility(View.VISIBLE);
			contentWebView.setVisibility(View.INVISIBLE);
			contentWebView.setWebViewClient(new WebClient(requireActivity()));
			contentWebView.loadUrl(contentURL);
		} else if (content != null) {
			contentWebView.loadDataWithBaseURL(baseURL, content, "text/html", "UTF-8", null);
			contentWebView.setWebViewClient(new WebClient(requireActivity()));
		} else {
			contentWebView.loadDataWithBaseURL(baseURL, "Page currently unavailable", "text/html", "UTF-8", null);
		}

		if (about) {
			aboutFooter.setVisibility(View.VISIBLE);
			version.setText("Version: " + EHCAData.getAppVersion(getActivity()));
		} else {
			aboutFooter.setVisibility(View.GONE);
		}

		contentWebView.setOnKeyListener(new View.OnKeyListener() {
			@Override public boolean onKey(View v, int keyCode, KeyEvent event)
			{
				// While there is history, both the down and up events of back are consumed, but
				// only the up event navigates, so one press goes back one page. With no history it
				// returns false and the host handles back.
				if ((keyCode == KeyEvent.KEYCODE_BACK) && contentWebView.canGoBack()) {
					if (event.getAction() == KeyEvent.ACTION_UP) {
						contentWebView.getSettings().setBuiltInZoomControls(false);
						contentWebView.goBack();
					}
					return true;
				}
				return false;
			}
		});

		return view;
	}

	private class WebClient extends HcaOverrideUrlLoadingWebViewClient
	{
		WebClient(Activity activity)
		{
			super(activity, null);
		}

		/**
		 * Also runs for inline HTML, whose views were never hidden, so there it only reasserts the
		 * visible state.
		 */
		@Override public void onPageFinished(WebView view, String url)
		{
			super.onPageFinished(view, url);
			loadingIndicator.setVisibility(View.INVISIBLE);
			contentWebView.setVisibility(View.VISIBLE);
		}
	}
}
