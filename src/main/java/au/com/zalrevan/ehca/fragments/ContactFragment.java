/*
 * Shows the active login business in two ways. A call button confirms the business phone number in
 * a dialog before opening the dialer. A map shows a marker at the business address, which is
 * geocoded in the background. The business is loaded in onCreateView and read by both the dialog
 * and the geocoding task. setupMap overrides the MapViewFragment hook and starts the geocoding
 * task, and onPause cancels that task.
 */
package au.com.zalrevan.ehca.fragments;

import android.app.DialogFragment;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.EHCAData;

import com.FensaLio.WebServices.Service1.LoginBusiness;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.IOException;
import java.util.List;

public class ContactFragment extends MapViewFragment {

    /**
     * Kept so onPause can cancel a lookup still running; it is null when none has been started or
     * after a pause.
     */
    private AsyncTask<String, Void, LatLng> geocoderAsyncTask;
    private Button callButton;
    private LoginBusiness business;
    private DialogFragment alertDialog;


    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_contact, container, false);

        // Loaded each time the view is created; the dialog and geocoder callbacks read this field
        // when they run.
        business = EHCAData.getActiveLoginBusiness(getActivity());

        final FragmentManager fm = getActivity().getSupportFragmentManager();

        callButton = view.findViewById(R.id.callAgencyButton);
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone number is the dialog title, so the user sees the number before
                // confirming.
                CustomAlertDialogFragment phoneDialog = CustomAlertDialogFragment.newInstance()
                        .setTitle(business.businessPhone)
                        .setPositiveButton(
                                "Call",
                                new CustomAlertDialogFragment.AlertDialogPositiveListener() {
                                    @Override
                                    public void onPositiveButtonClicked() {
                                        // ACTION_DIAL opens the dialer with the number filled in;
                                        // the user still places the call there.
                                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                                        dialIntent.setData(Uri.parse("tel:" + business.businessPhone));
                                        // resolveActivity returns null when no installed app
                                        // handles the tel: URI, where startActivity would throw
                                        // ActivityNotFoundException; an error dialog with no title
                                        // is shown instead.
                                        if (dialIntent.resolveActivity(getActivity().getPackageManager()) == null) {
                                            // No telephone app
                                            CustomAlertDialogFragment.newInstance()
                                                    .setTitle(null)
                                                    .setMessage("There are no apps installed that can make calls.")
                                                    .setPositiveButton("Ok", null)
                                                    .show(fm, "call error dialog");
                                        } else {
                                            startActivity(dialIntent);
                                        }
                                    }
                                })
                        .setNegativeButton(
                                "Cancel",
                                null);
                phoneDialog.show(fm, "dialog");
            }
        });

        mMapView = view.findViewById(R.id.map);
        // MapView needs the fragment's lifecycle forwarded to it, starting with onCreate and the
        // saved state, before the map is used.
        mMapView.onCreate(savedInstanceState);

        initMap();

        return view;

    }

    @Override
    public void onPause() {
        super.onPause();
        // With cancel(true), AsyncTask skips onPostExecute, so no marker or toast appears after
        // the pause; the field is cleared because a task cannot be run again.
        if (geocoderAsyncTask != null) {
            geocoderAsyncTask.cancel(true);
            geocoderAsyncTask = null;
        }
    }


    protected void setupMap(){
        super.setupMap();
        // Without a map nothing happens; without a geocoder on the device the user gets a toast.
        if (mMap != null) {
            if (Geocoder.isPresent()){
                geocoderAsyncTask = new AsyncTask<String, Void, LatLng>() {
                    @Override
                    protected LatLng doInBackground(String... params) {
                        Geocoder geocoder = new Geocoder(getActivity());
                        List<Address> addresses = null;
                        try {
                            // Asks for at most one match; that first result's coordinates become
                            // the marker position.
                            addresses = geocoder.getFromLocationName(params[0], 1);
                            if (addresses != null && addresses.size() > 0) {
                                Address address = addresses.get(0);
                                return new LatLng(address.getLatitude(), address.getLongitude());
                            }

                        } catch (IOException ignored) {
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(LatLng coordinates) {
                        if (coordinates == null) {
                            Toast.makeText(getActivity(), "Agency location unavailable", Toast.LENGTH_LONG).show();
                        } else {
                            mMap.addMarker(new MarkerOptions().position(coordinates)
                                    .title(business.businessShortName).snippet(business.businessAddress));
                            // Zoom level 15 gives a close view centred on the marker, and the
                            // camera moves there with animation.
                            CameraUpdate center = CameraUpdateFactory.newLatLngZoom(coordinates, 15);
                            mMap.animateCamera(center);
                        }
                    }
                }.execute(business.businessAddress);
            } else {
                Toast.makeText(getActivity(), "Agency location unavailable", Toast.LENGTH_LONG).show();
            }
        }
    }



}
