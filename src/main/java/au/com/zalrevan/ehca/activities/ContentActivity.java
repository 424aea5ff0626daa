/*
 * Shows a title and an HTML body, both passed as Intent extras, in a WebView with dark mode
 * support. The base URL for the page is the text of the "mobile_base_url" disclaimer when one is
 * stored.
 */
package au.com.zalrevan.ehca.activities;

import android.os.Bundle;
import android.view.Menu;
import android.webkit.WebView;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.AddWebViewDarkModeSupportKt;
import au.com.zalrevan.ehca.utils.EHCAData;

import com.FensaLio.WebServices.Service1.Disclaimer;

public class ContentActivity extends BaseActivity
{
	public static final String CONTENT_TITLE_EXTRA = "title";
	public static final String CONTENT_BODY_EXTRA = "body";
		
	private WebView bodyTextView;
	
	private String title;
	private String body;

	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_content);
		this.bodyTextView = (WebView) findViewById(R.id.contentBodyTextView);
		AddWebViewDarkModeSupportKt.addWebViewDarkModeSupport(this, bodyTextView);
		
		Bundle extras = getIntent().getExtras();
		
		// A missing title leaves the activity's default title in place.
		this.title = extras.getString(CONTENT_TITLE_EXTRA);
		if(this.title != null)
        {
			setTitle(this.title);
		}

		// Stays null when no "mobile_base_url" disclaimer is stored, so the page then loads
		// without a base URL.
		String calcBaseURL = null;

		Disclaimer disclaimer = EHCAData.getDisclaimerForKey(ContentActivity.this, "mobile_base_url");

		if (disclaimer != null)
			calcBaseURL =  disclaimer.text;

		this.body = extras.getString(CONTENT_BODY_EXTRA);
		// Without a body, the WebView is left empty.
		if(this.body != null)
        {
			// Passing the base URL lets relative links and resources in the HTML resolve against
			// it.
			this.bodyTextView.loadDataWithBaseURL(calcBaseURL, this.body, "text/html", "UTF-8", null);
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning false means no options menu is shown on this screen.
		return false;
	}

}
