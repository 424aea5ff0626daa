/*
 * Routes incoming ehca-nav links without a layout of its own. The link's host picks the route:
 * "open-main" goes to login, "sidebar" opens MainActivity with the query "name" as a navigation
 * target, and "open-url" opens WebActivity over MainActivity with the query "url". The last two
 * routes need a logged-in user whose active business ID matches the link's "business-id" query.
 * Otherwise they go to login, or show an alert that leads back to MainActivity.
 */
package au.com.zalrevan.ehca.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;
import androidx.fragment.app.FragmentActivity;

import au.com.zalrevan.ehca.fragments.CustomAlertDialogFragment;
import au.com.zalrevan.ehca.utils.EHCAData;

public class DeepLinkActivity extends FragmentActivity
{


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent i = getIntent();

		// Links with no data, such as a plain launch, go to login.
		if (i == null)
			finish();
		else if(i.getData() == null)
			launchLoginActivity();
		else {
			// make the link hierarchical so that its host and query can be read
			Uri uri = Uri.parse(i.getData().toString().replace("ehca-nav:", "ehca-nav://"));
			String action = uri.getHost();

			// Hosts are matched by contains, in this order, so the first listed match wins.
			if (action.contains("open-main")) {
				launchLoginActivity();
			} else if (action.contains("sidebar")) {
				launchMain(uri);
			} else if (action.contains("open-url")) {
				//launch webview activity with url
				launchHomeWebActivity(uri);
			}
		}
	}

	private void launchLoginActivity() {
		Intent i = new Intent(this, LoginActivity.class);
		startActivity(i);
		// Finishing removes this routing screen from the back stack.
		finish();
		return;
	}

	private void launchMain(Uri uri)
	{
		if(EHCAData.checkLoggedIn(this))
		{
			if(isWrongBusiness(uri))
				showWrongBusinessMessage();
			else {
				String navName = uri.getQueryParameter("name");
				Intent i = new Intent(this, MainActivity.class);
				// A new-task flag starts MainActivity as its own task.
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// The "name" query may be absent, in which case null is passed as the navigation
				// target.
				i.putExtra("navToExtra", navName);
				startActivity(i);
				finish();
			}
		}else
			launchLoginActivity();

	}

	private boolean isWrongBusiness(Uri uri) {

		boolean isWrongBusiness = false;

		if(!uri.isHierarchical())
			return false;

		String passToBusinessID = uri.getQueryParameter("business-id");

		// A missing business-id counts as wrong. Otherwise the ID is compared as text, so
		// "business-id=42" matches an active businessID of 42.
		if(passToBusinessID == null || !passToBusinessID.equals(""+EHCAData.getActiveLoginBusiness(this).businessID))
			isWrongBusiness = true;

		return isWrongBusiness ;
	}

	private void launchHomeWebActivity(Uri uri)
	{
		if(EHCAData.checkLoggedIn(this))
		{
			if(isWrongBusiness(uri))
				showWrongBusinessMessage();
			else {
				String url = uri.getQueryParameter("url");
				// The stack places MainActivity under WebActivity, so Back from the web page lands
				// in MainActivity.
				TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
				stackBuilder.addNextIntentWithParentStack(new Intent(this, MainActivity.class));
				Intent webIntent = new Intent(this, WebActivity.class);
				webIntent.putExtra("urlExtra", url);
				stackBuilder.addNextIntentWithParentStack(webIntent);
				stackBuilder.startActivities();
				finish();

			}
		} else
			launchLoginActivity();

	}

	/**
	 * The alert is not cancellable, and its OK button opens MainActivity so the user can switch
	 * agency there.
	 */
	private void showWrongBusinessMessage(){
		CustomAlertDialogFragment daf =
				CustomAlertDialogFragment.newInstance()
						.setTitle("Alert")
						.setMessage("This notification is for a different agency. Please select Switch Agency via the navigation drawer.")
						.setCancellable(false)
						.setPositiveButton("Ok",
								new CustomAlertDialogFragment.AlertDialogPositiveListener() {
									@Override
									public void onPositiveButtonClicked() {
										Intent i = new Intent(DeepLinkActivity.this, MainActivity.class);
										i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
										startActivity(i);
										finish();
									}
								});

		daf.show(getSupportFragmentManager(), "dialog");

	}

}
