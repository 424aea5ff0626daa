/*
 * Shows a web page in a WebView for the URL passed in the launching intent, adding an auth token
 * query parameter when the URL lacks one. Query parameters on each page's URL set the toolbar
 * title, feed an in-app back stack, and decide whether a calendar sync menu item, with a one-time
 * tap-target hint, replaces the home item. The WebView client passes shift cancellation requests
 * to cancelShift, which asks for confirmation, calls the network manager asynchronously and
 * reloads the page when the response arrives. Each finished load stores a timestamp, and onResume
 * closes the activity once more than fifteen minutes have passed since then. An OK result from
 * another activity instead marks the page for reload on resume.
 */
package au.com.zalrevan.ehca.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.CalendarSyncActivity;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.AddWebViewDarkModeSupportKt;
import au.com.zalrevan.ehca.utils.CalendarSync;
import au.com.zalrevan.ehca.utils.CancelShiftDialogsKt;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.utils.HcaOverrideUrlLoadingWebViewClient;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.CancelShiftResponse;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.Stack;

public class WebActivity extends BaseActivity {

    private WebView webView;
    private View loadingIndicator;
    private DialogFragment progressDialog;
    /**
     * Single-Uri callback stored by the openFileChooser overloads.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Multi-file callback from onShowFileChooser; at most one is pending, and onActivityResult
     * passes it the chosen files and then clears it.
     */
    public ValueCallback<Uri[]> uploadMessage;
    private DialogFragment cancelShiftDialog;
    public static final int REQUEST_SELECT_FILE = 100;
    private final static int FILECHOOSER_RESULTCODE = 1;

    static public final String URL_EXTRA = "urlExtra";
    /**
     * onActivityResult treats a RESULT_OK for this request code as a request to reload the page on
     * the next resume.
     */
    public static int REQUEST_CODE = 1;
    /**
     * The page this activity loads itself: the intent extra at first, then entries popped from the
     * back stack.
     */
    private String url;
    /**
     * Last URL that started loading, including links followed inside the WebView; the calendar
     * sync menu state is derived from it.
     */
    private String currentUrl;
    /**
     * URLs taken from backURL query parameters, popped by the back button and kept across
     * recreation in the saved state.
     */
    private Stack<String> backURLStack;
    /**
     * Set when another activity reports success or a cancel request is sent; onResume reloads the
     * WebView once and clears it.
     */
    private boolean shouldReload = false;
    private static final String URL_KEY = "url";
    private static final String BACK_STACK_KEY = "eHCAWebActivityBackStack";
    /**
     * 900000 ms is 15 minutes, measured from the last finished page load.
     */
    private static final long WEB_PAGE_REFRESH_DELAY = 900000L;
    /**
     * Keeps the calendar sync hint to one showing per activity instance, even though the options
     * menu is rebuilt many times.
     */
    private boolean hasShownTutorial = false;

    private static final int HOME_MENU_ITEM_ID = Menu.FIRST;
    /**
     * clear() disposes every network manager added by cancelShift and is called on pause.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);

        // clear the refresh timer start time
        EHCAData.setWebViewRefreshTimerStartTime(this, null);
        loadingIndicator = findViewById(R.id.webViewProgressBar);
        webView = findViewById(R.id.webView);
        // With no extras the URL is null, and loadCurrentPage then loads nothing.
        url = getIntent().getExtras() == null ? null : getIntent().getExtras().getString(URL_EXTRA);
        currentUrl = url;

        backURLStack = new Stack<>();

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebClient(this));
        // Handles file chooser requests from the page; every path limits the choice to images.
        webView.setWebChromeClient(new WebChromeClient() {
            // This and the other openFileChooser overloads override no public method, hence the
            // unused suppression; each stores the single-Uri callback and opens an image chooser
            // with FILECHOOSER_RESULTCODE.
            @SuppressWarnings("unused")
            protected void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // A callback still pending gets null before it is replaced, so its page is not
                // left waiting.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                }
                uploadMessage = filePathCallback;

                Intent intent = fileChooserParams.createIntent();
                // Replaces any accept types the page asked for.
                intent.setType("image/*");

                try {
                    startActivityForResult(intent, REQUEST_SELECT_FILE);
                    return true;
                } catch (ActivityNotFoundException e) {
                    uploadMessage = null;
                    return false;
                }
            }

            @SuppressWarnings("unused")
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Browser"), FILECHOOSER_RESULTCODE);
            }

            @SuppressWarnings("unused")
            protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "File Chooser"), FILECHOOSER_RESULTCODE);
            }
        });

        AddWebViewDarkModeSupportKt.addWebViewDarkModeSupport(this, webView);

        // Hidden until onPageFinished, so only the loading indicator shows during the first load.
        webView.setVisibility(View.INVISIBLE);
        loadingIndicator.setVisibility(View.VISIBLE);
        loadCurrentPage();
        Log.i("APP", "Web Activity started with URL " + url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_web_activity, menu);
        if (shouldShowCalendarSync()) {
            highlightCalendarSync();
        }
        return super.onCreateOptionsMenu(menu);
    }

    private boolean shouldShowCalendarSync() {
        boolean result = false;
        if (currentUrl != null) {
            Uri currentUri = Uri.parse(currentUrl);
            if (currentUri.isHierarchical()) {
                String navAction = currentUri.getQueryParameter("navigationAction");
                if (navAction != null && navAction.equals("calendarSync")) {
                    result = true;
                }
            }
        }
        return result;
    }


    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem calendarSyncItem = menu.findItem(R.id.calendarSyncMenuItem);
        MenuItem homeMenuItem = menu.findItem(R.id.homeMenuItem);

        // On a calendar sync page the sync item takes the home item's place, and its icon shows
        // whether sync is already on.
        if (shouldShowCalendarSync()) {
            //show calendar sync as required
            calendarSyncItem.setVisible(true);
            homeMenuItem.setVisible(false);

            calendarSyncItem.setIcon(
                    AppCompatResources.getDrawable(this, CalendarSync.INSTANCE.isCalendarSyncEnabled(this) ?
                            R.drawable.ic_menu_calendar : R.drawable.ic_menu_calendar_add)
            );

        } else {
            calendarSyncItem.setVisible(false);
            homeMenuItem.setVisible(true);
        }

        return super.onPrepareOptionsMenu(menu);
    }


    private void openCalendarSyncSettings() {
        Intent calendarSyncIntent = new Intent(WebActivity.this, CalendarSyncActivity.class);
        startActivity(calendarSyncIntent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        int id = item.getItemId();
        // The new-task and clear-task flags drop this activity and the rest of its task, so
        // MainActivity starts fresh with the clearCurrent extra.
        if (id == R.id.homeMenuItem) {
            // Return to homepage
            Intent intent = new Intent(WebActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("clearCurrent", true);
            startActivity(intent);
            finish();
            return true;
        } else if (id == R.id.calendarSyncMenuItem) {
            openCalendarSyncSettings();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the disposables disposes any pending cancel-shift manager; onSuccess will not
        // be relied on afterwards, which is why cancelShift also sets shouldReload.
        disposables.clear();
        if (cancelShiftDialog != null) {
            cancelShiftDialog.dismiss();
        }
        dismissProgressDialog();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The expiry check comes first, so an expired page is closed instead of reloaded.
        if (isWebPageExpired()) {
            // if the web page has been in the background longer than WEB_PAGE_REFRESH_DELAY,
            // consider the web page expired and close the activity
            finish();
        } else if (shouldReload) {
            webView.setVisibility(View.INVISIBLE);
            loadingIndicator.setVisibility(View.VISIBLE);
            webView.reload();
            shouldReload = false;
        }

        // Rebuilds the menu so the calendar icon reflects changes made in CalendarSyncActivity.
        invalidateOptionsMenu();
    }

    /**
     * The hint is posted 100 ms later so the toolbar menu item view exists; hasShownTutorial is
     * checked again inside the runnable because several posts can be queued before one runs.
     * Errors are only logged, leaving the flag false so a later menu rebuild may try again.
     */
    private void highlightCalendarSync() {
        if (CalendarSync.INSTANCE.shouldShowTutorial(this) && !hasShownTutorial) {
            Toolbar toolbar = findViewById(R.id.toolbar);
            if (toolbar.getMenu().findItem(R.id.calendarSyncMenuItem) != null) {
                Handler handler = new Handler();
                handler.postDelayed(() -> {
                    if (!hasShownTutorial) {
                        try {
                            TapTargetView.showFor(
                                    this,
                                    TapTarget.forToolbarMenuItem(
                                            toolbar,
                                            R.id.calendarSyncMenuItem,
                                            "Add Shifts to your Calendar",
                                            "Tap the calendar button in the top right to add upcoming shifts to your calendar\n\nYour shifts will be kept in sync and up-to-date, and you can manage your calendar settings at any time by tapping this button")
                                            .tintTarget(false)
                                            .textColor(R.color.background_white)
                                            .outerCircleColor(R.color.hca_secondary),
                                    new TapTargetView.Listener() {
                                        @Override
                                        public void onTargetClick(TapTargetView view) {
                                            super.onTargetClick(view);
                                            // Tapping the target marks the tutorial done and opens
                                            // the settings; a dismissal only counts when the user
                                            // made it, otherwise the hint can appear again in a
                                            // later activity.
                                            CalendarSync.INSTANCE.setShouldShowTutorial(WebActivity.this, false);
                                            openCalendarSyncSettings();
                                        }

                                        @Override
                                        public void onTargetDismissed(TapTargetView view, boolean userInitiated) {
                                            super.onTargetDismissed(view, userInitiated);
                                            if (userInitiated) {
                                                CalendarSync.INSTANCE.setShouldShowTutorial(WebActivity.this, false);
                                            }
                                        }
                                    }
                            );
                            hasShownTutorial = true;
                        } catch (Exception ex) {
                            Log.e(WebActivity.class.getSimpleName(), "error showing calendar sync hint, menu might not be ready");
                        }
                    }
                }, 100);
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves url, not currentUrl, so restoration returns to the page this activity loaded
        // itself.
        savedInstanceState.putString(URL_KEY, url);
        savedInstanceState.putSerializable(BACK_STACK_KEY, backURLStack);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restored after onCreate has already begun loading the intent URL, so this only affects
        // later back navigation state.
        url = savedInstanceState.getString(URL_KEY);
        try {
            // If the cast fails, the empty stack made in onCreate stays in place.
            backURLStack = (Stack) savedInstanceState.getSerializable(BACK_STACK_KEY);
        } catch (ClassCastException e) {
            Log.e(WebActivity.class.getSimpleName(), "Could not restore backURLStack from saved instance state.", e);
        }
    }

    /**
     * A negative stored time means no page has finished since the timer was cleared. Example:
     * start 1,000,000 and now 1,900,001 give a diff of 900,001, which is over 900,000, so expired;
     * a diff of exactly 900,000 is not.
     */
    private boolean isWebPageExpired() {
        Long startTime = EHCAData.getWebViewRefreshTimerStartTime(this);
        if (startTime < 0) {
            // no start time is set
            return false;
        }

        Long now = System.currentTimeMillis();
        Long diff = now - startTime;
        return diff > WEB_PAGE_REFRESH_DELAY;
    }

    private void loadCurrentPage() {
        if (url == null) return;

        Uri urlToLoad = Uri.parse(url);
        String at = urlToLoad.getQueryParameter("at");
        if (at == null || at.length() == 0) {
            String authToken = EHCAData.getCurrentAuthenticationToken(this);
            urlToLoad = urlToLoad.buildUpon()
                    .appendQueryParameter("at", authToken)
                    .build();
        }
        webView.loadUrl(urlToLoad.toString());
    }

    @Override
    public void onBackPressed() {
        // Back pops to the previous backURL, which also gets the token through loadCurrentPage;
        // when the stack is empty or the title is "Notifications", the default back handling runs
        // instead.
        if (backURLStack != null && !backURLStack.isEmpty() && !getTitle().equals("Notifications")) {
            url = backURLStack.pop();
            loadCurrentPage();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // parseResult turns the picker's result into a Uri array, or null when it was cancelled.
        if (requestCode==REQUEST_SELECT_FILE) {
            if (uploadMessage == null)
                return;
            uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessage = null;
        }
        // check the requestCode to ensure it is (cancel/confirm) action result
        if (requestCode == REQUEST_CODE) {
            // check resultCode of the called activity
            if (resultCode == Activity.RESULT_OK) {
                // reload page
                shouldReload = true;
            }
        }
    }

    /**
     * Hands shift cancellation requests to cancelShift and keeps the activity's title, back stack,
     * menu and loading state in step with each page load.
     */
    class WebClient extends HcaOverrideUrlLoadingWebViewClient {

        WebClient(Activity activity){
            super(activity, (shiftId) -> {cancelShift(shiftId);});
        }
        @Override
        public void onPageStarted(WebView view, String pageUrl, Bitmap favicon) {
            super.onPageStarted(view, pageUrl, favicon);
            // The menu is rebuilt after currentUrl changes, so the calendar sync item matches the
            // new page.
            currentUrl = pageUrl;
            invalidateOptionsMenu();
            Log.i("APP", "page started");
            webView.setVisibility(View.INVISIBLE);
            loadingIndicator.setVisibility(View.VISIBLE);

            String title = Uri.parse(pageUrl).getQueryParameter("title");
            if (title != null) {
                // getQueryParameter decodes percent escapes but leaves '+' as is, so
                // "title=My+Shifts" becomes "My Shifts".
                title = title.replace('+', ' ');
                setTitle(title);
            }

            // Handled on every page start, in the order the pages load: "ignore" empties the
            // stack, "remove_top" drops one entry if any, and any other value is pushed.
            String backURL = Uri.parse(pageUrl).getQueryParameter("backURL");
            if (backURL != null) {
                if (backURL.equals("ignore")) {
                    // if the incoming URL includes a "backURL" of ignore, clear the back stack
                    backURLStack.clear();
                } else if (backURL.equals("remove_top")) {
                    // if the incoming URL includes a "backURL" of remove_top, pop the latest item from the back stack
                    if (!backURLStack.isEmpty()) {
                        backURLStack.pop();
                    }
                } else {
                    // if the incoming URL includes a "backURL", it should be pushed onto the back stack
                    backURLStack.push(backURL);
                }
            }
        }

        @Override
        public void onPageFinished(WebView view, String pageUrl) {
            super.onPageFinished(view, pageUrl);

            // if the incoming URL has no "title", use the page's own title for the current activity
            String title = Uri.parse(pageUrl).getQueryParameter("title");
            if (title == null) {
                title = view.getTitle();
                if (title != null) {
                    setTitle(title);
                }
            }

            // Reveals the page hidden in onPageStarted.
            webView.setVisibility(View.VISIBLE);
            loadingIndicator.setVisibility(View.GONE);

            // Starts the expiry clock that isWebPageExpired checks on resume.
            EHCAData.setWebViewRefreshTimerStartTime(WebActivity.this, System.currentTimeMillis());
        }
    }

    private void showProgressDialog(String message) {
        progressDialog = EHCAHelper.showProgressDialog(this, message, false);
    }

    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Confirming sends the cancel request and sets shouldReload. If the activity pauses first, the
     * reload happens on resume; otherwise onSuccess reloads at once and clears the flag. An
     * unsuccessful response adds a failure dialog, and onFailure only removes the progress dialog.
     */
    private void cancelShift(String shiftId) {

        cancelShiftDialog = CancelShiftDialogsKt.createCancelShiftConfirmDialog(this).setPositiveButton(getString(R.string.cancel_shift_confirm_confirm_button), () -> {
            try {

                showProgressDialog(getString(R.string.cancel_shift_loading_message));

                EHCANetworkManager networkManager = EHCANetworkManager.from(this);
                networkManager.setListener(new EHCANetworkManager.EHCANetworkListener() {
                    @Override
                    public void onSuccess(Object resultData) {
                        CancelShiftResponse wsResponse = (CancelShiftResponse) resultData;
                        webView.reload();
                        shouldReload = false;
                        if (!wsResponse.getSuccess()) {
                            DialogFragment dialog = CancelShiftDialogsKt.createCancelShiftFailedDialog(WebActivity.this);
                            dialog.show(getSupportFragmentManager(), "cancel shift response dialog");
                        }
                        dismissProgressDialog();
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        dismissProgressDialog();
                    }
                });
                networkManager.CancelShiftAsync(EHCAData.getCurrentAuthenticationToken(this), shiftId);
                // Registered so onPause can dispose it along with any other pending request.
                disposables.add(networkManager);

                shouldReload = true;
            } catch (Exception e) {
                Log.e("WebActivity", "NetworkManager error", e);
                dismissProgressDialog();
            }
        }

        ).setDismissListener(() -> cancelShiftDialog = null);

        cancelShiftDialog.show(getSupportFragmentManager(), "cancel shift dialog");
    }
}
