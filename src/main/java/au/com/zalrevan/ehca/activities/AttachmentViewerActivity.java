package au.com.zalrevan.ehca.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import au.com.zalrevan.ehca.databinding.ActivityAttachmentImageViewBinding;
import au.com.zalrevan.ehca.utils.EHCARecordOfCareDataHelper;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/**
 * Shows a care record attachment stored encrypted on the device: an image with a rotate button,
 * or a PDF. The result is RESULT_OK, or RESULT_ERROR when the file cannot be shown.
 */
public class AttachmentViewerActivity extends BaseActivity {

    /** Lower-case file types shown as images. Callers accept "pdf" separately. */
    public static final List<String> ACCEPTED_IMAGE_TYPES = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp");
    public static final int RESULT_ERROR = 2;

    private static final String DISPLAY_NAME_EXTRA = "displayName";
    private static final String FILE_TYPE_EXTRA = "fileType";
    private static final String FILE_PATH_EXTRA = "filePath";
    private static final String DAYSHEET_REFERENCE_EXTRA = "daysheetReference";

    private ActivityAttachmentImageViewBinding binding;

    public static Intent getIntentForCareRecordAttachment(Context context, String displayName, String fileType,
                                                          String filePath, String daysheetReference) {
        Intent intent = new Intent(context, AttachmentViewerActivity.class);
        intent.putExtra(DISPLAY_NAME_EXTRA, displayName);
        intent.putExtra(FILE_TYPE_EXTRA, fileType);
        intent.putExtra(FILE_PATH_EXTRA, filePath);
        intent.putExtra(DAYSHEET_REFERENCE_EXTRA, daysheetReference);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAttachmentImageViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getIntent().getStringExtra(DISPLAY_NAME_EXTRA));
        setResult(RESULT_OK);

        try {
            // The helper stores the attachment's base64 text encrypted with the daysheet
            // reference as entity.
            EHCARecordOfCareDataHelper helper = new EHCARecordOfCareDataHelper(this, getIntent().getStringExtra(DAYSHEET_REFERENCE_EXTRA));
            byte[] data = Base64.decode(helper.readEncryptedData(new File(getIntent().getStringExtra(FILE_PATH_EXTRA))), Base64.DEFAULT);

            if (ACCEPTED_IMAGE_TYPES.contains(getIntent().getStringExtra(FILE_TYPE_EXTRA).toLowerCase())) {
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null)
                    throw new IOException("attachment is not a readable image");
                binding.attachmentPdfView.setVisibility(View.GONE);
                binding.attachmentImageView.setImageBitmap(bitmap);
                binding.rotateButton.setOnClickListener(v ->
                        binding.attachmentImageView.setRotation((binding.attachmentImageView.getRotation() + 90) % 360));
            } else {
                binding.attachmentImageView.setVisibility(View.GONE);
                binding.rotateButton.setVisibility(View.GONE);
                binding.attachmentPdfView.fromBytes(data).onError(t -> showError(t)).load();
            }
        } catch (Exception e) {
            showError(e);
        }
    }

    private void showError(Throwable t) {
        Log.e("AttachmentViewerActivity", "error displaying attachment", t);
        setResult(RESULT_ERROR);
        finish();
    }
}
