/*
 * Shows one care record for viewing or editing and sends the edits to a background save service
 * when the user leaves. The original record and a mutable copy arrive as serialized SOAP strings
 * in the fragment arguments or saved state; the original is kept for comparison and for attachment
 * lookups, and every UI listener writes into the copy. Each edit path calls setHasBeenModified,
 * which also recomputes whether the remarks meet the mandatory rule. Photo and gallery results are
 * recorded in needsUpdateForCareRecord and applied in onResume. onResume also compares elapsed
 * time against the 15-minute timer written in onCreate and onPause. onBackPressed decides whether
 * to block the exit, save and finish, or ask about missing remarks.
 */
package au.com.zalrevan.ehca.fragments;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Pair;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.activities.AttachmentViewerActivity;
import au.com.zalrevan.ehca.activities.BaseActivity;
import au.com.zalrevan.ehca.activities.ContentActivity;
import au.com.zalrevan.ehca.activities.EHCACameraActivity;
import au.com.zalrevan.ehca.activities.ImageGalleryActivity;
import au.com.zalrevan.ehca.activities.MainActivity;
import au.com.zalrevan.ehca.utils.AttachmentType;
import au.com.zalrevan.ehca.utils.BackgroundRequestService;
import au.com.zalrevan.ehca.utils.CallbackLinkSpan;
import au.com.zalrevan.ehca.utils.CanSubmitCareRecordSurveyAnswersKt;
import au.com.zalrevan.ehca.utils.CareRecordLocalImage;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.utils.EHCARecordOfCareDataHelper;
import au.com.zalrevan.ehca.views.CareRecordAcknowledgementRadioGroup;
import au.com.zalrevan.ehca.views.CareRecordFieldView;
import au.com.zalrevan.ehca.views.ImageAttachmentGridView;
import au.com.zalrevan.ehca.views.NoteExpandableView;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.CareRecord;
import com.FensaLio.WebServices.Service1.CareRecordAttachment;
import com.FensaLio.WebServices.Service1.CareWorkerRemarksSetting;
import com.FensaLio.WebServices.Service1.Disclaimer;
import com.FensaLio.WebServices.Service1.RatingAnswer;
import com.FensaLio.WebServices.Service1.RatingQuestion;
import com.FensaLio.WebServices.Service1.VectorCareRecordField;
import com.FensaLio.WebServices.Service1.VectorCareWorkerRemarksSetting;
import com.FensaLio.WebServices.Service1.VectorRatingQuestion;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.ksoap2.serialization.SoapObject;

/**
 * Also acts as the link-span callback for URLs in the note text; see onClick(String).
 */
public class CareRecordFragment extends BaseFragment implements CallbackLinkSpan.Callback {

    /**
     * These keys are shared by createArgumentsBundle, onSaveInstanceState and onCreate, so saved
     * state and fresh arguments are parsed by the same code.
     */
    public static final String REMARKSMAXCHARS_EXTRA            = "REMARKSMAXCHARS_EXTRA";
    public static final String CARERECORD_EXTRA                 = "CARERECORD_EXTRA";
    public static final String CARERECORD_EXTRA_MODIFIED        = "CARERECORD_EXTRA_MODIFIED";
    public static final String CAREWORKERREMARKS_EXTRA          = "CAREWORKERREMARKS_EXTRA";
    public static final String DAYSHEETREF_EXTRA                = "DAYSHEETREF_EXTRA";
    public static final String CARE_RECORD_READ_ONLY            = "CARE_RECORD_READ_ONLY";
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 12;
    /**
     * 15 * 60 * 1000 = 900,000 ms, the gap between pause and resume after which hasScreenTimedOut
     * reports true.
     */
    private static final long PAGE_REFRESH_DELAY            = 15 * 60 * 1000L;

    /**
     * Unbound and cleared in onPause if set; nothing in this class assigns it.
     */
    private ServiceConnection serviceConnection = null;
    /**
     * The loading dialog is added to the child fragment manager under this tag, so
     * onActivityCreated can find it again after the fragment is recreated.
     */
    private static final String LOADING_DIALOG_TAG = "careRecordFragmentLoadingDialog";
    private DialogFragment loadingDialog = null;

    /**
     * Request codes that onActivityResult uses to tell the camera, gallery and attachment-viewer
     * results apart.
     */
    private static final int CAMERA_REQUEST = 1;
    private static final int GALLERY_REQUEST = 2;
    private static final int ATTACHMENT_REQUEST = 3;

    /**
     * True once the user has changed something; saveCareRecord only submits when this is set.
     */
    private boolean hasBeenModified = false;
    /**
     * Set when the arguments or saved state held a separate modified record, so onViewCreated can
     * mark the screen modified again after updateData resets the flag.
     */
    private boolean initialDataIncludesChanges = false;
    /**
     * Recomputed on every setHasBeenModified call; onBackPressed reads it to choose between saving
     * and the missing-remarks dialog.
     */
    private boolean hasValidRemarks = false;
    /**
     * Holds a noteID and a "mark modified" flag that onActivityResult or a photo download sets,
     * and that onResume consumes when the id matches the record; -1 stands for nothing pending.
     */
    private Pair<Long, Boolean> needsUpdateForCareRecord = new Pair<Long, Boolean>((long) -1, false);

    /**
     * careRecord is the record as received and is never edited here; mutableCareRecord receives
     * all edits, and the two are passed together to generateSubmissionCareRecord.
     */
    private CareRecord careRecord;
    private CareRecord mutableCareRecord;
    private VectorCareWorkerRemarksSetting careWorkerRemarksSetting;
    private int maxRemarksChars;
    private String daySheetRef;
    private boolean readOnly;

    private ScrollView       container;
    private TextView         title;
    private CareRecordFieldView careRecordFieldView;
    private View              careRecordFieldDivider;
    private EditText         remarksInput;
    private TextView         remarksTitle;
    private LinearLayout     remarksContainer;
    private CareRecordAcknowledgementRadioGroup acknowledgmentToggle;
    private NoteExpandableView noteExpandableView;
    private ImageAttachmentGridView.ImageAdapter imageAdapter;
    /**
     * The first note attachment, shown as the link button; it stays null when the record has no
     * note attachments, and updateData then hides the button.
     */
    private CareRecordAttachment firstLinkAttachment;
    private Button           careRecordLink;
    private ImageChooserDialogFragment imageDialogChooser;
    /**
     * Set by setCareWorkerRemarksSetting from the setting that matches the selected response;
     * setHasBeenModified reads it to judge remarks validity.
     */
    private boolean          isRemarksTextMandatory;
    private EHCARecordOfCareDataHelper dataHelper;
    private LinearLayout surveyContainer;


    /**
     * Returns null when the care record cannot be serialized, so callers must check before passing
     * the result to newInstance. The modified record is only stored when one is given, and
     * onCreate uses its presence to restore unsaved edits.
     */
    public static Bundle createArgumentsBundle(@NonNull CareRecord careRecord,
              VectorCareWorkerRemarksSetting careWorkerRemarksSetting, int maxRemarksChars, String daySheetRef, boolean readOnly,
                                            @Nullable CareRecord mutableCareRecord) {


        String careRecordString = EHCAHelper.soapObjectToString(careRecord);
        if (careRecordString == null) {
            return null;
        }

        Bundle args = new Bundle();
        args.putString(CAREWORKERREMARKS_EXTRA, EHCAHelper.soapObjectToString(careWorkerRemarksSetting));
        args.putString(CARERECORD_EXTRA, careRecordString);
        args.putInt(REMARKSMAXCHARS_EXTRA, maxRemarksChars);
        args.putString(DAYSHEETREF_EXTRA, daySheetRef);
        args.putBoolean(CARE_RECORD_READ_ONLY, readOnly);
        if (mutableCareRecord != null) {
            args.putString(CARERECORD_EXTRA_MODIFIED, EHCAHelper.soapObjectToString(mutableCareRecord));
        }
        return args;
    }

    public static CareRecordFragment newInstance(Bundle args) {

        CareRecordFragment fragment = new CareRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Starts the page timer, then rebuilds all state from saved state when it exists, because
     * onSaveInstanceState writes the same keys as the arguments.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        EHCAData.setCareRecordTimerStartTime(getContext(), System.currentTimeMillis());
        Bundle args = (savedInstanceState == null)
                      ? getArguments()
                      : savedInstanceState;

        if (args != null) {
            daySheetRef = args.getString(DAYSHEETREF_EXTRA);
            String careRecordString = args.getString(CARERECORD_EXTRA);
            boolean careRecordReadOnly = args.getBoolean(CARE_RECORD_READ_ONLY);
            String careWorkerRemarksSettingString = args.getString(CAREWORKERREMARKS_EXTRA);
            maxRemarksChars = args.getInt(REMARKSMAXCHARS_EXTRA);
            SoapObject soapCareRecord = EHCAHelper.stringToSoapObject(careRecordString);
            SoapObject soapCareWorkerRemarksSettings = EHCAHelper.stringToSoapObject(careWorkerRemarksSettingString);
            // All four values must be present, with a nonzero character limit; otherwise
            // dataHelper, careRecord and mutableCareRecord stay null and later view setup depends
            // on them.
            if (soapCareRecord != null && daySheetRef != null &&
                    careWorkerRemarksSettingString != null && maxRemarksChars != 0) {
                dataHelper = new EHCARecordOfCareDataHelper(getActivity().getApplicationContext(), daySheetRef);
                careRecord = new CareRecord(soapCareRecord);
                // The copy starts as a clone so that edits never touch careRecord; it is replaced
                // below when a modified version was stored.
                mutableCareRecord = EHCARecordOfCareDataHelper.cloneCareRecord(careRecord);
                careWorkerRemarksSetting = new VectorCareWorkerRemarksSetting(soapCareWorkerRemarksSettings);
                readOnly = careRecordReadOnly;
                if (careRecord.careRecordNoteAttachmentCount != 0) {
                    firstLinkAttachment = careRecord.careRecordNoteAttachments.firstElement();
                }
                // onSaveInstanceState always writes this key while a mutable copy exists, so after
                // a state restore with a parsable copy, initialDataIncludesChanges is set and the
                // screen comes back marked as modified.
                String modifiedCarerecordString = args.getString(CARERECORD_EXTRA_MODIFIED);
                if (modifiedCarerecordString != null) {
                    SoapObject modifiedSoapCareRecord = EHCAHelper.stringToSoapObject(modifiedCarerecordString);
                    if (modifiedSoapCareRecord != null) {
                        mutableCareRecord = new CareRecord(modifiedSoapCareRecord);
                        initialDataIncludesChanges = true;
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        if (careRecord != null && careRecord.careRecordPageTitle != null) {
            ((BaseActivity)getActivity()).getSupportActionBar().setTitle(careRecord.careRecordPageTitle);
        }
        // Picks up a loading dialog that outlived a recreation, so setLoading(false) can still
        // dismiss it.
        Fragment loadingFragment = getChildFragmentManager().findFragmentByTag(LOADING_DIALOG_TAG);
        if (loadingFragment instanceof DialogFragment) {
            loadingDialog = (DialogFragment) loadingFragment;
        }
    }

    /**
     * Handles two things on return: a timeout check against the stored timer, and any photo change
     * recorded by onActivityResult, which runs before onResume when an activity result arrives.
     */
    @Override
    public void onResume() {

        super.onResume();
        // hasScreenTimedOut compares now against the time written in onPause; after, for example,
        // 16 minutes away (960,000 ms > 900,000 ms), MainActivity is brought forward with
        // CLEAR_TOP.
        if (hasScreenTimedOut()) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getActivity().startActivity(intent);
        }

        // The pending pair only applies when its id matches this record's noteID; the flag is true
        // for camera or gallery results and false for a photo that was only downloaded for
        // viewing.
        if ((long) getNeedsUpdateForCareRecord().first == careRecord.noteID) {
            if ((boolean) getNeedsUpdateForCareRecord().second) {
                setHasBeenModified(true);
            }
            updateImageAttachmentData();
            // Resetting to -1 makes sure the same pending update is applied only once.
            setNeedsUpdateForCareRecord(new Pair<Long, Boolean>((long) -1, false));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_care_record, container, false);
    }

    /**
     * Collapses or resets the note view whenever pager visibility changes; the null check covers
     * calls made before onViewCreated has run.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (noteExpandableView != null) {
            noteExpandableView.resetNoteView();
        }
    }

    /**
     * Pushes the mutable record into every section, hides the sections that have no content, and
     * ends by clearing the modified flag, because setting the remarks text here is not a user
     * edit.
     */
    public void updateData() {

        // Clears the field view before refilling it, so fields from an earlier call do not remain
        // when the record now has none.
        careRecordFieldView.setCareRecordFields(new VectorCareRecordField());
        if (mutableCareRecord.careRecordFields != null && !mutableCareRecord.careRecordFields.isEmpty()) {
            careRecordFieldView.setCareRecordFields(mutableCareRecord.careRecordFields);
            careRecordFieldDivider.setVisibility(View.VISIBLE);
        }
        else {
            careRecordFieldView.setVisibility(View.GONE);
            careRecordFieldDivider.setVisibility(View.GONE);
        }

        careRecordLink.setText(null);
        if (firstLinkAttachment != null) {
            careRecordLink.setText(firstLinkAttachment.attachmentDisplayName);
        } else {
            careRecordLink.setVisibility(View.GONE);
        }

        if (mutableCareRecord.careRecordNote != null && !mutableCareRecord.careRecordNote.isEmpty()) {
            noteExpandableView.setNoteText(mutableCareRecord.careRecordNote, this);
        } else {
            noteExpandableView.setNoteText("", this);
            noteExpandableView.setVisibility(View.GONE);
        }

        title.setText(mutableCareRecord.careRecordTitle);
        // This triggers the remarks TextWatcher, which copies the text back into the record but
        // does not mark it modified, because the input does not have focus.
        remarksInput.setText(mutableCareRecord.careWorkerRemarks);
        // Must run before setHasBeenModified below, since that call reads isRemarksTextMandatory,
        // which this method sets.
        setCareWorkerRemarksSetting(mutableCareRecord.careRecordResponseID);
        acknowledgmentToggle.setSelectedIndex(mutableCareRecord.careRecordResponseID);
        updateImageAttachmentData();
        setHasBeenModified(false);
    }

    /**
     * Binds views and wires every edit path to mutableCareRecord. The order at the end matters:
     * survey rows and data are filled first, then the modified flag is restored, because
     * updateData clears it.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        container = view.findViewById(R.id.root_container);
        noteExpandableView = view.findViewById(R.id.care_record_note_expandable_view);
        ImageAttachmentGridView imageAttachmentGridView = view.findViewById(R.id.care_record_attachments_grid_view);
        acknowledgmentToggle = view.findViewById(R.id.care_record_acknowledgement_toggle);
        remarksInput = view.findViewById(R.id.care_record_remarks_input);
        remarksTitle = view.findViewById(R.id.care_record_remarks_title);
        remarksContainer = view.findViewById(R.id.care_record_remarks_view);
        careRecordLink = view.findViewById(R.id.care_record_link);
        title = view.findViewById(R.id.care_record_title);
        ImageView cameraButton = view.findViewById(R.id.care_record_camera_button);

        // Enables CHANGING and DISAPPEARING animations on the root layout, so sections hidden by
        // updateData or by remarks visibility animate out.
        final ViewGroup root = view.findViewById(R.id.care_record_root_view);
        LayoutTransition rootTransition = root.getLayoutTransition();
        rootTransition.enableTransitionType(LayoutTransition.CHANGING);
        rootTransition.enableTransitionType(LayoutTransition.DISAPPEARING);

        careRecordFieldView = view.findViewById(R.id.care_record_field_container);
        careRecordFieldDivider = view.findViewById(R.id.care_record_field_divider);
        surveyContainer = container.findViewById(R.id.survey_container);
        // readOnly is passed to the adapter here, so it must already be set by onCreate.
        imageAdapter = new ImageAttachmentGridView.ImageAdapter(getContext(),
            new ImageAttachmentGridView.ImageAttachmentGridViewListener<CareRecordLocalImage>() {
            @Override
            public void deleteButtonPressed(CareRecordLocalImage attachment) {
                dataHelper.unlinkPhotoToCareRecord(attachment.getName(), mutableCareRecord);
                setHasBeenModified(true);
                updateImageAttachmentData();
            }

            @Override
            public void imagePressed(final CareRecordLocalImage attachment, int position) {
                setLoading(true, "Loading Attachment");
                if (attachment.isDoesExist()) {
                    startAttachmentViewerActivity(attachment.getName(), "jpg", attachment.getFile().getAbsolutePath());
                }
                else {
                    CareRecordAttachment careRecordAttachment = dataHelper
                        .attachemtnForLocalAttachment(attachment, mutableCareRecord);
                    if (careRecordAttachment != null) {
                        dataHelper.fetchAttachmentFromServer(careRecordAttachment.attachmentID,
                            mutableCareRecord.recordOfCareID, mutableCareRecord.noteID,
                            AttachmentType.PHOTO, mutableCareRecord,
                            new EHCANetworkManager.EHCANetworkListener() {
                                @Override
                                public void onSuccess(Object object) {
                                    File file = (File) object;
                                    if (file != null) {
                                        // A downloaded photo changes the local files but not the
                                        // record, so the pending flag is false: onResume refreshes
                                        // the grid without marking the record modified.
                                        setNeedsUpdateForCareRecord(new Pair<Long, Boolean>((long)mutableCareRecord.noteID, false));
                                        startAttachmentViewerActivity(attachment.getName(), "jpg", file.getAbsolutePath());
                                    }
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    setLoading(false, "");
                                    Toast.makeText(getActivity(), "There was an issue displaying this attachment", Toast.LENGTH_SHORT).show();
                                    Log.e("CareRecordFragment", "error loading photo", e);
                                }
                            });
                    }
                    else {
                        setLoading(false, "");
                        Toast.makeText(getActivity(), "There was an issue displaying this attachment", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, readOnly);

        imageAttachmentGridView.setImageAdapter(imageAdapter);
        // Caps remarks input at maxRemarksChars characters; onCreate only accepts a nonzero value,
        // so the filter always has a real limit.
        InputFilter[] fArray = new InputFilter[1];
        fArray[0] = new InputFilter.LengthFilter(maxRemarksChars);
        remarksInput.setFilters(fArray);

        careRecordLink.setOnClickListener(new View.OnClickListener() {
            // Only image types accepted by the viewer and "pdf" are opened, compared in lower
            // case. A cached file is used when getLinkAttachmentFile returns one; otherwise the
            // file is fetched from the server, and any exception thrown along the way ends in the
            // same error toast.
            @Override
            public void onClick(View v) {

                //check if the file is supported by the app
                if (!(AttachmentViewerActivity.ACCEPTED_IMAGE_TYPES.contains(firstLinkAttachment.attachmentFileType.toLowerCase()) ||
                    "pdf".equals(firstLinkAttachment.attachmentFileType.toLowerCase()))) {
                    Toast.makeText(getActivity(), R.string.attachment_type_not_supported_toast, Toast.LENGTH_SHORT).show();
                    setLoading(false, "");
                    return;
                }
                setLoading(true, "Loading Attachment");
                try {
                    File linkAttachment = dataHelper.getLinkAttachmentFile(firstLinkAttachment);
                    if (linkAttachment == null) {
                        dataHelper.fetchAttachmentFromServer(firstLinkAttachment.attachmentID,
                            mutableCareRecord.recordOfCareID, mutableCareRecord.noteID,
                            AttachmentType.LINK, mutableCareRecord,
                            new EHCANetworkManager.EHCANetworkListener() {
                                @Override
                                public void onSuccess(Object object) {
                                    File file = (File) object;
                                    if (file != null) {
                                        startAttachmentViewerActivity(firstLinkAttachment.attachmentDisplayName,
                                            firstLinkAttachment.attachmentFileType, file.getAbsolutePath());
                                    }
                                }

                                @Override
                                public void onFailure(Exception e) {
                                    Toast.makeText(getActivity(), R.string.error_loading_attachment_toast, Toast.LENGTH_SHORT).show();
                                    setLoading(false, "");
                                    Log.e("RecordOfCareActivity",
                                        "error loading attachment", e);
                                }
                            });
                    } else {
                        startAttachmentViewerActivity(firstLinkAttachment.attachmentDisplayName,
                            firstLinkAttachment.attachmentFileType, linkAttachment.getAbsolutePath());
                    }
                } catch (Exception e) {
                    Toast.makeText(getActivity(), R.string.error_loading_attachment_toast, Toast.LENGTH_SHORT).show();
                    setLoading(false, "");
                    Log.e("RecordOfCareActivity", "error loading attachment", e);
                }
            }
        });

        remarksInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {}
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {}
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The record always mirrors the text, but only edits made while the input has
                // focus count as user changes; this keeps the programmatic setText in updateData
                // from marking the record modified.
                mutableCareRecord.careWorkerRemarks = s.toString();
                if (getActivity().getCurrentFocus() == remarksInput) {
                    setHasBeenModified(true);
                }
            }
        });

        acknowledgmentToggle.setListener(new CareRecordAcknowledgementRadioGroup.AcknowledgementListener() {
            @Override
            public void buttonSelected(int responseId) {
                mutableCareRecord.careRecordResponseID = responseId;
                setCareWorkerRemarksSetting(responseId);
                acknowledgmentToggle.setSelectedIndex(responseId);
                setHasBeenModified(true);
            }
        });

        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offers camera or gallery. The camera path starts at once if permission is held.
                // If permission has not been denied before, an explanation dialog is shown and the
                // request follows its OK button; otherwise the permission is requested directly,
                // and the result comes back through onRequestPermissionsResult.
                imageDialogChooser = ImageChooserDialogFragment.newInstance(new ImageChooserDialogFragment.ImageChooserListener() {
                    @Override
                    public void startCameraIntent(ImageChooserDialogFragment dialog) {
                        if (EHCAHelper.hasCameraPermission(getContext())) {
                            CareRecordFragment.this.startCameraIntent();
                        }
                        else if (!EHCAHelper.hasDeniedCameraPermission(getActivity())){
                            CustomAlertDialogFragment.newInstance()
                                .setTitle(getString(R.string.permission_required_title))
                                .setMessage(getString(R.string.needs_camera_permission_message))
                                .setPositiveButton(getString(R.string.no_permission_okay_button),
                                    new CustomAlertDialogFragment.AlertDialogPositiveListener() {
                                        @Override
                                        public void onPositiveButtonClicked() {
                                            EHCAHelper.requestCameraPermission(CareRecordFragment.this,
                                                CAMERA_PERMISSION_REQUEST_CODE);
                                        }
                                    })
                                .show(getActivity().getSupportFragmentManager(), "no camera dialog");
                        } else {
                            EHCAHelper.requestCameraPermission(CareRecordFragment.this,
                                CAMERA_PERMISSION_REQUEST_CODE);
                        }
                    }

                    @Override
                    public void startImagePickerIntent(ImageChooserDialogFragment dialog) {
                        // The gallery is scoped to this day sheet; its result carries the chosen
                        // image name that onActivityResult links to the record.
                        Intent intent = new Intent(getActivity(), ImageGalleryActivity.class);
                        intent.putExtra(DAYSHEETREF_EXTRA, daySheetRef);
                        startActivityForResult(intent, GALLERY_REQUEST);
                    }
                });

                imageDialogChooser.show(getActivity().getSupportFragmentManager(), "chooser");
            }
        });

        // In read-only mode every touchable child of the acknowledgement group is disabled, along
        // with the remarks input, and the camera button is hidden; the survey rows and the image
        // adapter read readOnly separately.
        if (readOnly) {
            for (View radioButton : acknowledgmentToggle.getTouchables()) {
                radioButton.setEnabled(false);
            }
            remarksInput.setEnabled(false);
            cameraButton.setVisibility(View.GONE);
        }
        populateSurveyViews();
        updateData();
        // Restores the modified state that updateData just cleared, so edits carried in from
        // arguments or saved state still get saved.
        if (initialDataIncludesChanges) {
            setHasBeenModified(true);
        }
    }

    private void startAttachmentViewerActivity(String name, String attachmentFileType, String absolutePath) {
        Intent i = AttachmentViewerActivity.getIntentForCareRecordAttachment(getActivity(),
            name, attachmentFileType, absolutePath, daySheetRef);
        // Uses ATTACHMENT_REQUEST so onActivityResult can dismiss the loading dialog when the
        // viewer returns.
        startActivityForResult(i, ATTACHMENT_REQUEST);
    }

    /**
     * Does nothing when there are no changes. Otherwise it builds a submission record from the
     * original and edited copies, hands it to the background service for this day sheet, and
     * finishes the activity; any exception leaves the activity open and shows a toast instead.
     */
    public void saveCareRecord() {

        try {
            if (isHasBeenModified()) {
                CareRecord saveCareRecord = dataHelper.generateSubmissionCareRecord(careRecord, mutableCareRecord);
                getActivity().startService(BackgroundRequestService.Companion
                    .createSaveCareRecordIntent(getActivity(), saveCareRecord, daySheetRef));
                getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getActivity(), "There was an issue saving this care record", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * If no setting matches the response id, the remarks container is hidden and
     * isRemarksTextMandatory keeps its previous value. For example, with settings (response 1,
     * visible 1, mandatory 1) and (response 2, visible 0), ppid 1 shows the remarks and makes them
     * mandatory, while ppid 2 hides them.
     */
    public void setCareWorkerRemarksSetting(int ppid) {

        // the last setting matching the response decides visibility and mandatory state
        boolean findMatchingPpid = false;
        for (CareWorkerRemarksSetting setting: careWorkerRemarksSetting) {
            if (setting.responseID == ppid) {
                isRemarksTextMandatory = setting.isMandatory == 1;
                findMatchingPpid = setting.isVisible == 1
                    ? true
                    : false;
            }
        }
        remarksContainer.setVisibility(findMatchingPpid
            ? View.VISIBLE
            : View.GONE);
    }


    /**
     * Writes the same keys that onCreate reads. Storing the mutable copy as well as the original
     * keeps unsaved edits across recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outstate){
        super.onSaveInstanceState(outstate);
        String careRecordString = EHCAHelper.soapObjectToString(careRecord);
        String remarkString = EHCAHelper.soapObjectToString(careWorkerRemarksSetting);

        outstate.putString(DAYSHEETREF_EXTRA, daySheetRef);
        outstate.putString(CAREWORKERREMARKS_EXTRA, remarkString);
        outstate.putInt(REMARKSMAXCHARS_EXTRA, maxRemarksChars);
        outstate.putString(CARERECORD_EXTRA, careRecordString);
        outstate.putBoolean(CARE_RECORD_READ_ONLY, readOnly);
        if (mutableCareRecord != null) {
            outstate.putString(CARERECORD_EXTRA_MODIFIED, EHCAHelper.soapObjectToString(mutableCareRecord));
        }
    }

    /**
     * Rebuilds the photo grid from the local images stored under the original record's noteID. An
     * exception is only printed, so the grid can be left empty or partly filled.
     */
    public void updateImageAttachmentData() {

        try {
            imageAdapter.clear();
            for (CareRecordLocalImage img : dataHelper.getAllLocalImageAttachments(String.valueOf(careRecord.noteID))) {
                imageAdapter.add(img);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isHasBeenModified() {

        return hasBeenModified;
    }

    /**
     * Every call revalidates the remarks, whatever value is passed. Only plain spaces are removed
     * before the emptiness check, so "   " counts as empty, which is invalid when remarks are
     * mandatory, while a newline or tab counts as text.
     */
    public void setHasBeenModified(boolean hasBeenModified) {

        boolean isRemarksEmpty = mutableCareRecord.careWorkerRemarks == null ||
            mutableCareRecord.careWorkerRemarks.replaceAll(" ", "").equals("");
        boolean remarksValid = !isRemarksTextMandatory || !isRemarksEmpty;
        setHasValidRemarks(remarksValid);
        this.hasBeenModified = hasBeenModified;
    }

    public boolean getHasValidRemarks() {

        return hasValidRemarks;
    }

    public void setHasValidRemarks(boolean valid) {

        this.hasValidRemarks = valid;
    }

    /**
     * Called by the link span for URLs in the note. The URL is opened with ACTION_VIEW only after
     * the user confirms; cancelling does nothing.
     */
    @Override
    public void onClick(final String url) {
        EHCAHelper.showConfirmationDialog((AppCompatActivity) requireActivity(), null,
            getString(R.string.open_link_dialog_message), new CustomAlertDialogFragment.AlertDialogPositiveListener() {
                @Override
                public void onPositiveButtonClicked() {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    startActivity(i);
                }
            }, new CustomAlertDialogFragment.AlertDialogNegativeListener() {
                @Override
                public void onNegativeButtonClicked() {
                    // nothing required
                }
            });
    }

    /**
     * The extra asks the camera screen to attach the photo; onActivityResult reads the same extra
     * from the result to decide whether to link it to the record.
     */
    public void startCameraIntent() {

        Intent intent = new Intent(getActivity(), EHCACameraActivity.class);
        intent.putExtra("SHOULD_ATTACH_EXTRA", true);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Once camera permission counts as denied, nothing more happens; the camera only starts
        // for this request code when the permission is now held.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (EHCAHelper.hasDeniedCameraPermission(getActivity())) {
            return;
        }
        else if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            if (EHCAHelper.hasCameraPermission(getContext())) {
                startCameraIntent();
            }
        }
    }

    /**
     * Camera and gallery results only record a pending update; the grid refresh and modified flag
     * are applied in onResume. Viewer results of either kind dismiss the loading dialog set before
     * the viewer opened.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_REQUEST && resultCode == Activity.RESULT_OK) {
            String imageData = data.getStringExtra("IMAGE_DATA_EXTRA");
            String coordinates = data.getStringExtra("COORDINATE_DATA_EXTRA");
            // The extra defaults to false, so a result without it saves the photo without
            // attaching it to the record.
            Boolean shouldAttach = data.getBooleanExtra("SHOULD_ATTACH_EXTRA", false);

            try {
                // save the image data under a timestamped file name
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_HHmmss");
                String currentDateandTime = sdf.format(new Date());
                // The photo name comes from the current time in yyyy_MM_dd_HHmmss form, passed
                // through sanitizeFilename before saving.
                currentDateandTime = EHCARecordOfCareDataHelper.sanitizeFilename(currentDateandTime);
                dataHelper.savePhotoAttachment(currentDateandTime, imageData,
                    (shouldAttach ? careRecord : null), coordinates);
                setNeedsUpdateForCareRecord(new Pair<Long, Boolean>((long) careRecord.noteID, true));
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
        else if (requestCode == GALLERY_REQUEST && resultCode == Activity.RESULT_OK) {
            String fileName = data.getStringExtra("IMAGE_NAME_EXTRA");
            dataHelper.linkPhotoToCareRecord(fileName, careRecord);
            setNeedsUpdateForCareRecord(new Pair<Long, Boolean>((long) careRecord.noteID, true));
        }
        else if (requestCode == ATTACHMENT_REQUEST && resultCode == AttachmentViewerActivity.RESULT_ERROR) {
            Toast.makeText(getContext(), "Error displaying attachment", Toast.LENGTH_SHORT).show();
            setLoading(false, "");
        }
        else if (requestCode == ATTACHMENT_REQUEST && resultCode == Activity.RESULT_OK) {
            setLoading(false, "");
        }
    }

    /**
     * Showing replaces the stored dialog reference, while hiding only dismisses the current one.
     * The content is made INVISIBLE rather than GONE, so the layout keeps its size while loading.
     */
    private void setLoading(boolean shouldLoading, String placeholder) {

        if (shouldLoading) {
            loadingDialog = EHCAHelper.showProgressDialog(getChildFragmentManager(),
                placeholder, false, LOADING_DIALOG_TAG);
        }
        else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        container.setVisibility(shouldLoading
            ? View.INVISIBLE
            : View.VISIBLE);
    }

    private void setNeedsUpdateForCareRecord(Pair<Long, Boolean> needsUpdate) {

        this.needsUpdateForCareRecord = needsUpdate;
    }

    private Pair<Long, Boolean> getNeedsUpdateForCareRecord() {

        return this.needsUpdateForCareRecord;
    }

    /**
     * Restarts the timer when leaving, so hasScreenTimedOut measures only the time spent away from
     * this screen.
     */
    @Override
    public void onPause() {

        super.onPause();
        EHCAData.setCareRecordTimerStartTime(getContext(), System.currentTimeMillis());
        if (serviceConnection != null) {
            getActivity().unbindService(serviceConnection);
            serviceConnection = null;
        }
    }

    /**
     * A negative stored start time turns the timeout check off.
     */
    private boolean hasScreenTimedOut() {

        long startTime = EHCAData.getCareRecordTimerStartTime(getContext());
        if (startTime < 0) {
            return false;
        }
        long elapsedTime = System.currentTimeMillis() - startTime;
        return elapsedTime > PAGE_REFRESH_DELAY;
    }

    /**
     * Returns true when the back press is handled here and the screen must stay open, false when
     * the caller may continue. Read-only records leave at once. Otherwise an incomplete survey
     * blocks the exit and comes before the remarks check.
     */
    public boolean onBackPressed() {
        if (readOnly) {
            return false;
        }
        if (!CanSubmitCareRecordSurveyAnswersKt.canSubmitCareRecordSurveyAnswers(mutableCareRecord)) {
            Disclaimer surveyNotCompleteDisclaimer = EHCAData.getDisclaimerForKey(getActivity(), "RatingNotCompleteMsg");
            String disclaimerTitle = surveyNotCompleteDisclaimer != null ? surveyNotCompleteDisclaimer.title : "Survey not Complete";
            String disclaimerText = surveyNotCompleteDisclaimer != null ? surveyNotCompleteDisclaimer.text : "Please complete all of the survey questions before submitting";
            // An incomplete survey clears the selected response to 0 and reapplies the remarks
            // settings and toggle for that response before the alert is shown; the stored
            // disclaimer text is used when it exists, otherwise fixed English text.
            mutableCareRecord.careRecordResponseID = 0;
            setCareWorkerRemarksSetting(mutableCareRecord.careRecordResponseID);
            acknowledgmentToggle.setSelectedIndex(mutableCareRecord.careRecordResponseID);
            EHCAHelper.showAlertDialog((AppCompatActivity) requireActivity(),
                    disclaimerTitle, disclaimerText, true);
            return true;
        }
        // With valid remarks the record is saved, which finishes the activity only when it was
        // modified. With invalid remarks a dialog offers to edit, which focuses the input, or to
        // discard, which finishes without saving.
        if (getHasValidRemarks()) {
            saveCareRecord();
            return false;
        } else {
            CustomAlertDialogFragment.newInstance()
                .setTitle(getString(R.string.missing_remarks_dialog_title))
                .setMessage(getString(R.string.missing_remarks_dialog_message))
                .setPositiveButton(getString(R.string.missing_remarks_dialog_edit_button),
                    new CustomAlertDialogFragment.AlertDialogPositiveListener() {
                        @Override
                        public void onPositiveButtonClicked() {
                            focusRemarksInputAfterDelay();
                        }
                    })
                .setNegativeButton(getString(R.string.missing_remarks_dialog_discard_button),
                    new CustomAlertDialogFragment.AlertDialogNegativeListener() {
                        @Override
                        public void onNegativeButtonClicked() {
                            getActivity().finish();
                        }
                    })
                .show(getFragmentManager(), "invalid remarks dialog");
            return true;
        }
    }

    /**
     * Waits 100 ms before focusing, then does nothing if the activity is gone or not running.
     * Otherwise it focuses the remarks input and asks for the soft keyboard.
     */
    private void focusRemarksInputAfterDelay() {
        remarksInput.postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean isActivityRunning = getActivity() != null &&
                    ((BaseActivity) getActivity()).isRunning();
                if (!isActivityRunning) {
                    return;
                }
                remarksInput.requestFocus();
                InputMethodManager inputMethodManager = (InputMethodManager)
                    getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager
                    .showSoftInput(remarksInput, InputMethodManager.SHOW_IMPLICIT);
            }
        }, 100);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_care_record, menu);
    }

    /**
     * The info item shows the help disclaimer in ContentActivity when one is stored, otherwise a
     * "help not available" alert; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menu_item_info) {
            Disclaimer careRecordHelpDisclaimer = EHCAData.getDisclaimerForKey(
                    getActivity(), "record_of_care_help");
            if (careRecordHelpDisclaimer != null) {
                String infoTitle = careRecordHelpDisclaimer.title;
                String infoText = careRecordHelpDisclaimer.text;
                Intent intent = new Intent(getActivity(), ContentActivity.class);
                intent.putExtra("title", infoTitle);
                intent.putExtra("body", infoText);
                startActivity(intent);
            } else {
                EHCAHelper.showAlertDialog((AppCompatActivity) requireActivity(),
                        getString(R.string.help_not_available_dialog_title),
                        getString(R.string.help_not_available_dialog_message),
                        true);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilds every survey row from the mutable record each time it is called, and hides the
     * whole survey section when there are no questions. Rows edit the question objects inside
     * mutableCareRecord directly, so the answers are part of what gets saved.
     */
    private void populateSurveyViews() {
        if (mutableCareRecord == null ||
            mutableCareRecord.careRecordNoteRating == null ||
            mutableCareRecord.careRecordNoteRating.ratingQuestions == null ||
            mutableCareRecord.careRecordNoteRating.ratingQuestions.size() == 0) {
            surveyContainer.setVisibility(View.GONE);
            return;
        }

        final VectorRatingQuestion questions = mutableCareRecord.careRecordNoteRating.ratingQuestions;
        if (questions == null || questions.size() <= 0) {
            return;
        }
        surveyContainer.setVisibility(View.VISIBLE);
        final LinearLayout containerItem = container.findViewById(R.id.survey_items_container);
        containerItem.removeAllViews();
        RatingAnswer selectedAnswer;
        TextView title;
        TextView response;
        ImageView icon;
        LinearLayout layout;
        View bottomDivider;

        // The first row hides its bottom divider, so no divider line appears above the first
        // question.
        boolean isFirst = true;
        for (final RatingQuestion question : questions) {
            layout = (LinearLayout) getLayoutInflater().inflate(R.layout.survey_question_row, containerItem, false);
            title = layout.findViewById(R.id.title);
            title.setText(question.ratingQuestionLabel);
            icon = layout.findViewById(R.id.survey_icon);
            response = layout.findViewById(R.id.survey_response);
            bottomDivider = layout.findViewById(R.id.bottom_divider);
            response.setVisibility(View.GONE);
            bottomDivider.setVisibility(isFirst ? View.GONE : View.VISIBLE);
            // An answer id above zero counts as answered. The matching answer supplies the icon,
            // loaded with a placeholder, and the short label; without a match the row shows no
            // response text.
            if (question.employeeRatingAnswerID > 0) {
                selectedAnswer = null;
                for (RatingAnswer answer : question.ratingAnswers) {
                    if (answer.ratingAnswerID == question.employeeRatingAnswerID) {
                        selectedAnswer = answer;
                        break;
                    }
                }
                if (selectedAnswer != null) {
                    Picasso.with(getContext()).load(selectedAnswer.ratingAnswerGraphicURL)
                        .placeholder(R.drawable.icon_placeholder).into(icon);
                    response.setText(selectedAnswer.ratingAnswerLabelShort);
                    response.setVisibility(View.VISIBLE);
                }
            }
            ViewGroup.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            layout.setLayoutParams(layoutParams);
            containerItem.addView(layout);
            // Read-only rows are disabled and get no click listener.
            if (readOnly) {
                layout.setEnabled(false);
            } else {
                layout.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SurveyAnswerDialogFragment dialog = SurveyAnswerDialogFragment.Companion.newInstance(question);
                            dialog.setOnClickListener(new SurveyAnswerDialogFragment.OnClickListener() {
                                @Override
                                public void onClick(int employeeRatingAnswerID) {
                                    question.employeeRatingAnswerID = employeeRatingAnswerID;
                                    setHasBeenModified(true);
                                    populateSurveyViews();
                                }
                            });
                            dialog.show(getFragmentManager(), "answer dialog");
                        }
                    }
                );
            }
            isFirst = false;
        }
    }
}
