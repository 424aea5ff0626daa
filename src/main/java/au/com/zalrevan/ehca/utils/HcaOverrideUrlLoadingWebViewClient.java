/*
 * Intercepts link taps in a WebView and routes each URL by the kind of link HcaLink.from reports.
 * Record-of-care links open an activity for a result, cancel-shift links go to a listener,
 * home-screen links restart the main activity, internal links stay in the WebView, and anything
 * else goes to an external viewer. PDF links are fetched on a background thread with the page's
 * cookies and an access token, saved to the external cache, and opened through a FileProvider URI.
 */
package au.com.zalrevan.ehca.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.activities.MainActivity;
import au.com.zalrevan.ehca.activities.RecordOfCareActivity;
import au.com.zalrevan.ehca.activities.WebActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HcaOverrideUrlLoadingWebViewClient extends WebViewClient {

    final static String LOG_TAG = "HcaOverrideUrlLoadingWebViewClient";

    public interface OnOpenCancelShiftLinkListener {
        void onOpenCancelShiftLink(String ref);
    }


    /**
     * The same object is kept as both activity and context, so either field can start activities
     * or build intents.
     */
    Activity activity;
    /**
     * Called only for cancel-shift links; it must be non-null if such links can appear.
     */
    OnOpenCancelShiftLinkListener onOpenCancelShiftLinkListener;
    Context context;


    public HcaOverrideUrlLoadingWebViewClient(Activity activity, OnOpenCancelShiftLinkListener onOpenCancelShiftLinkListener) {
        this.activity = activity;
        this.onOpenCancelShiftLinkListener = onOpenCancelShiftLinkListener;
        this.context = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, final String url) {
        try {
            HcaLink hcaLink = HcaLink.from(Uri.parse(url));

            if ( hcaLink instanceof HcaLink.RecordOfCare ) {

                Intent intent = new Intent(context, RecordOfCareActivity.class);
                intent.putExtra("EXTRA_DAYSHEET_REF", ((HcaLink.RecordOfCare) hcaLink).getRef());
                // Uses the activity, not the context, because only an activity can receive the
                // result for REQUEST_CODE.
                activity.startActivityForResult(intent, WebActivity.REQUEST_CODE);
                return true;

            } else if (hcaLink instanceof HcaLink.PdfDownload) {

                downloadAndViewPDF(activity, context, hcaLink.getUri().toString());
                return true;

            } else if (hcaLink instanceof HcaLink.CancelShift) {

                onOpenCancelShiftLinkListener.onOpenCancelShiftLink(((HcaLink.CancelShift) hcaLink).getRef());
                return true;

            } else if (hcaLink instanceof HcaLink.InternalWebLink) {

                return false;

            } else if (hcaLink instanceof  HcaLink.HomeScreen) {

                Intent intent = new Intent(context, MainActivity.class);
                // NEW_TASK lets this start from the plain context field; the tapped URI goes along
                // so the main screen can navigate to it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("HOME_NAV_URI", hcaLink.getUri().toString());
                context.startActivity(intent);
                return true;

            } else {

                // The external view is launched on a later pass of the current thread's message
                // loop rather than inside the callback.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        activity.startActivity(intent);
                    }
                });

                return true;

            }
        } catch(Exception e) {

            Log.e(LOG_TAG, "error in shouldOverrideUrlLoading", e);

            Toast.makeText(context, "Something went wrong opening link", Toast.LENGTH_LONG).show();

            // Rethrown after the toast, so the WebView still sees the failure.
            throw e;
        }

    }





    /**
     * get the page title from the "title" query parameter of its uri, or "Untitled"
     */
    public static String pageTitleFromUrl(String url) {
        // Opaque URIs such as "mailto:a@b" have no query, so they return "Untitled";
        // "…/doc?title=Roster" returns "Roster".
        Uri uri = Uri.parse(url);

        return (uri.isHierarchical()) ? (
                (uri.getQueryParameter("title") != null) ? uri.getQueryParameter("title") : "Untitled"
        ) : "Untitled";
    }


    /**
     *
     * download and view pdf
     */
    public static void downloadAndViewPDF(final Activity activity, final Context context, final String url) {
        final String pageTitle = pageTitleFromUrl(url);

        // Read on the calling thread before the task starts, so the download sends the same
        // session cookies the WebView holds.
        final String cookie = CookieManager.getInstance().getCookie(url);

        final DialogFragment alertDialog = EHCAHelper.showProgressDialog(context,"Downloading...", false);

        new AsyncTask<String,Void,Uri>(){
            @Override
            protected Uri doInBackground(String... args) {

                try {
                    Uri downloadUri = Uri.parse(url);

                    {
                        String at = downloadUri.getQueryParameter("at");

                        // A token is appended only when "at" is missing or empty, so
                        // "…/doc?title=X" becomes "…/doc?title=X&at=<token>" while a URL that
                        // already carries one is sent unchanged.
                        if (at == null || at.length()==0 ) {
                            String accessToken = EHCAData.getCurrentAuthenticationToken(context);
                            downloadUri = downloadUri.buildUpon().appendQueryParameter("at", accessToken).build();
                        }
                    }

                    URL downloadUrl = new URL(downloadUri.toString());
                    HttpURLConnection connection = (HttpURLConnection)downloadUrl.openConnection();

                    try {

                        connection.setRequestProperty("Cookie", cookie);

                        connection.connect();

                        // The title is the temp-file prefix; a prefix shorter than three
                        // characters makes createTempFile throw, which the outer catch turns into
                        // a failed download.
                        File file = File.createTempFile(pageTitle, ".pdf", context.getExternalCacheDir());

                        try (FileOutputStream fileOutput = new FileOutputStream(file);
                             InputStream inputStream = connection.getInputStream()) {

                            byte[] buffer = new byte[1024];
                            int bufferLength = 0;
                            // Copies in 1 KiB chunks until read returns -1 at end of stream.
                            while ( (bufferLength = inputStream.read(buffer)) > 0 ) {
                                fileOutput.write(buffer, 0, bufferLength);
                            }
                        }

                        // The authority must match a FileProvider declared for the app, or
                        // getUriForFile throws and the download is reported as failed.
                        String fpAuthorities = context.getApplicationContext().getPackageName()+".cache-provider";

                        Uri uri = FileProvider.getUriForFile(context, fpAuthorities, file);

                        return uri;

                    } finally {
                        connection.disconnect();
                    }
                } catch ( Exception e ) {
                    Log.e(LOG_TAG, "error", e);
                }

                return null;
            }


            @Override
            protected void onPostExecute(Uri uri) {
                // Runs on the main thread; the dialog is dismissed whether the download succeeded
                // or not.
                alertDialog.dismiss();

                if ( uri == null ) {

                    Toast.makeText(context, "Download Failed", Toast.LENGTH_SHORT).show();

                } else {

                    Intent openPdfIntent = new Intent(Intent.ACTION_VIEW);

                    {
                        // The cached file always ends in ".pdf", so the extension is "pdf" and the
                        // MIME type comes from the platform's map.
                        String extension = MimeTypeMap.getFileExtensionFromUrl(
                                uri.toString()
                        ).toString();

                        String mip = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

                        openPdfIntent.setDataAndType(uri, mip);
                        // Without this grant the chosen viewer could not read the content URI.
                        openPdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    }

                    try {

                        Intent intent = Intent.createChooser(openPdfIntent, "How do you wish to open this file?");

                        activity.startActivity(intent);

                    } catch ( Exception e ) {
                        // open market link.

                        try {
                            // If no app can open the file, a store search for PDF apps is tried,
                            // first through the store app and then in a browser.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pdf")));
                        } catch ( ActivityNotFoundException anfe ) {
                            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pdf")));
                        }

                    }
                }
            }
        }.execute(url);

    }

}
