/*
 * Shows one alert. The factory stores the Alert as a string in the fragment arguments, onCreate
 * turns it back into an Alert, and onCreateView fills in a heading, an optional help icon, the
 * body text and an optional underlined link. The alert is also written to the saved state, so a
 * recreated fragment can restore it. Tapping help opens ContentActivity with the title and help
 * text. Tapping the link passes the alert URL to HcaLink and opens the timesheets screen, a record
 * of care for the link's reference, or a web view of the URL.
 */
package au.com.zalrevan.ehca.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.activities.ContentActivity;
import au.com.zalrevan.ehca.activities.RecordOfCareActivity;
import au.com.zalrevan.ehca.activities.TimesheetsActivity;
import au.com.zalrevan.ehca.activities.WebActivity;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.utils.HcaLink;

import com.FensaLio.WebServices.Service1.Alert;

import org.ksoap2.serialization.SoapObject;

public class AlertViewFragment extends BaseFragment {

    /**
     * Bundle key used by both the arguments and the saved state, each holding the same string form
     * of the alert.
     */
    private static final String ALERT_KEY = "alert";

    private TextView headingField, alertTextField, linkTextField;
    private View helpIcon;

    private Alert alert;

    public static AlertViewFragment newInstance(Alert alert) {
        AlertViewFragment fragment = new AlertViewFragment();
        Bundle args = new Bundle();
        // The Alert goes into the bundle as a string made by EHCAHelper, and onCreate turns it
        // back with the matching stringToSoapObject call.
        args.putString(ALERT_KEY, EHCAHelper.soapObjectToString(alert));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(ALERT_KEY, EHCAHelper.soapObjectToString(alert));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            SoapObject alertSoap = EHCAHelper.stringToSoapObject(args.getString(ALERT_KEY));
            if (alertSoap != null) {
                alert = new Alert(alertSoap);
            }
        }
        // This runs after the arguments are read, so when both decode, the saved alert replaces
        // the one from the arguments.
        if (savedInstanceState != null) {
            SoapObject alertSoap = EHCAHelper.stringToSoapObject(savedInstanceState.getString(ALERT_KEY));
            if (alertSoap != null) {
                alert = new Alert(alertSoap);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_alert_view, container, false);

        // Get UI objects
        headingField = (TextView)view.findViewById(R.id.alertHeadingField);
        helpIcon = view.findViewById(R.id.alertHelpIcon);
        alertTextField = (TextView)view.findViewById(R.id.alertTextField);
        linkTextField = (TextView)view.findViewById(R.id.alertLinkField);


        // With no alert, the inflated layout is returned as it is, with nothing filled in.
        if (alert != null) {
            headingField.setText(alert.title);
            // The help icon appears only for non-empty help text; otherwise it is set to GONE, so
            // it takes no space in the layout.
            if (alert.helptext != null && alert.helptext.length() > 0) {
                helpIcon.setVisibility(View.VISIBLE);
                helpIcon.setOnClickListener(helpview -> {
                    Intent intent = new Intent(getActivity(), ContentActivity.class);
                    intent.putExtra("title", alert.title);
                    intent.putExtra("body", alert.helptext);

                    startActivity(intent);
                });
            } else {
                helpIcon.setVisibility(View.GONE);
            }
            alertTextField.setText(alert.text);
            // A null or empty link text leaves the link field without a click listener, so nothing
            // there responds to taps.
            if (alert.linkText != null && alert.linkText.length() > 0) {
                String underline = "<u>" + alert.linkText + "</u>";
                linkTextField.setText(Html.fromHtml(underline));

                linkTextField.setOnClickListener(linkClick -> {
                    // The URL is parsed when the link is tapped, not when the view is built, and
                    // the type of HcaLink returned picks the screen to open.
                    HcaLink link = HcaLink.from(Uri.parse(alert.uRL));
                    if (link instanceof HcaLink.Timesheets) {
                        startActivity(new Intent(getActivity(), TimesheetsActivity.class));
                    } else if (link instanceof HcaLink.RecordOfCare) {
                        Intent intent = new Intent(requireContext(), RecordOfCareActivity.class);
                        // The daysheet reference comes from the parsed link itself.
                        intent.putExtra("EXTRA_DAYSHEET_REF", ((HcaLink.RecordOfCare) link).getRef());
                        requireContext().startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), WebActivity.class);
                        intent.putExtra("urlExtra", alert.uRL);
                        startActivity(intent);
                    }
                });
            }
        }

        return view;


    }
}
