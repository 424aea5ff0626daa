/*
 * Shows the home screen for the active login business: its short name, a switch button when more
 * than one business is stored, a grid of menu tiles built from stored menu items, and a pager of
 * alerts plus a scrolling news line fetched from the server. Each onResume rebuilds the tiles
 * through setupViews and starts a fresh fetch through loadAlerts. The network listener fills the
 * alerts and news fields, and setupAlertViews then swaps the loading, empty and content views.
 * Tile taps go through handleMenuLink, which picks a browser, a native screen, a PDF viewer or the
 * in-app web view from the URL. The My Details screen is gated by biometrics or the device
 * credential.
 */
package au.com.zalrevan.ehca.fragments;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import au.com.zalrevan.ehca.EHCAApplication;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.activities.SelectBusinessActivity;
import au.com.zalrevan.ehca.activities.TimesheetsActivity;
import au.com.zalrevan.ehca.activities.WebActivity;
import au.com.zalrevan.ehca.mydetails.MyDetailsActivity;
import au.com.zalrevan.ehca.utils.BiometricPromptManager;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.utils.HcaLink;
import au.com.zalrevan.ehca.utils.HcaOverrideUrlLoadingWebViewClient;
import au.com.zalrevan.ehca.utils.IsExternalUrlKt;
import au.com.zalrevan.ehca.views.HomeMenuTile;
import au.com.zalrevan.ehca.views.PageIndicator;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.Alert;
import com.FensaLio.WebServices.Service1.AlertsResponse;
import com.FensaLio.WebServices.Service1.LoginBusiness;
import com.FensaLio.WebServices.Service1.SubMenuItem;
import com.FensaLio.WebServices.Service1.VectorAlert;
import com.FensaLio.WebServices.Service1.VectorMenuItem;
import com.FensaLio.WebServices.Service1.VectorSubMenuItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class HomeFragment extends BaseFragment {

    /**
     * Item id of the one action-bar item added in onCreateOptionsMenu; onOptionsItemSelected
     * matches on it.
     */
    private static final int REFRESH_MENU_ITEM_ID = 1;
    /**
     * Bundle key under which the alert list is saved as a serialized SOAP string and read back in
     * onCreateView.
     */
    private static final String ALERTS_KEY = "alerts";
    /**
     * 15 × 60 × 1000 = 900,000 ms, or fifteen minutes, measured from the start time that
     * loadAlerts stamps.
     */
    private static final long HOME_PAGE_REFRESH_DELAY = 15 * 60 * 1000;

    private BiometricPromptManager biometricManager;
    private TextView agencyNameField, alertNotificationField, newsTicker;
    private View alertLoadingView, alertEmptyView, newsLoadingView;
    private ViewPager alertViewFlipper;
    private LinearLayout buttonBar;
    private PageIndicator pageIndicator;
    private Button switchAgencyButton;
    /**
     * Holds the request started by loadAlerts so that onPause can cancel it; it is not cleared
     * when the request completes.
     */
    private EHCANetworkManager networkManager;
    /**
     * Latest alert list; set to null while a fetch is running, and restored from saved state in
     * onCreateView.
     */
    private List<Alert> alerts;
    private String news;
    private ImageButton rewardIconButton;
    private Button rewardTextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Stores null as the refresh start time; loadAlerts stamps the current time on every
        // fetch.
        EHCAData.setHomePageRefreshTimerStartTime(getActivity(), null);
        this.biometricManager = new BiometricPromptManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_home, container, false);

        agencyNameField = contentView.findViewById(R.id.agencyNameField);
        switchAgencyButton = contentView.findViewById(R.id.switch_agency);
        alertNotificationField = contentView.findViewById(R.id.alertNotificationField);
        newsTicker = contentView.findViewById(R.id.newsTickerView);
        newsLoadingView = contentView.findViewById(R.id.newsLoadingView);
        alertViewFlipper = contentView.findViewById(R.id.alertViewFlipper);
        pageIndicator = contentView.findViewById(R.id.pageIndicator);
        alertLoadingView = contentView.findViewById(R.id.alertsLoadingView);
        alertEmptyView = contentView.findViewById(R.id.alertsEmptyView);
        buttonBar = contentView.findViewById(R.id.buttonBar);
        // A TextView only runs marquee scrolling while it is selected, so the long news text can
        // scroll once it is set.
        newsTicker.setSelected(true);

        // Restores alerts saved by onSaveInstanceState; the value is replaced once onResume calls
        // loadAlerts, which clears it and fetches again.
        if (savedInstanceState != null) {
            SoapObject object = EHCAHelper.stringToSoapObject(savedInstanceState.getString(ALERTS_KEY));
            if (object != null) {
                alerts = new VectorAlert(object);
            }
        }

        // The child fragment manager is used because each page is an AlertViewFragment nested
        // inside this fragment.
        alertViewFlipper.setAdapter(new AlertAdapter(getChildFragmentManager()));
        alertViewFlipper.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passes position plus offset, so page 1 dragged 40% toward page 2 gives 1.4 and
                // the indicator follows the drag between pages.
                pageIndicator.setSelectedFraction(position + positionOffset);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        return contentView;
    }

    /**
     * Opens the URL in an external viewer, then finishes the host activity so that back does not
     * return here.
     */
    public void transfer(String url) {
        Log.i("APP", "Transfer to external site");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        getActivity().finish();
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same key is read in onCreateView; the list is stored as a string because the Bundle
        // holds it as text.
        outState.putString(ALERTS_KEY, EHCAHelper.soapObjectToString(alerts));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Flags the in-flight request as cancelled and drops the reference; the next onResume
        // starts a new request.
        if (networkManager != null) {
            networkManager.setCancelled(true);
            networkManager = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilds the action bar so that the refresh item from onCreateOptionsMenu shows for this
        // fragment.
        getActivity().supportInvalidateOptionsMenu();
        setupViews();
        loadAlerts();
    }

    /**
     * Returns false when the stored start time is negative; otherwise true once more than the
     * delay has passed. For example, start 1,000,000 and now 1,900,001 gives 900,001 > 900,000, so
     * the page counts as expired.
     */
    private boolean isHomePageExpired() {
        Long start = EHCAData.getHomePageRefreshTimerStartTime(getActivity());
        if (start < 0) {
            return false;
        }

        Long currentTime = System.currentTimeMillis();
        return (currentTime - start) > HOME_PAGE_REFRESH_DELAY;
    }

    /**
     * A negative fetch time means no fetch has been recorded, and the method returns true.
     * Otherwise it is true when a push arrived after the last fetch; for example, fetch 500 and
     * push 700 gives true.
     */
    private boolean pushReceivedSinceLastRefresh() {
        long lastGetAlertsTime = EHCAData.getLastGetAlertsTime(getActivity());
        if (lastGetAlertsTime < 0) {
            return true;
        }

        long lastPushReceivedTime = EHCAData.getLastPushReceivedTime(getActivity());
        return lastGetAlertsTime < lastPushReceivedTime;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The item is added in code rather than from a menu resource; SHOW_AS_ACTION_ALWAYS keeps
        // it as an icon in the action bar.
        MenuItem refresh = menu.add(Menu.NONE, REFRESH_MENU_ITEM_ID, Menu.NONE, "refresh");
        refresh.setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.ic_refresh));
        MenuItemCompat.setShowAsAction(refresh, MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the refresh item triggers work here, and every item still reaches the superclass.
        switch (item.getItemId()) {
            case REFRESH_MENU_ITEM_ID:
                loadAlerts();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDetach() {
        // Removes the business icon that setupViews places on the activity's action bar, so it
        // does not linger after this fragment leaves.
        super.onDetach();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setIcon(null);
    }

    private void setupViews() {
        LoginBusiness business = EHCAData.getActiveLoginBusiness(getActivity());
        agencyNameField.setText(business.businessShortName);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setIcon(AppCompatResources.getDrawable(getContext(), R.drawable.ic_appbar_business));
        // Hidden by default and shown only when more than one login business is stored.
        switchAgencyButton.setVisibility(View.GONE);

        if (EHCAData.getLoginBusinesses(getActivity()).size() > 1) {
            switchAgencyButton.setVisibility(View.VISIBLE);
            switchAgencyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(SelectBusinessActivity.createSwitchAgencyIntent(getActivity()));
                }
            });
        }

        VectorMenuItem menuItems = EHCAData.getMenuItems(getActivity());
        // Clears the old tiles, because setupViews runs on every resume and would otherwise add
        // them again.
        buttonBar.removeAllViews();

        LinearLayout row = null;
        // The column count comes from an integer resource, so it can differ by device
        // configuration.
        int maxColumns = requireContext().getResources().getInteger(R.integer.num_menu_button_columns);

        for (final com.FensaLio.WebServices.Service1.MenuItem menuItem : menuItems) {
            // Starts a new row when there is none yet or the current one is full. With 3 columns
            // and 7 items, this gives rows of 3, 3 and 1.
            if (row == null || row.getChildCount() >= maxColumns) {
                row = new LinearLayout(requireContext());
                row.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT)
                );
                buttonBar.addView(row);
            }

            // Wraps the context in the custom-shadow style so that each tile picks up that style's
            // attributes.
            HomeMenuTile button = new HomeMenuTile(new ContextThemeWrapper(
                    requireContext(),
                    R.style.AppTheme_CustomShadow
            ));
            button.setLabel(menuItem.displayName);
            button.loadIcon(menuItem.iconUrl);
            button.setEnabled(menuItem.enabled);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty submenu uses the item's own URL, a single entry goes
                    // straight to that entry's URL, and two or more open a chooser dialog.
                    if (menuItem.subMenu != null && !menuItem.subMenu.isEmpty()) {
                        if (menuItem.subMenu.size() == 1) {
                            // If there's only one submenu item, treat it like a top-level item.
                            handleMenuLink(menuItem.subMenu.get(0).uRL);
                        } else {
                            showSubMenuDialog(menuItem.subMenu);
                        }
                    } else {
                        handleMenuLink(menuItem.uRL);
                    }
                }
            });

            // Zero width with weight 1 splits a row equally among its tiles; in a short last row,
            // the remaining tiles stretch across the full width.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params.weight = 1;
            int margin = (int) getResources().getDimension(R.dimen.half_spacing);
            params.setMargins(margin, margin, margin, margin);
            button.setLayoutParams(params);

            row.addView(button);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the device-credential screen started in goToMyDetailsWithAuth. The application
        // is told the lock screen closed whatever the result, and My Details opens only on
        // RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code used when opening the system lock screen
        if (requestCode == 123) {
            ((EHCAApplication) getActivity().getApplication()).closedSystemLockScreen();
            if (resultCode == Activity.RESULT_OK) {
                startActivity(new Intent(getActivity(), MyDetailsActivity.class));
            }
        }
    }

    private void loadAlerts() {
        // Stamps the start time that isHomePageExpired measures from.
        EHCAData.setHomePageRefreshTimerStartTime(getActivity(), System.currentTimeMillis());
        alertNotificationField.setVisibility(View.INVISIBLE);

        newsTicker.setText("");
        // The listener reads the ticker text at tap time, so it shows the current news or error
        // message; tapping an empty ticker does nothing.
        newsTicker.setOnClickListener((v) -> {
            if (newsTicker.getText().length() > 0) {
                CustomAlertDialogFragment.newInstance()
                        .setMessage(newsTicker.getText().toString())
                        .setPositiveButton(getString(R.string.news_dialog_close_button), null)
                        .setTitle(getString(R.string.news_dialog_title))
                        .show(getFragmentManager(), "news_ticker");
            }
        });
        newsLoadingView.setVisibility(View.VISIBLE);

        // Clearing alerts and showing only the loading view puts the screen in its loading state
        // until one of the callbacks runs.
        alerts = null;
        alertViewFlipper.setVisibility(View.GONE);
        alertEmptyView.setVisibility(View.GONE);
        pageIndicator.setVisibility(View.INVISIBLE);
        alertLoadingView.setVisibility(View.VISIBLE);
        networkManager = EHCANetworkManager.from(getActivity())
                .setListener(new EHCANetworkManager.EHCANetworkListener() {
                    @Override
                    public void onSuccess(Object response) {
                        // News may be null; in that case only the news spinner is hidden, and the
                        // ticker stays empty.
                        final AlertsResponse alertsResponse = (AlertsResponse) response;
                        news = alertsResponse.newsTicker;
                        if (news == null) {
                            Log.i("APP", "News is" + news);
                            newsLoadingView.setVisibility(View.GONE);
                        }

                        alerts = alertsResponse.alerts;
                        // Records the fetch time that pushReceivedSinceLastRefresh compares with
                        // the last push time.
                        EHCAData.setLastGetAlertsTime(getActivity(), new Date().getTime());
                        setupAlertViews();
                    }

                    @Override
                    public void onFailure(Exception e) {
                        alertLoadingView.setVisibility(View.GONE);
                        alertEmptyView.setVisibility(View.VISIBLE);
                        newsLoadingView.setVisibility(View.GONE);
                        newsTicker.setText("Error communicating with the server. Hit refresh to try again...");
                    }
                });

        // An exception thrown while starting the request gets the same error display as onFailure.
        try {
            networkManager.GetAlertsAsync(EHCAData.getCurrentAuthenticationToken(getActivity()));
        } catch (Exception e) {
            alertLoadingView.setVisibility(View.GONE);
            alertEmptyView.setVisibility(View.VISIBLE);
            newsLoadingView.setVisibility(View.GONE);
            newsTicker.setText("Error communicating with the server. Hit refresh to try again...");
        }
    }

    /**
     * Runs after a successful fetch; the ticker text changes only when news is non-null.
     */
    private void setupAlertViews() {
        if (news != null) {
            newsLoadingView.setVisibility(View.GONE);
            newsTicker.setText(news);
        }

        // A non-empty list fills the count badge, the pager and the indicator, and the indicator
        // appears only for two or more alerts. A null or empty list shows the empty view, and the
        // pager stays hidden from loadAlerts.
        if (alerts != null && alerts.size() > 0) {
            alertNotificationField.setText(alerts.size() + "");
            alertNotificationField.setVisibility(View.VISIBLE);
            ((AlertAdapter) alertViewFlipper.getAdapter()).setData(alerts);
            alertLoadingView.setVisibility(View.GONE);
            alertViewFlipper.setVisibility(View.VISIBLE);
            pageIndicator.setNumPages(alerts.size());
            // Reading the pager's current item keeps the indicator aligned after the adapter's
            // data changes.
            pageIndicator.setSelectedPage(alertViewFlipper.getCurrentItem());
            if (alerts.size() > 1) {
                pageIndicator.setVisibility(View.VISIBLE);
            } else {
                pageIndicator.setVisibility(View.INVISIBLE);
            }
        } else {
            alertLoadingView.setVisibility(View.GONE);
            alertEmptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds one dialog row per submenu item; each row's listener captures its own item and routes
     * that item's URL through handleMenuLink.
     */
    private void showSubMenuDialog(VectorSubMenuItem subMenuItems) {
        SubMenuDialogFragment dialog = new SubMenuDialogFragment();

        for (final SubMenuItem item : subMenuItems) {
            dialog.addItem(
                    item.displayName,
                    new SubMenuDialogFragment.SubMenuListener() {
                        @Override
                        public void onMenuItemSelected(View view) {
                            handleMenuLink(item.uRL);
                        }
                    }
            );
        }

        dialog.show(getActivity().getSupportFragmentManager(), "submenu");
    }

    private void handleMenuLink(String urlString) {
        Uri url = Uri.parse(urlString);
        if (IsExternalUrlKt.isExternalUrl(url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, url));
        } else if (url.getScheme().equals("hca") && url.getHost().equals("timesheets")) {
            startActivity(new Intent(getActivity(), TimesheetsActivity.class));
        } else if (url.getScheme().equals("hca") && url.getHost().equals("mydetails")) {
            goToMyDetailsWithAuth();
        } else if (HcaLink.isViewPDFUrl(urlString)) {
            HcaOverrideUrlLoadingWebViewClient.downloadAndViewPDF(getActivity(), getContext(), urlString);
        } else {
            Intent intent = new Intent(getActivity(), WebActivity.class);
            intent.putExtra("urlExtra", urlString);
            startActivity(intent);
        }
    }

    /**
     * With biometrics available, success opens My Details, failure falls back to the device
     * credential screen when the device has a secure lock, and an error is only logged. Without
     * biometrics, My Details opens directly.
     */
    private void goToMyDetailsWithAuth() {
        if (this.biometricManager.isBiometricAvailable()) {
            this.biometricManager.authenticate(new BiometricPromptManager.BiometricCallback() {
                @Override
                public void onAuthenticationSucceeded() {
                    Intent intent = new Intent(getActivity(), MyDetailsActivity.class);
                    HomeFragment.this.startActivity(intent);
                }

                @Override
                public void onAuthenticationFailed() {
                    KeyguardManager keyguardManager = (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
                    if (keyguardManager.isKeyguardSecure()) {
                        Intent authIntent = keyguardManager.createConfirmDeviceCredentialIntent(null, null);
                        ((EHCAApplication) getActivity().getApplication()).openedSystemLockScreen();
                        HomeFragment.this.startActivityForResult(authIntent, 123);
                    }
                }

                @Override
                public void onAuthenticationError() {
                    Log.e("HomeFragment", "Error biometrics auth");
                }
            });
        } else {
            Intent intent = new Intent(getActivity(), MyDetailsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * instantiateItem and destroyItem are overridden, so pages are added and removed with their
     * own transactions, and the base class's per-page state saving does not apply.
     */
    private class AlertAdapter extends FragmentStatePagerAdapter {

        private List<Alert> alerts;
        FragmentManager fm;

        public AlertAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
            alerts = new ArrayList<>();
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a new page fragment on every call for the alert at that position.
            return AlertViewFragment.newInstance(alerts.get(position));
        }

        @Override
        public int getCount() {
            return alerts.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Fragment fragment = getItem(position);

            // Falls back to this fragment's child manager when none was passed in.
            if (fm == null) fm = getChildFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(container.getId(), fragment);
            ft.commit();

            return fragment;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            Fragment fragment = (Fragment) object;
            // Removes the page through the fragment's own manager, which is the one it was added
            // to.
            FragmentTransaction ft = fragment.getFragmentManager().beginTransaction();
            ft.remove(fragment);
            ft.commit();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Matches a page view to its fragment by identity.
            return ((Fragment) object).getView() == view;
        }

        public void setData(List<Alert> alerts) {
            // Replaces the list by reference; the notify call, together with POSITION_NONE, makes
            // the pager rebuild every page.
            this.alerts = alerts;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE marks every page as gone, so each data change recreates all pages and
            // none keep showing an old alert.
            return POSITION_NONE;
        }
    }
}
