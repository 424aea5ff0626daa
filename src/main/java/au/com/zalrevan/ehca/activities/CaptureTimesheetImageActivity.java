/*
 * Lets the user photograph or pick an image of a paper timesheet, enter its seven-digit number,
 * set quick pay or a pay date, and upload it against a Timesheet record. The Timesheet arrives as
 * a serialized SOAP string, from saved state or EHCAHelper.dataHolder, and is rebuilt in onCreate
 * and onRestoreInstanceState; setupViews binds it to the views. The chooser dialog calls back into
 * startCameraIntent or startImagePickerIntent. onActivityResult then calls showPhoto, which fills
 * the shared bitmap field from photoUri. submitTimesheetPressed reads that bitmap and the
 * Timesheet's quickPayFlag and payOnDate, uploads them, and on success passes the returned
 * timesheet on to ReceiptActivity.
 */
package au.com.zalrevan.ehca.activities;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.fragments.CustomAlertDialogFragment;
import au.com.zalrevan.ehca.fragments.ImageChooserDialogFragment;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.views.ExpandablePanel;
import au.com.zalrevan.ehca.views.SubmitPhotoReadOnlyTimesheetView;
import au.com.zalrevan.ehca.views.TimesheetCellDefault;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.Disclaimer;
import com.FensaLio.WebServices.Service1.Timesheet;
import com.FensaLio.WebServices.Service1.UploadTimesheetFile;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class CaptureTimesheetImageActivity extends BaseActivity implements ImageChooserDialogFragment.ImageChooserListener
{
    /**
     * Bundle keys. The timesheet is saved as a string and the photo URI as a Parcelable, so both
     * survive recreation of the activity.
     */
    private static final String TIMESHEET_KEY = "timesheet";
    private static final String PHOTO_URI_KEY = "photoUri";

    /**
     * Key under which the caller places the serialized timesheet in EHCAHelper.dataHolder.
     * onCreate reads it only when saved state holds no timesheet string.
     */
    public static final String TIMESHEET_EXTRA = "timesheetExtra";

    /**
     * Null when the incoming string does not parse into a SoapObject; setupViews then binds
     * nothing and the views keep their layout defaults.
     */
    private Timesheet timesheet;
    private DialogFragment chooser;
    private DialogFragment loadingDialog;
    /**
     * Set before the camera launches, as the camera's output target, or taken from the picker's
     * result. showPhoto always decodes from this field.
     */
    private Uri photoUri;

    private ImageView imageView;
    private TextView timesheetPrefixField;
    private EditText timesheetNumberField;
    /**
     * The image currently shown. showPhoto recycles the previous one before replacing it, and
     * submitTimesheetPressed treats null as no image selected.
     */
    private Bitmap bitmap;
    private SwitchCompat quickPayToggle;
    private ExpandablePanel payDateView;
    private SubmitPhotoReadOnlyTimesheetView timesheetView;
    private Button submitTimesheetButton;

    private View quickPayView;
    private ExpandablePanel disclaimerView;

    private static final int MENU_ITEM_HELP = Menu.FIRST;
    /**
     * Set in onRequestPermissionsResult and consumed once in onResume, so the denied-permission
     * dialog is shown from onResume rather than from the result callback.
     */
    private boolean showPermissionDialog = false;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_capture_timesheet_image);

        imageView = findViewById(R.id.chooseImageView);
        timesheetNumberField = findViewById(R.id.timeSheetNumberField);
        timesheetPrefixField = findViewById(R.id.timesheetPrefixField);
        quickPayToggle = findViewById(R.id.quickPayToggleButton);
        quickPayView = findViewById(R.id.quickPayView);
        timesheetView = findViewById(R.id.timesheetView);
        submitTimesheetButton = findViewById(R.id.submitTimesheetImageButton);
        disclaimerView = findViewById(R.id.quickpayDisclaimerPanel);
        payDateView = findViewById(R.id.payDatePanel);

        // Saved state is preferred over dataHolder, so quick pay and pay date edits made before
        // recreation are kept rather than reset to the caller's copy.
        String timesheetString = savedInstanceState != null && savedInstanceState.getString(TIMESHEET_KEY) != null
                ? savedInstanceState.getString(TIMESHEET_KEY) : EHCAHelper.dataHolder.get(TIMESHEET_EXTRA);
        SoapObject timesheetSoap = EHCAHelper.stringToSoapObject(timesheetString);

        if(timesheetSoap != null)
        {
            timesheet = new Timesheet(timesheetSoap);
        }
        else timesheet = null;

        setupViews();

        // Check permissions here
        if(!EHCAHelper.hasUploadPhotoPermissions(this))
        {
            // When hasDeniedUploadPhotoPermissions reports true, the system request is made at
            // once. Otherwise an explanatory dialog is shown first, and the request is made from
            // its OK button.
            if(EHCAHelper.hasDeniedUploadPhotoPermissions(this))
            {
                EHCAHelper.requestUploadPhotoPermissions(this);
            }
            else
            {
                CustomAlertDialogFragment.newInstance()
                        .setTitle(getString(R.string.permission_required_title))
                        .setMessage(getString(R.string.upload_timesheet_permissions_required_message))
                        .setPositiveButton(getString(R.string.no_permission_okay_button), new CustomAlertDialogFragment.AlertDialogPositiveListener()
                        {
                            @Override
                            public void onPositiveButtonClicked()
                            {
                                EHCAHelper.requestUploadPhotoPermissions(CaptureTimesheetImageActivity.this);
                            }
                        }).show(getSupportFragmentManager(), "no permission dialog");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission is still missing. The same check as in onCreate decides between flagging the
        // settings dialog for onResume and closing the screen outright.
        if(!EHCAHelper.hasUploadPhotoPermissions(this))
        {
            if(EHCAHelper.hasDeniedUploadPhotoPermissions(this))
            {
                showPermissionDialog = true;
            }
            else
            {
                finish();
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        if(showPermissionDialog)
        {
            // The flag is cleared before showing the dialog, so it appears once per result rather
            // than on every later resume. Both buttons close this screen; the positive one opens
            // the app settings first.
            showPermissionDialog = false;
            CustomAlertDialogFragment.newInstance()
                    .setTitle(getString(R.string.permission_required_title))
                    .setMessage(getString(R.string.upload_timesheet_permissions_denied_message))
                    .setNegativeButton(getString(R.string.no_permission_cancel_button), new CustomAlertDialogFragment.AlertDialogNegativeListener()
                    {
                        @Override
                        public void onNegativeButtonClicked()
                        {
                            finish();
                        }
                    })
                    .setPositiveButton(getString(R.string.no_permission_open_settings), new CustomAlertDialogFragment.AlertDialogPositiveListener()
                    {
                        @Override
                        public void onPositiveButtonClicked()
                        {
                            EHCAHelper.openApplicationSettings(CaptureTimesheetImageActivity.this);
                            finish();
                        }
                    }).show(getSupportFragmentManager(), "no permission dialog");
        }
    }

    /**
     * Does nothing when timesheet is null. The quick pay and pay date panels are coupled: with
     * both shown, switching quick pay on expands the disclaimer and collapses the pay date panel,
     * and switching it off does the reverse.
     */
    private void setupViews()
    {
        if(timesheet != null)
        {
            if(timesheet.timesheetPrefix != null)
            {
                timesheetPrefixField.setText(timesheet.timesheetPrefix);
            }
            else
            {
                timesheetPrefixField.setText("??");
            }

            if(!timesheet.showQuickPayFlag)
            {
                quickPayView.setVisibility(View.GONE);
            }
            else
            {
                quickPayToggle.setChecked(timesheet.quickPayFlag);
                quickPayToggle.setEnabled(timesheet.editQuickPayFlag);

                Disclaimer disclaimer = EHCAData.getDisclaimerForKey(this, timesheet.quickPayDisclaimerKey);

                // A missing disclaimer yields null text, which leaves the disclaimer panel's
                // TextView empty.
                String disclaimerText = disclaimer != null ? disclaimer.text : null;
                TextView disclaimerText2 = (TextView) disclaimerView.getContent();
                disclaimerText2.setText(disclaimerText);

                // The listener is installed only when the flag is editable, so a read-only toggle
                // never writes back to timesheet.quickPayFlag.
                if(timesheet.editQuickPayFlag)
                {
                    quickPayToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
                    {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                        {
                            disclaimerView.setExpanded(isChecked, true);
                            timesheet.quickPayFlag = isChecked;

                            // The pay date panel is only shown while quick pay is off
                            if(timesheet.showPayOnDate)
                            {
                                payDateView.setExpanded(!isChecked, true);
                            }
                        }
                    });
                }
            }

            if(timesheet.showPayOnDate)
            {
                // An empty or null pay date defaults to the first entry of payOnDateWeeks, which
                // must therefore hold at least one entry whenever showPayOnDate is set.
                if(timesheet.payOnDate == null || timesheet.payOnDate.length() == 0)
                {
                    timesheet.payOnDate = timesheet.payOnDateWeeks.get(0);
                }
                // The cell shows the converted date, while timesheet.payOnDate keeps the raw form
                // that is sent on upload.
                final TimesheetCellDefault payDateCell = new TimesheetCellDefault(this, "Pay Date", EHCAHelper.convertDateFormat(timesheet.payOnDate), timesheet.editPayOnDate, true);

                payDateCell.setListener(new TimesheetCellDefault.TimesheetCellDefaultListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Display strings are built in the same order as payOnDateWeeks, so the
                        // chosen list index maps straight back to the raw date.
                        List<String> displayWeeks = new ArrayList<>();
                        for(String week : timesheet.payOnDateWeeks)
                        {
                            String date = EHCAHelper.convertDateFormat(week);
                            displayWeeks.add(date);
                        }
                        new AlertDialog.Builder(CaptureTimesheetImageActivity.this)
                                .setTitle("Please choose a pay date")
                                .setItems(displayWeeks.toArray(new String[displayWeeks.size()]), new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int index)
                                    {
                                        // The bounds and null checks guard the lookup. Only a
                                        // found date replaces timesheet.payOnDate and refreshes
                                        // the cell.
                                        if(timesheet.payOnDateWeeks != null && timesheet.payOnDateWeeks.size() > index)
                                        {
                                            String date = timesheet.payOnDateWeeks.get(index);

                                            if(date != null)
                                            {
                                                timesheet.payOnDate = date;
                                                String convertedDate = EHCAHelper.convertDateFormat(date);
                                                payDateCell.setValue(convertedDate);
                                            }
                                        }
                                    }
                                }).show();
                    }

                    @Override
                    public void onValueChanged(String newValue)
                    {
                    }
                });
                LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                payDateCell.setLayoutParams(lparams);
                FrameLayout contentView = (FrameLayout) payDateView.getContent();
                contentView.addView(payDateCell, lparams);

                // The initial state mirrors the toggle: the pay date panel is expanded only while
                // quick pay is off.
                payDateView.setExpanded(!timesheet.quickPayFlag, false);
            }
            else
            {
                payDateView.setVisibility(View.GONE);
            }

            timesheetView.setTimesheet(timesheet, false, false, false, null, false, false);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // The camera result path reads photoUri rather than the returned Intent, and the activity
        // may be recreated while the camera is open. The URI must therefore be saved here to reach
        // showPhoto afterwards.
        outState.putParcelable(PHOTO_URI_KEY, photoUri);

        outState.putString(TIMESHEET_KEY, EHCAHelper.soapObjectToString(timesheet));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        // The bitmap itself is not saved, so it is decoded again from the restored URI.
        photoUri = savedInstanceState.getParcelable(PHOTO_URI_KEY);

        String timesheetString = savedInstanceState.getString(TIMESHEET_KEY);
        SoapObject timesheetSoap = EHCAHelper.stringToSoapObject(timesheetString);

        if(timesheetSoap != null)
        {
            timesheet = new Timesheet(timesheetSoap);
        }

        if(photoUri != null)
        {
            showPhoto();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        MenuItem help = menu.add(Menu.NONE, MENU_ITEM_HELP, Menu.NONE, "help").setIcon(R.drawable.icon_help);
        MenuItemCompat.setShowAsAction(help, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int itemId = item.getItemId();
        if(itemId == MENU_ITEM_HELP)
        {
            // Help text comes from the disclaimer looked up by this key. Without one, a plain
            // alert is shown instead of opening ContentActivity.
            Disclaimer disclaimer = EHCAData.getDisclaimerForKey(this, "image_upload_help");
            if(disclaimer != null)
            {
                String title = disclaimer.title;
                String text = disclaimer.text;
                Intent intent = new Intent(this, ContentActivity.class);
                intent.putExtra("title", title);
                intent.putExtra("body", text);
                startActivity(intent);
            }
            else
            {
                EHCAHelper.showAlertDialog(this, "Sorry", "Help not currently available", true);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void onChooseImagePressed(View view)
    {
        chooser = ImageChooserDialogFragment.newInstance(this);
        chooser.show(getSupportFragmentManager(), "chooser");
    }

    @Override
    public void startCameraIntent(ImageChooserDialogFragment dialogFragment)
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // An empty MediaStore row is inserted first, so the camera app writes its image to a known
        // URI. Request code 2 marks this path in onActivityResult.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.TITLE, "temp.jpg");
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, 2);
    }

    @Override
    public void startImagePickerIntent(ImageChooserDialogFragment imageChooserDialogFragment)
    {
        // Request code 3 marks this path; the picked image's URI comes back in the result Intent.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Non-OK results are ignored, which leaves any earlier photo in place. For code 2,
        // photoUri was set before launch; for code 3, it is replaced by the returned URI.
        if(resultCode == RESULT_OK)
        {
            if(requestCode == 2)
            {
                showPhoto();
            }
            else if(requestCode == 3)
            {
                photoUri = data.getData();
                showPhoto();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reads the file path and MediaStore orientation for the URI, takes a rotation from EXIF,
     * decodes a downsampled bitmap, and rotates it upright. It throws if the query yields no
     * usable row or the file cannot be opened, and showPhoto handles that failure.
     */
    private static Bitmap decodeAndScaleBitmap(Context context, Uri uri) throws IOException
    {
        Cursor cursor = null;
        String path;
        int cursorOrientation;
        try
        {
            String[] columns = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.ORIENTATION};
            cursor = context.getContentResolver().query(uri, columns, null, null, null);
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            cursorOrientation = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.ORIENTATION));
        }
        finally
        {
            // Closed in finally, so the cursor is released even when getColumnIndexOrThrow throws
            // on a missing column.
            if(cursor != null && !cursor.isClosed())
            {
                cursor.close();
            }
        }

        // EXIF read failures are logged and leave the orientation at normal, so a bad path costs
        // only the rotation, not the image.
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        if(path != null)
        {
            try
            {
                ExifInterface exif = new ExifInterface(path);
                orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            }
            catch(IOException e)
            {
                Log.e("CaptureTimesheetImageActivity", "Error creating bitmap", e);
            }
        }

        int rotation = 0;
        // Orientation values other than the four listed, such as mirrored ones, leave rotation at
        // 0.
        switch(orientation)
        {
            case ExifInterface.ORIENTATION_NORMAL:
                rotation = 0;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotation = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotation = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotation = 270;
                break;
        }

        // The larger of the EXIF and MediaStore angles is used, so either source can supply the
        // rotation. EXIF 90 with a column value of 0 gives 90; EXIF normal with a column value of
        // 270 gives 270.
        rotation = Math.max(rotation, cursorOrientation);

        ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(uri, "r");
        FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only the dimensions into options. The same descriptor is then
        // decoded for real with the computed sample size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        int srcWidth = 1200;
        int srcHeight = 1200;
        // 1200 by 1200 is the target. The decoded bitmap stays at least that large in each
        // dimension when the source allows.
        options.inSampleSize = calculateInSampleSize(options, srcWidth, srcHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);
        parcelFileDescriptor.close();
        if(rotation > 0)
        {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            // Creates a rotated copy of the bitmap; for 90 or 270 degrees, width and height swap.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        return bitmap;
    }

    /**
     * Example with a 4000x3000 image and a 1200x1200 target: the halves are 2000x1500. A size of 1
     * passes both checks and doubles to 2; then 1500/2 = 750 is below 1200, so the result is 2 and
     * the decode is 2000x1500. An image of 1000x800 is not larger than the target and keeps 1.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight)
    {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if(height > reqHeight || width > reqWidth)
        {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth)
            {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private void showPhoto()
    {
        try
        {
            // The view is cleared before recycling, so it never draws a recycled bitmap.
            imageView.setImageBitmap(null);
            if(bitmap != null)
            {
                bitmap.recycle();
                bitmap = null;
            }

            bitmap = decodeAndScaleBitmap(this, photoUri);
        }
        catch(Exception e)
        {
            Log.e("CaptureTimesheetImageActivity", "Error creating Bitmap from camera result", e);
            Toast infoDisplay = Toast.makeText(this, "Error getting image from camera. If this error persists, try a different camera application.", Toast.LENGTH_LONG);
            infoDisplay.show();

            if(bitmap != null)
            {
                bitmap.recycle();
                bitmap = null;
            }
        }

        imageView.setImageBitmap(bitmap);
    }

    public void submitTimesheetPressed(View view)
    {
        String timesheetNumber = "";
        boolean timesheetIsVerified = false;

        // The button is disabled up front to block repeat taps. It is re-enabled on each
        // validation failure and on upload failure; on success the screen finishes instead.
        submitTimesheetButton.setEnabled(false);

        if(!EHCAHelper.isEmpty(timesheetNumberField) && timesheetNumberField.getText() != null)
        {
            // Requires exactly seven characters, all digits: "1234567" passes, while "123456" and
            // "12a4567" fail.
            if(timesheetNumberField.getText().toString().length() == 7)
            {
                timesheetNumber = timesheetNumberField.getText().toString();

                // Check that it is numeric
                timesheetIsVerified = timesheetNumber.matches("[0-9]+");
            }
        }

        if(!timesheetIsVerified)
        {
            EHCAHelper.showAlertDialog(this, "Error", "You must enter a valid timesheet number.", true);
            submitTimesheetButton.setEnabled(true);
        }
        else if(bitmap == null)
        {
            EHCAHelper.showAlertDialog(this, "Error", "You must select an image.", true);
            submitTimesheetButton.setEnabled(true);
        }
        else
        {
            boolean quickPay = timesheet.quickPayFlag;
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The bitmap, already downsampled by decodeAndScaleBitmap, is sent as JPEG at quality
            // 80, base64-encoded for the SOAP call.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
            byte[] bitmapBytes = byteArrayOutputStream.toByteArray();
            String imageBase64 = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);

            try
            {
                submitTimesheetButton.setEnabled(false);
                loadingDialog = EHCAHelper.showProgressDialog(this, "Submitting Request...", false);
                EHCANetworkManager.from(this).setListener(new EHCANetworkManager.EHCANetworkListener()
                {
                    @Override
                    public void onSuccess(Object result)
                    {
                        Intent intent = new Intent(CaptureTimesheetImageActivity.this, ReceiptActivity.class);
                        UploadTimesheetFile timesheetResponse = (UploadTimesheetFile) result;
                        intent.putExtra("receiptExtra", timesheetResponse.receiptNumber);

                        // The timesheet returned by the server is stored under the same key that
                        // onCreate reads, replacing the copy this screen was given.
                        String timesheetString = EHCAHelper.soapObjectToString(timesheetResponse.timesheet);
                        EHCAHelper.dataHolder.put("timesheetExtra", timesheetString);

                        startActivity(intent);

                        finish();
                    }

                    @Override
                    public void onFailure(Exception faillure)
                    {
                        // Re-enabling the button lets the user retry with the same photo and
                        // number.
                        loadingDialog.dismiss();
                        submitTimesheetButton.setEnabled(true);
                    }
                }).UploadTimesheetImageAsync(EHCAData.getCurrentAuthenticationToken(this), timesheet.daysheetsReference, timesheetNumber, imageBase64, quickPay, timesheet.payOnDate);
            }
            catch(Exception e)
            {
                // Catches errors thrown while starting the request, as distinct from failures
                // reported through onFailure.
                Log.e("CaptureTimesheetImageActivity", "NetworkManager error", e);
                loadingDialog.dismiss();
                submitTimesheetButton.setEnabled(true);
            }
        }
    }
}
