/*
 * Lists either the client users or the authorisers for the customer on a timesheet, filters the
 * list by name as the user types, and opens the matching authorisation screen for the chosen
 * person. The kind of list comes from the SUPERVISOR_TYPE_EXTRA int extra. The timesheet comes
 * from a serialized SOAP string in EHCAHelper.dataHolder, and both are kept across recreation
 * through the instance state bundle. Loading happens in onValidationPassed, which fetches the
 * list, installs an AuthoriserAdapter and applies any search text already typed. Tapping a row
 * passes the person as an intent extra and writes the timesheet back to dataHolder before starting
 * the next screen. For authorisers an add menu item is offered, gated by the flag from the last
 * response.
 */
package au.com.zalrevan.ehca.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.views.AuthoriserListCell;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.Authoriser;
import com.FensaLio.WebServices.Service1.AuthoriserDetails;
import com.FensaLio.WebServices.Service1.ClientUser;
import com.FensaLio.WebServices.Service1.ClientUserDetails;
import com.FensaLio.WebServices.Service1.Timesheet;
import com.FensaLio.WebServices.Service1.VectorAuthoriser;
import com.FensaLio.WebServices.Service1.VectorClientUser;

import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class SelectAuthoriserActivity extends BaseActivity {

    public static final String SUPERVISOR_TYPE_EXTRA = "supervisorType";
    public static final String AUTHORISER_RESULT_EXTRA = "authoriserExtra";
    public static final String TIMESHEET_EXTRA = "timesheetExtra";
    /**
     * Used only for the instance state bundle. TIMESHEET_EXTRA is the key into the shared
     * dataHolder.
     */
    private static final String TIMESHEET_KEY = "timesheet";

    private static final int ADD_MENU_ITEM = 1;

    /**
     * The two values of SUPERVISOR_TYPE_EXTRA. Any other value, including the default -1, loads
     * nothing in onValidationPassed and adds no menu item.
     */
    public static final int CLIENT_USER_TYPE = 1;
    public static final int AUTHORISER_TYPE = 2;

    private ListView listView;
    private View emptyView;
    private EditText searchTermView;

    private DialogFragment loadingDialog;

    private int supervisorType;
    private Timesheet timesheet;
    private VectorClientUser clientUsers;
    private VectorAuthoriser authorisers;

    /**
     * Set from the latest authoriser response. Until that response arrives, the add item shows
     * allowNewAuthoriserMessage, which starts empty.
     */
    private boolean allowNewAuthoriser = false;
    private String allowNewAuthoriserMessage = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_authoriser);

        // get search field
        searchTermView = (EditText) findViewById(R.id.searchTermView);

        // get list view
        listView = (ListView) findViewById(R.id.authoriserListView);
        listView.setBackgroundResource(R.color.surface_secondary);
        listView.setDividerHeight(0);

        // get empty view
        emptyView = findViewById(R.id.authoriserEmptyView);

        // initialise
        clientUsers = null;
        authorisers = null;

        // track reference to incoming data
        supervisorType = -1;

        // get incoming info
        final Bundle extras = getIntent().getExtras();
        // With no extras, supervisorType stays -1 and timesheet is never assigned, so it stays
        // null.
        if (extras != null) {
            supervisorType = extras.getInt(SUPERVISOR_TYPE_EXTRA, -1);

            // The timesheet is read from the shared holder, not from the intent. The caller must
            // put it there under TIMESHEET_EXTRA before starting this activity. A null result
            // leaves timesheet null.
            SoapObject timesheetData = EHCAHelper.stringToSoapObject(EHCAHelper.dataHolder.get(TIMESHEET_EXTRA));
            if (timesheetData != null) {
                timesheet = new Timesheet(timesheetData);
            } else {
                timesheet = null;
            }
        }

        // add change listener to searchTermView to filter the list view
        searchTermView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The adapter is set only once a non-empty list has loaded, so typing before then
                // changes nothing here. The typed text is applied when the list arrives.
                if (listView.getAdapter() instanceof AuthoriserAdapter) {
                    ((AuthoriserAdapter) listView.getAdapter()).filterBy(s.toString());
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putInt(SUPERVISOR_TYPE_EXTRA, supervisorType);

        // The timesheet is turned into a string so it can be stored in the Bundle.
        // onRestoreInstanceState parses it back.
        String timesheetString = EHCAHelper.soapObjectToString(timesheet);
        outState.putString(TIMESHEET_KEY, timesheetString);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restoring runs after onCreate, so these values replace the ones read from the intent and
        // from dataHolder.
        supervisorType = savedInstanceState.getInt(SUPERVISOR_TYPE_EXTRA, -1);

        SoapObject timesheetData = EHCAHelper.stringToSoapObject(savedInstanceState.getString(TIMESHEET_KEY));
        // If no timesheet string was saved, the timesheet set in onCreate is kept.
        if (timesheetData != null) {
            timesheet = new Timesheet(timesheetData);
        }
    }

    @Override
    protected void onValidationPassed() {
        super.onValidationPassed();

        emptyView.setVisibility(View.GONE);

        // A dialog left from an earlier call is dismissed first. Any exception from dismissing it
        // is ignored so the reload still goes ahead.
        if (loadingDialog != null) {
            try {
                loadingDialog.dismiss();
            } catch (Exception e) {}
        }
        loadingDialog = EHCAHelper.showProgressDialog(this, "Loading...", false);

        if (supervisorType == CLIENT_USER_TYPE) {
            // get client users
            try {
                // The activity is captured here because inside the listener `this` refers to the
                // listener, not the activity.
                Context context = this;
                EHCANetworkManager.from(this).setListener(new EHCANetworkManager.EHCANetworkListener() {
                    @Override
                    public void onSuccess(Object result) {
                        ClientUserDetails result_clientUserDetails = (ClientUserDetails)result;
                        clientUsers = result_clientUserDetails.clientUsers;

                        // A missing or empty list shows the empty view and leaves any earlier
                        // adapter and click listener in place.
                        if (clientUsers == null || clientUsers.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            listView.setAdapter(new AuthoriserAdapter<ClientUser>(context, clientUsers));
                            ((AuthoriserAdapter)listView.getAdapter()).filterBy(searchTermView.getText().toString());
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    // The row's tag is the item set in getView. Reading it from
                                    // the tag makes the click use the item shown in the filtered
                                    // row, not the entry at index i of the full list.
                                    ClientUser clientUser = (ClientUser)view.getTag();
                                    String userData = EHCAHelper.soapObjectToString(clientUser);
                                    final Intent intent = new Intent(SelectAuthoriserActivity.this, AuthoriseByPINActivity.class);
                                    intent.putExtra(AUTHORISER_RESULT_EXTRA, userData);
                                    // pass timesheet through the shared data holder
                                    final String timesheetString = EHCAHelper.soapObjectToString(timesheet);
                                    // The timesheet is written back under the same key this
                                    // activity read it from, so the next screen can pick it up
                                    // there.
                                    EHCAHelper.dataHolder.put(TIMESHEET_EXTRA, timesheetString);
                                    startActivity(intent);
                                }
                            });
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        // Any failure reported by the network manager closes this screen.
                        finish();
                    }
                }).GetClientUserDetailsAsync( EHCAData.getCurrentAuthenticationToken(this), timesheet.customerNumber);
            } catch (Exception e) {
                Log.e("SelectAuthoriserActivity", "NetworkManager error", e);
                finish();
            }
        } else if (supervisorType == AUTHORISER_TYPE) {
            // get authorisers
            try {
                Context context = this;
                EHCANetworkManager.from(this).setListener(new EHCANetworkManager.EHCANetworkListener() {
                    @Override
                    public void onSuccess(Object result) {
                        AuthoriserDetails result_authoriserDetails = (AuthoriserDetails)result;
                        // These values are stored before the empty check, so the add menu item
                        // still works when no authorisers exist.
                        allowNewAuthoriser = result_authoriserDetails.allowNewAuthoriser;
                        allowNewAuthoriserMessage = result_authoriserDetails.newAuthoriserMessage;
                        authorisers = result_authoriserDetails.authorisers;

                        if (authorisers == null || authorisers.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            listView.setAdapter(new AuthoriserAdapter<Authoriser>(context, authorisers));
                            ((AuthoriserAdapter)listView.getAdapter()).filterBy(searchTermView.getText().toString());
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    Authoriser authoriser = (Authoriser)view.getTag();
                                    String userData = EHCAHelper.soapObjectToString(authoriser);
                                    // Authorisers go to the signature screen, while client users
                                    // go to the PIN screen.
                                    final Intent intent = new Intent(SelectAuthoriserActivity.this, AuthoriseBySignatureActivity.class);
                                    intent.putExtra(AUTHORISER_RESULT_EXTRA, userData);
                                    // pass timesheet through the shared data holder
                                    final String timesheetString = EHCAHelper.soapObjectToString(timesheet);
                                    EHCAHelper.dataHolder.put(TIMESHEET_EXTRA, timesheetString);
                                    startActivity(intent);
                                }
                            });
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        finish();
                    }
                }).GetAuthoriserDetailsAsync( EHCAData.getCurrentAuthenticationToken(this), timesheet.customerNumber);
            } catch (Exception e) {
                Log.e("SelectAuthoriserActivity", "NetworkManager error", e);
                finish();
            }
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The menu is cleared and rebuilt every time it is prepared, so the add item appears only
        // for the authoriser type.
        menu.clear();
        if (supervisorType == AUTHORISER_TYPE) {
            MenuItem addMenuItem = menu.add(0, ADD_MENU_ITEM, 0, "add");
            addMenuItem.setIcon(R.drawable.icon_add);
            MenuItemCompat.setShowAsAction(addMenuItem, MenuItem.SHOW_AS_ACTION_ALWAYS);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case ADD_MENU_ITEM:
                if (allowNewAuthoriser) {
                    final Intent intent = new Intent(this, EditAddAuthoriserActivity.class);
                    // Only the customer number is passed, as a plain extra, unlike the timesheet,
                    // which travels through dataHolder.
                    intent.putExtra("customerNumber", timesheet.customerNumber);
                    startActivity(intent);
                } else {
                    // When adding is not allowed, the message from the response is shown instead
                    // of opening the add screen.
                    EHCAHelper.showAlertDialog(this, null, allowNewAuthoriserMessage, true);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Keeps the full list in data and the visible subset in filteredData. getCount, getItem and
     * getView all read filteredData, so nothing shows until filterBy has run at least once. Items
     * must be ClientUser or Authoriser, because anything that is not a ClientUser is cast to
     * Authoriser.
     */
    private class AuthoriserAdapter<T> extends BaseAdapter {

        private Context mContext;
        private LayoutInflater mInflater;
        List<T> data;
        List<T> filteredData;
        private String filterText;

        public AuthoriserAdapter(Context context, List<T> data) {
            this.data = data;
            this.filteredData = new ArrayList<>();
            this.mContext = context;
            mInflater = LayoutInflater.from(context);
            filterText = "";
        }

        @Override
        public int getCount() {
            return filteredData.size();
        }

        @Override
        public Object getItem(int i) {
            return filteredData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position is used as the ID, so an item's ID changes whenever the filter changes.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Recycled views are cast straight to AuthoriserListCell, because this adapter only
            // ever creates that type.
            AuthoriserListCell cell = (AuthoriserListCell) view;

            if (cell == null) {
                cell = new AuthoriserListCell(mContext);
            }

            Object object = getItem(i);
            if (object instanceof ClientUser) {
                ClientUser clientUser = (ClientUser) object;
                cell.setData(clientUser.clientUserName, maskEmailAddress(clientUser.clientUserEmail));
            } else {
                Authoriser authoriser = (Authoriser) object;
                cell.setData(authoriser.authoriserName, maskEmailAddress(authoriser.authoriserEmail));
            }

            // Storing the item as the tag lets the click listener get it directly from the tapped
            // view.
            cell.setTag(object);

            return cell;
        }

        /**
         * Swaps the source list, updates the shared empty view, and re-applies the last filter
         * text to the new data.
         */
        public void setData(List<T> data) {
            this.data = data;
            if (data.size() == 0) {
                emptyView.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.GONE);
            }
            filterBy(filterText);
        }

        public void filterBy(String filterText) {
            this.filterText = filterText;
            filteredData.clear();

            // A null or empty filter shows every item.
            if (filterText == null || filterText.length() == 0) {
                filteredData.addAll(data);
            } else {
                // case-insensitive match on the name
                String lowerFilterText = filterText.toLowerCase();
                for (T object: data) {
                    if (object instanceof ClientUser) {
                        ClientUser clientUser = (ClientUser) object;
                        if (clientUser.clientUserName.toLowerCase().contains(lowerFilterText)) {
                            filteredData.add(object);
                        }
                    } else {
                        Authoriser authoriser = (Authoriser) object;
                        if (authoriser.authoriserName.toLowerCase().contains(lowerFilterText)) {
                            filteredData.add(object);
                        }
                    }
                }

            }

            notifyDataSetChanged();
        }

        private String maskEmailAddress(String emailAddressString) {
            if (emailAddressString == null || emailAddressString.length() == 0) {
                return emailAddressString;
            }
            String domainPart = "";
            int atIndex = emailAddressString.indexOf("@");
            if (atIndex == -1) {
                return "*****";
            } else {
                domainPart = emailAddressString.substring(atIndex);
            }
            return "*****" + domainPart;
        }
    }
}
