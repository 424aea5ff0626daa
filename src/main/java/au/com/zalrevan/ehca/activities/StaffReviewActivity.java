/*
 * Loads a timesheet held as a SOAP string in the shared EHCAHelper.dataHolder map and lets the
 * staff member edit it and its supporting photos. onCreate rebuilds the Timesheet, seeds the
 * sleepover state in SOData under its daysheetsReference, and wires the editable view and the
 * photo grid. readyPressed checks the sleepovers and the photo rule, writes the edited copy back
 * under the same "timesheetExtra" key, and starts the next review screen. onActivityResult closes
 * this screen once that review returns RESULT_OK, and adds each photo the camera returns to the
 * grid.
 */
package au.com.zalrevan.ehca.activities;

import android.content.Intent;
import android.os.Bundle;

import au.com.zalrevan.ehca.databinding.ActivityStaffReviewBinding;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.utils.SOData;
import au.com.zalrevan.ehca.utils.TimesheetAttachmentFileHelper;
import au.com.zalrevan.ehca.utils.TimesheetAttachmentImage;
import au.com.zalrevan.ehca.views.ImageAttachmentGridView;

import com.FensaLio.WebServices.Service1.Timesheet;

import org.ksoap2.serialization.SoapObject;

/**
 * The staff edit the timesheet from EHCAHelper.dataHolder here, with its supporting photos, and
 * then pass it on for self-authorisation or client review. A RESULT_OK from there is passed back.
 */
public class StaffReviewActivity extends BaseActivity {

    /**
     * Identifies the review screen's result in onActivityResult, where it is told apart from
     * CAMERA_REQUEST, the code used for the camera.
     */
    private static final int REVIEW_REQUEST_CODE = 6;

    private ActivityStaffReviewBinding binding;
    private Timesheet timesheet;
    private ImageAttachmentGridView.ImageAdapter<TimesheetAttachmentImage> attachmentAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStaffReviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SoapObject timesheetSoap = EHCAHelper.stringToSoapObject(EHCAHelper.dataHolder.get("timesheetExtra"));
        // When the held string gives no SoapObject, the screen closes at once and sets no result.
        if (timesheetSoap == null) {
            finish();
            return;
        }
        timesheet = new Timesheet(timesheetSoap);
        // The form starts from the timesheet's own sleepover, and of its extra sleepovers none is
        // selected and only the first can be: checking one enables the next.
        SOData.getInstance().setIsSleepoverSelected(timesheet.daysheetsReference, timesheet.sleepover);
        // For example, with addSOCs of 3, indices 0, 1 and 2 all start unchecked, and only index 0
        // starts enabled.
        for (int i = 0; i < timesheet.addSOCs; i++) {
            SOData.setASOState(timesheet.daysheetsReference, i, false);
            SOData.setEnabledState(timesheet.daysheetsReference, i, i == 0);
        }
        binding.editableTimesheetView.setTimesheet(timesheet, null, true, true, null, true);

        // Supporting photos are kept encrypted per timesheet until the upload sends them.
        attachmentAdapter = new ImageAttachmentGridView.ImageAdapter<>(this, new ImageAttachmentGridView.ImageAttachmentGridViewListener<TimesheetAttachmentImage>() {
            @Override
            public void imagePressed(TimesheetAttachmentImage attachment, int position) {
            }

            @Override
            public void deleteButtonPressed(TimesheetAttachmentImage attachment) {
                // The grid is refilled from the stored files rather than losing one item, so what
                // it shows matches what is still saved for this timesheet.
                TimesheetAttachmentFileHelper.deleteTempFile(StaffReviewActivity.this, timesheet.timesheetID, attachment.getFilename());
                attachmentAdapter.setItems(TimesheetAttachmentFileHelper.loadAttachmentFiles(StaffReviewActivity.this, timesheet.timesheetID));
            }
        }, false);
        // When attachments are not allowed, the adapter stays empty but is still given to the
        // view.
        if (timesheet.allowTimesheetAttachments)
            attachmentAdapter.setItems(TimesheetAttachmentFileHelper.loadAttachmentFiles(this, timesheet.timesheetID));
        binding.editableTimesheetView.setAttachmentAdapter(attachmentAdapter);
        binding.editableTimesheetView.setOnClickAddPhoto(v ->
                startActivityForResult(new Intent(this, EHCACameraActivity.class), CAMERA_REQUEST));

        binding.readyForAuthoriserButton.setOnClickListener(v -> readyPressed());
    }

    private void readyPressed() {
        // The edited copy comes from the view; the `timesheet` field keeps the loaded one, and its
        // ID still names the photo folder.
        Timesheet edited = binding.editableTimesheetView.getTimesheet();
        // The uploads and the review screens read the extra sleepovers from SOData.
        SOData.getInstance().setAdditionalSC(edited.daysheetsReference, binding.editableTimesheetView.getAdditionalSC(),
                binding.editableTimesheetView.isSleepoverSelected());
        // On a failed check, nothing is put back in dataHolder and the screen stays open, but
        // SOData already holds the form's sleepover choices.
        if (!SOData.getInstance().isSleepoverValid(edited)) {
            EHCAHelper.showAlertDialog(this, "Error", "Please check your sleepover times.", true);
            return;
        }
        // A photo is demanded only when both flags are set, and the count is what the grid holds,
        // e.g. 0 photos with both flags true shows the error.
        if (edited.allowTimesheetAttachments && edited.timesheetAttachmentsRequired && attachmentAdapter.getCount() == 0) {
            EHCAHelper.showAlertDialog(this, "Error", "You must attach a supporting photo.", true);
            return;
        }

        // This overwrites the loaded copy, so the key keeps the edited timesheet even if the user
        // backs out of the next screen.
        EHCAHelper.dataHolder.put("timesheetExtra", EHCAHelper.soapObjectToString(edited));
        Class<?> next = edited.allowSelfAuthorisation ? SelfAuthReviewActivity.class : ClientReviewActivity.class;
        startActivityForResult(new Intent(this, next), REVIEW_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or review screen leaves this screen as it is.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == REVIEW_REQUEST_CODE) {
            // The review screen's data intent is passed on unchanged, so the caller sees its
            // extras.
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == CAMERA_REQUEST && data != null) {
            // The camera's image and coordinate strings are saved under this timesheet's ID; when
            // the helper returns null, the grid is left unchanged.
            TimesheetAttachmentImage image = TimesheetAttachmentFileHelper.saveTimesheetAttachment(this, timesheet.timesheetID,
                    data.getStringExtra(EHCACameraActivity.IMAGE_DATA_EXTRA), data.getStringExtra(EHCACameraActivity.COORDINATE_DATA_EXTRA));
            if (image != null)
                attachmentAdapter.add(image);
        }
    }
}
