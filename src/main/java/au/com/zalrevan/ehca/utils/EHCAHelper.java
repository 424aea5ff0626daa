/*
 * Static helpers shared across the app's screens: alert, confirmation and progress dialogs,
 * text-field checks, date and hours formatting, SOAP object round-tripping through XML strings,
 * runtime permission checks and requests, and routing a timesheet to one of three submission
 * screens. The SOAP serializer and parser are the base for cloning, equality checks and the
 * timesheet submission intents. Those intents do not carry the serialized timesheet as an extra;
 * it goes into the static dataHolder map under "timesheetExtra", and the target screen has to read
 * it from there. Permission helpers come in sets: a check, a request, and a result check that
 * finds each permission by name in the arrays the platform returns.
 */
package au.com.zalrevan.ehca.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.format.DateFormat;
import android.util.Log;
import android.util.Xml;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import au.com.zalrevan.ehca.activities.ExternalShiftActivity;
import au.com.zalrevan.ehca.activities.ShiftReviewActivity;
import au.com.zalrevan.ehca.activities.StaffReviewActivity;
import au.com.zalrevan.ehca.fragments.CustomAlertDialogFragment;
import au.com.zalrevan.ehca.fragments.CustomAlertDialogFragment.AlertDialogNegativeListener;
import au.com.zalrevan.ehca.fragments.CustomAlertDialogFragment.AlertDialogPositiveListener;
import au.com.zalrevan.ehca.fragments.ProgressDialogFragment;

import com.FensaLio.WebServices.Service1.Timesheet;
import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.ksoap2.serialization.Marshal;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public abstract class EHCAHelper {
    /**
     * Which screen an electronic timesheet is submitted through;
     * getElectronicTimesheetSubmissionType picks the value.
     */
    public enum ElectronicTimesheetSubmissionType {
        ExternalShift,
        ShiftReview,
        StaffReview,
    }

    /**
     * Shows an alert with no buttons set here, under the fragment tag "dialog", which every dialog
     * helper in this class uses unless a caller supplies its own tag.
     */
    public static void showAlertDialog(AppCompatActivity appCompatActivity, @NonNull String title, @NonNull String message, boolean isCancellable) {
        CustomAlertDialogFragment alertDialog = CustomAlertDialogFragment.newInstance()
                .setTitle(title)
                .setMessage(message)
                .setCancellable(isCancellable);
        // DialogFragment.show adds the fragment to the fresh transaction and commits it, so
        // nothing else needs to be done with the transaction.
        alertDialog.show(appCompatActivity.getSupportFragmentManager().beginTransaction(), "dialog");
    }

    /**
     * Two-button prompt with fixed labels: "Cancel" calls handleNegative and "Continue" calls
     * handlePositive. It is always cancellable, unlike the alert overloads, which take
     * isCancellable.
     */
    public static void showConfirmationDialog(AppCompatActivity appCompatActivity, @Nullable String title, @NonNull String message,
                                              AlertDialogPositiveListener handlePositive,
                                              AlertDialogNegativeListener handleNegative) {
        CustomAlertDialogFragment alertDialog = CustomAlertDialogFragment.newInstance()
                .setTitle(title)
                .setMessage(message)
                .setCancellable(true)
                .setNegativeButton("Cancel", handleNegative)
                .setPositiveButton("Continue", handlePositive);
        alertDialog.show(appCompatActivity.getSupportFragmentManager().beginTransaction(), "dialog");
    }

    public static void showAlertDialog(AppCompatActivity appCompatActivity, @Nullable String title, @NonNull String message, String buttonText, boolean isCancellable, AlertDialogPositiveListener listener) {
        CustomAlertDialogFragment alertDialog = CustomAlertDialogFragment.newInstance()
                .setTitle(title)
                .setMessage(message)
                .setCancellable(isCancellable)
                .setPositiveButton(buttonText, listener);

        alertDialog.show(appCompatActivity.getSupportFragmentManager().beginTransaction(), "dialog");
    }

    /**
     * Convenience overload whose single button is labelled "Close".
     */
    public static void showAlertDialog(AppCompatActivity appCompatActivity, @Nullable String title, @NonNull String message, boolean isCancellable, AlertDialogPositiveListener listener) {
        showAlertDialog(appCompatActivity, title, message, "Close", isCancellable, listener);
    }

    /**
     * Returns the dialog that is now showing so the caller can dismiss it when its work ends. The
     * tag lets the caller find the dialog again through the same FragmentManager.
     */
    public static DialogFragment showProgressDialog(FragmentManager fragmentManager, @Nullable String title, boolean isCancellable, String tag) {
        DialogFragment progressDialog = ProgressDialogFragment.newInstance()
                .setTitle(title)
                .setCancellable(isCancellable);

        progressDialog.show(fragmentManager, tag);
        return progressDialog;
    }

    public static DialogFragment showProgressDialog(Context context, @Nullable String title, boolean isCancellable) {
        // The cast requires context to be a FragmentActivity; any other Context throws
        // ClassCastException.
        return showProgressDialog(((FragmentActivity) context).getSupportFragmentManager(), title, isCancellable, "dialog");
    }

    /**
     * Whitespace-only input counts as empty, so "   " trims to length 0 and returns true. A null
     * Editable also counts as empty.
     */
    public static boolean isEmpty(EditText editText) {
        Editable e = editText.getText();
        if (e == null) {
            return true;
        }

        return (editText.getText().toString().trim().length() == 0);
    }

    /**
     * Exact, case-sensitive comparison with no trimming, so "abc " does not match "abc".
     */
    public static boolean isMatch(EditText text1, EditText text2) {
        return text1.getText().toString().equals(text2.getText().toString());
    }

    /**
     * Turns text in the yyyy-MM-dd pattern into a three-letter month, then the day and the year,
     * with month names in the default locale. Null returns null, and text that fails to parse is
     * returned unchanged. SimpleDateFormat.parse reads only from the start of the string, so
     * anything after the date is ignored.
     */
    public static String convertDateFormat(String oldDate) {
        if (oldDate == null) {
            return null;
        }

        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt;
        try {
            dt = df.parse(oldDate);
            return (DateFormat.format("MMM dd yyyy", dt)).toString();
        } catch (ParseException ex) {
            return oldDate;
        }
    }

    /**
     * Zero or negative hours give "0.00". Any other value gets two decimals rounded half-up, so
     * 7.125 gives "7.13" and 8 gives "8.00". The "#" pattern drops a leading zero, so 0.5 gives
     * ".50". The decimal separator follows the default locale.
     */
    public static String formatHours(double hours) {
        if (hours <= 0) {
            return "0.00";
        }

        DecimalFormat df  = new DecimalFormat("#.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        return df.format(hours);
    }

    /**
     * Reports elapsed time in the largest whole unit only, always rounding down. For example, 90
     * minutes gives "1 hour", 1500 minutes (25 hours) gives "1 day", and 59 seconds gives "0
     * minutes". A future previousDate makes the difference negative, fails both checks, and comes
     * out in minutes, such as "-5 minutes".
     */
    @NonNull
    public static String getElapsedTime(Date previousDate) {
        String elapsedTime;

        Date now = new Date();
        long different = now.getTime() - previousDate.getTime();

        int elapsedMinutes = (int)(different / (1000 * 60));

        int minutesPerDay = 24 * 60;
        int elapsedDays = elapsedMinutes / minutesPerDay;
        if (elapsedDays > 0) {
            elapsedTime = elapsedDays + (elapsedDays == 1 ? " day" : " days");
            return elapsedTime;
        }

        int minutesPerHour = 60;
        int elapsedHours = (int)(elapsedMinutes / minutesPerHour);
        if (elapsedHours > 0) {
            elapsedTime = elapsedHours + (elapsedHours == 1 ? " hour" : " hours");
            return elapsedTime;
        }

        elapsedTime = elapsedMinutes + (elapsedMinutes == 1 ? " minute" : " minutes");
        return elapsedTime;
    }

    /**
     * Marshal for xsd:double. Writing emits the value's toString(). Reading parses the element
     * text as a double only when the element name starts with 'd', and throws RuntimeException for
     * any other name.
     */
    static Marshal customMarshal = new Marshal() {
        @Override
        public Object readInstance(XmlPullParser parser, String namespace, String name, PropertyInfo expected) throws IOException, XmlPullParserException {
            // nextText consumes the element's text and its end tag before the name check runs.
            String value = parser.nextText();

            if (name.charAt(0) == 'd') {
                return Double.parseDouble(value);
            }

            throw new RuntimeException();
        }

        @Override
        public void writeInstance(XmlSerializer xmlSerializer, Object o) throws IOException {
            xmlSerializer.text(o.toString());
        }

        @Override
        public void register(SoapSerializationEnvelope envelope) {
            // Binds the XSD "double" type to Double on this envelope, using this marshal for both
            // reading and writing.
            envelope.addMapping(envelope.xsd, "double", Double.class, this);
        }
    };

    /**
     * Serializes any SOAP object into a SOAP 1.1 envelope XML string. The double marshal is
     * registered first so that Double properties can be written. Null input, or any exception
     * while writing, returns null; failures are also logged.
     */
    public static String soapObjectToString(Object soapObject){
        if (soapObject == null) {
            return null;
        }

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        customMarshal.register(envelope);

        envelope.setOutputSoapObject(soapObject);

        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        try {
            serializer.setOutput(writer);
            envelope.write(serializer);
            // Flushing pushes buffered output into the StringWriter; without it the returned
            // string could be cut short.
            serializer.flush();
        } catch (Exception e) {
            Log.e("EHCAData", "Error serializing soap object", e);
            return null;
        }

        return writer.toString();
    }

    /**
     * Inverse of soapObjectToString: parses a whole SOAP 1.1 envelope and returns its body. Null
     * input, or any parse or cast failure, returns null after logging. Unlike serialization, no
     * custom marshal is registered on this envelope.
     */
    static public SoapObject stringToSoapObject(String serializedObj) {
        if (serializedObj == null) {
            return null;
        }

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapSerializationEnvelope.VER11);
        try {
            StringReader stringReader = new StringReader(serializedObj);
            XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
            // Namespace processing is on so the parser reports the namespaces of the envelope
            // elements.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
            parser.setInput(stringReader);

            envelope.parse(parser);
            return (SoapObject) envelope.bodyIn;
        } catch (Exception e){
            Log.e("EHCAData", "Error de-serializing soap object", e);
            return null;
        }
    }

    /**
     * Deep copy made by serializing to XML and parsing the result back. The value built is always
     * a SoapObject, so the unchecked cast only holds when T is SoapObject or a supertype;
     * otherwise the assignment at the call site throws ClassCastException. Any serialization
     * failure yields null.
     */
    static public <T> T cloneSoapObject(T soapObject) {
        return (T) stringToSoapObject(soapObjectToString(soapObject));
    }

    /**
     * Two objects count as the same when their serialized XML text is identical, which means every
     * property written by the serializer must match. Both strings are logged at debug level first.
     * soapObj1 must serialize successfully, because a null string from it throws on equals.
     */
    static public <T> boolean isSameObject(T soapObj1, T soapObj2) {
        Log.d("EHCAHelper", "isSameObject: obj1: " + soapObjectToString(soapObj1));
        Log.d("EHCAHelper", "isSameObject: obj2: " + soapObjectToString(soapObj2));

        return soapObjectToString(soapObj1).equals(soapObjectToString(soapObj2));
    }

    /**
     * The platform returns the request code with the permission result, so a screen can tell which
     * request is being answered.
     */
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 120;
    public static final int UPLOAD_PHOTO_PERMISSIONS_REQUEST_CODE = 123;

    private static boolean hasPermission(Context context, String perm) {
        return ActivityCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * True when the permission is not held and the platform says no rationale should be shown.
     * shouldShowRequestPermissionRationale is also false before the permission has ever been
     * requested, so this returns true in that case too.
     */
    private static boolean hasDeniedPermission(Activity context, String permission) {
        return !hasPermission(context, permission) &&
                !ActivityCompat.shouldShowRequestPermissionRationale(context, permission);
    }

    /**
     * Looks up perm by name rather than by position. It returns false when perm was not part of
     * the request or grantResults is too short, for example a cancelled request with empty arrays.
     */
    private static boolean wasPermissionGranted(String perm, String[] permissions, int[] grantResults) {
        int idx = Arrays.asList(permissions).indexOf(perm);

        if (idx > -1 && grantResults.length > idx) {
            return (grantResults[idx] == PackageManager.PERMISSION_GRANTED);
        }

        return false;
    }

    public static final int LOCATION_PERMISSION_REQUEST_CODE = 738;

   /**
    * Both fine and coarse location must be held.
    */
   public static boolean hasLocationPermission(Context context) {
       return (hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) &&
               hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION));
   }

    public static boolean hasCalendarPermission(Context context) {
        return (hasPermission(context, Manifest.permission.READ_CALENDAR) &&
                hasPermission(context, Manifest.permission.WRITE_CALENDAR));
    }
    public static boolean wasCalendarPermissionGranted(String[] permissions, int[] grantResults) {
        return (wasPermissionGranted(Manifest.permission.READ_CALENDAR, permissions, grantResults) &&
                wasPermissionGranted(Manifest.permission.WRITE_CALENDAR, permissions, grantResults));
    }
    /**
     * True if either calendar permission is denied without a rationale.
     */
    public static boolean hasDeniedCalendarPermission(Activity context) {
        return (hasDeniedPermission(context, Manifest.permission.READ_CALENDAR) ||
                hasDeniedPermission(context, Manifest.permission.WRITE_CALENDAR));
    }
    /**
     * Uses the fragment's requestPermissions so the result goes to that fragment with the caller's
     * code. requireActivity throws if the fragment is not attached. Nothing is requested when both
     * permissions are already held.
     */
    public static void requestCalendarPermission(Fragment fragment, int requestCode) {
        String[] perms = {Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};
        if (!hasCalendarPermission(fragment.requireActivity())) {
            fragment.requestPermissions(perms, requestCode);
        }
    }

    public static boolean hasCameraPermission(Context context) {
        String perms = Manifest.permission.CAMERA;
        return hasPermission(context, perms);
    }

    public static void requestLocationPermission(Activity activity) {
        if (!hasLocationPermission(activity)) {
            ActivityCompat.requestPermissions(
                    activity,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    LOCATION_PERMISSION_REQUEST_CODE);
        }
    }
    /**
     * This fragment variant sends the result to the fragment; the Activity overload below sends it
     * to the activity.
     */
    public static void requestCameraPermission(Fragment fragment, int requestCode) {
        if (!hasCameraPermission(fragment.getContext())) {
            fragment.requestPermissions(new String[]{ Manifest.permission.CAMERA }, requestCode);
        }
    }
    public static void requestCameraPermission(Activity activity, int requestCode) {
        if (!hasCameraPermission(activity)) {
            ActivityCompat.requestPermissions(activity, new String[]{ Manifest.permission.CAMERA }, requestCode);
        }
    }

    public static boolean hasDeniedCameraPermission(Activity context) {
        return hasDeniedPermission(context, Manifest.permission.CAMERA);
    }

    /**
     * The upload-photo set holds only CAMERA, so this returns the same answer as
     * hasCameraPermission.
     */
    public static boolean hasUploadPhotoPermissions(Activity activity) {
        String[] perms = {Manifest.permission.CAMERA};
        return hasPermission(activity, perms[0]);
    }

    /**
     * Collects the permissions still missing and requests them under
     * UPLOAD_PHOTO_PERMISSIONS_REQUEST_CODE. The request is made even when nothing is missing, and
     * then the array passed is empty.
     */
    public static void requestUploadPhotoPermissions(Activity activity) {
        String[] perms = {Manifest.permission.CAMERA};

        List<String> permsNeeded = new ArrayList<>();
        String p = perms[0];
        if (!hasPermission(activity, p)) {
            permsNeeded.add(p);
        }

        ActivityCompat.requestPermissions(activity,
                permsNeeded.toArray(new String[permsNeeded.size()]),
                UPLOAD_PHOTO_PERMISSIONS_REQUEST_CODE);
    }

    public static boolean hasDeniedUploadPhotoPermissions(Activity context) {
        return hasDeniedPermission(context, Manifest.permission.CAMERA);
    }

    /**
     * True if either location permission is denied without a rationale; the matching grant check
     * needs both permissions to be granted.
     */
    public static boolean hasDeniedLocationPermissions(Activity context) {
        return (hasDeniedPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ||
                hasDeniedPermission(context, Manifest.permission.ACCESS_FINE_LOCATION));
    }

    public static boolean wasCameraPermissionGranted(String[] permissions, int[] grantResults) {
        return wasPermissionGranted(Manifest.permission.CAMERA, permissions, grantResults);
    }

    public static boolean wasLocationPermissionGranted(String[] permissions, int[] grantResults) {
        return (wasPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION, permissions, grantResults) &&
                wasPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION, permissions, grantResults));
    }

    /**
     * Opens this app's system settings page, where a user can grant a permission the app can no
     * longer ask for in a dialog. The URI takes the form package:<package name>.
     */
    public static void openApplicationSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse(String.format("package:%s", activity.getPackageName()));
        intent.setData(uri);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
        return;
    }

    /**
     * Any non-zero externalSystemType selects ExternalShift before the other flags are checked.
     * Otherwise, ShiftReview needs both commissionBasedShift and allowElectronicSignature, and
     * anything else gets StaffReview. For example, externalSystemType 0, commissionBasedShift true
     * and allowElectronicSignature false gives StaffReview.
     */
    public static ElectronicTimesheetSubmissionType getElectronicTimesheetSubmissionType(Timesheet timesheet) {
        if (timesheet.externalSystemType != 0) {
            return ElectronicTimesheetSubmissionType.ExternalShift;
        } else if (timesheet.commissionBasedShift && timesheet.allowElectronicSignature ) {
            return ElectronicTimesheetSubmissionType.ShiftReview;
        }

        return ElectronicTimesheetSubmissionType.StaffReview;
    }

    /**
     * The external shift screen receives only the timesheet's external URI, as "urlExtra".
     */
    public static Intent getIntentForSubmitElectronicTimesheetExternalShift(Activity activity, Timesheet timesheet) {
        Intent intent = new Intent(activity, ExternalShiftActivity.class);
        intent.putExtra("urlExtra", timesheet.externalSystemURI);

        return intent;
    }

    /**
     * The timesheet goes through dataHolder under "timesheetExtra" rather than as an intent extra.
     * Each call overwrites the previous entry, so the screen reads whichever timesheet was stored
     * last. "showButton" is set only on this route.
     */
    public static Intent getIntentForSubmitElectronicTimesheetShiftReview(Activity activity, Timesheet timesheet) {
        Intent intent = new Intent(activity, ShiftReviewActivity.class);
        // Although the variable is named for JSON, the string is the SOAP envelope XML from
        // soapObjectToString.
        String timesheetJson = EHCAHelper.soapObjectToString(timesheet);
        EHCAHelper.dataHolder.put("timesheetExtra", timesheetJson);
        intent.putExtra("showButton", true);

        return intent;
    }

    public static Intent getIntentForSubmitElectronicTimesheetStaffReview(Activity activity, Timesheet timesheet) {
        Intent intent = new Intent(activity, StaffReviewActivity.class);
        String timesheetJson = EHCAHelper.soapObjectToString(timesheet);
        EHCAHelper.dataHolder.put("timesheetExtra", timesheetJson);

        return intent;
    }

    /**
     * Static map shared between screens for the life of the process; this class only writes to it
     * and never clears it.
     */
    static public HashMap<String, String> dataHolder = new HashMap<>();

    /**
     * A null location maps to (0, 0) rather than null, so callers always get a LatLng.
     */
    public static LatLng locationToLatLng(Location location) {
        if(location == null){
            return new LatLng(0,0);
        }
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
