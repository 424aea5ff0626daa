/*
 * Shows a button labelled with the website address stored under the "HCA_website_url" disclaimer
 * key, and opens that address in a browser when tapped. When no such disclaimer exists, the
 * address stays empty: the button shows no text and taps are ignored.
 */
package au.com.zalrevan.ehca.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.EHCAData;

import com.FensaLio.WebServices.Service1.Disclaimer;

public class VisitWebsiteFragment extends BaseFragment
{

	private Button visitWebsiteButton;
	private String address;

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_visit_website, container, false);

		visitWebsiteButton = (Button) view.findViewById(R.id.visitWebsiteButton);
		// Reset on every view creation, so a missing disclaimer leaves an empty address rather
		// than an earlier value.
		address = "";

		Disclaimer disclaimer = EHCAData.getDisclaimerForKey(getActivity(), "HCA_website_url");

		if (disclaimer != null) {
			address = disclaimer.text;
		}

		visitWebsiteButton.setText(address);

		visitWebsiteButton.setOnClickListener(new View.OnClickListener() {
			@Override public void onClick(View v)
			{
				if (TextUtils.isEmpty(address)) {
					return;
				}
				// ACTION_VIEW lets the system choose an app that can open the parsed URI.
				Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
				startActivity(browserIntent);
			}
		});

		return view;
	}
}
