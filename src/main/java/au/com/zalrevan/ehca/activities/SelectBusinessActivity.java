/*
 * Shows the businesses the user can act for. When one is tapped, it is stored as the active
 * business, its disclaimer, menu and sidebar data are fetched and stored, and the main screen is
 * opened. The list comes from EHCAData.getLoginBusinesses and is handed to a BusinessListAdapter
 * after the click listener is attached. The CHANGING_BUSINESS extra, set by
 * createSwitchAgencyIntent, decides what Back does: during a switch it just closes this screen,
 * otherwise it calls forceLogout on the network manager.
 */
package au.com.zalrevan.ehca.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.DisclaimersResponse;
import com.FensaLio.WebServices.Service1.LoginBusiness;
import com.FensaLio.WebServices.Service1.VectorLoginBusiness;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SelectBusinessActivity extends BaseActivity {

    private boolean changingBusiness;

    private ListView businessList;

    private DialogFragment validationDialog;

    public static final String CHANGING_BUSINESS = "changingBusiness";

    /**
     * Builds the intent used when switching business from inside the app. With this extra set,
     * Back closes the screen instead of logging out.
     */
    public static Intent createSwitchAgencyIntent(Activity parentActivity) {
        Intent intent = new Intent(parentActivity, SelectBusinessActivity.class);
        intent.putExtra(CHANGING_BUSINESS, true);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_business);

        changingBusiness = false;

        final Bundle extras = getIntent().getExtras();
        if (extras != null) {
            changingBusiness = extras.getBoolean(CHANGING_BUSINESS, false);
        }

        // set up business list
        businessList = (ListView) findViewById(R.id.businessList);

        businessList.setAdapter(new BusinessListAdapter(this));
        businessList.setDivider(getResources().getDrawable(R.drawable.agency_divider));
        businessList.setDividerHeight((int) getResources().getDimension(R.dimen.divider_line_size));
        businessList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // remember logged in business
                EHCAData.setActiveLoginBusiness(SelectBusinessActivity.this, (LoginBusiness) businessList.getAdapter().getItem(position));

                // show progress
                validationDialog = EHCAHelper.showProgressDialog(SelectBusinessActivity.this, "Loading...", false);

                // get disclaimers for the logged in business
                try {
                    EHCANetworkManager.from(SelectBusinessActivity.this).setListener(new EHCANetworkManager.EHCANetworkListener() {
                        @Override
                        public void onSuccess(Object result) {
                            DisclaimersResponse result_disclaimersResponse = (DisclaimersResponse)result;
                            // All three parts of the response are stored before businessSelected
                            // marks the user as logged in.
                            EHCAData.setDisclaimersResponseData(SelectBusinessActivity.this, result_disclaimersResponse.getDisclaimers(), result_disclaimersResponse.getMenu(), result_disclaimersResponse.getSidebar());

                            businessSelected();
                        }

                        @Override
                        public void onFailure(Exception e) {
                            // On failure the dialog is closed and the user stays on this list and
                            // can pick again.
                            Log.e("SelectBusinessActivity", "GetDisclaimers failed", e);
                            validationDialog.dismiss();
                        }
                    }).GetDisclaimersAsync(EHCAData.getCurrentAuthenticationToken(SelectBusinessActivity.this));
                } catch (Exception e) {
                    Log.e("SelectBusinessActivity", "NetworkManager error", e);
                    validationDialog.dismiss();
                }
            }
        });

        // get data
        VectorLoginBusiness loginBusiness = EHCAData.getLoginBusinesses(this);
        ((BusinessListAdapter) businessList.getAdapter()).setData(loginBusiness);
    }

    private void businessSelected() {
        // The user is marked logged in only here, after the disclaimer data has been stored.
        EHCAData.setLoggedIn(this, true);

        // go to main activity
        final Intent intent = new Intent(SelectBusinessActivity.this, MainActivity.class);
        intent.putExtra("clearCurrent", true);
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing MainActivity in the
        // task. The clearCurrent extra is passed for MainActivity to read.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);

        // finish
        finish();
    }

    @Override
    public void onBackPressed() {
        // Neither branch calls the default Back behaviour.
        if (!changingBusiness) {
            // log out
            EHCANetworkManager.from(this).forceLogout();
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    /**
     * Holds the businesses in mData. setData replaces the list by reference, so addBusiness then
     * adds to the list that was passed in.
     */
    private class BusinessListAdapter extends BaseAdapter {

        private Context mContext;
        private LayoutInflater mInflater;
        private List<LoginBusiness> mData;

        public BusinessListAdapter(Context context) {
            // initialise
            mContext = context;
            mInflater = LayoutInflater.from(context);
            mData = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int pos, View view, ViewGroup parent) {
            // A new cell is inflated only when there is no recycled view to reuse.
            if (view == null) {
                view = mInflater.inflate(R.layout.business_list_cell, parent, false);
            }

            ImageView icon = (ImageView) view.findViewById(R.id.businessCellIcon);
            TextView title = (TextView) view.findViewById(R.id.businessCellTitle);
            TextView subTitle = (TextView) view.findViewById(R.id.businessCellSubTitle);

            LoginBusiness data = (LoginBusiness) getItem(pos);
            // Picasso loads the icon asynchronously and shows the placeholder while it loads.
            Picasso.with(mContext).load(data.businessIconImage).placeholder(R.drawable.icon_placeholder).into(icon);
            title.setText(data.businessShortName);

            return view;
        }

        public void setData(List<LoginBusiness> loginBusinesses) {
            mData = loginBusinesses;
            notifyDataSetChanged();
        }

        public void addBusiness(LoginBusiness business) {
            mData.add(business);
            notifyDataSetChanged();
        }
    }
}
