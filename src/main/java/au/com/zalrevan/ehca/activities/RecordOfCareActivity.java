/*
 * Shows one record of care for a daysheet reference: header key/value fields, a list of care
 * records, and either a submit-timesheet button or a status line. Loading runs as a chain. Base
 * validation passes, location permission is checked, remarks settings are fetched, then the record
 * of care, whose arrival refreshes the header, list and button. A bound background service reports
 * pending and failed care-record saves, hiding the submit button while any save is pending.
 * Submitting fetches and caches the timesheet, uploads it with the current location, and reloads
 * the record of care. The networkManager field always holds the latest manager, which onPause
 * cancels.
 */
package au.com.zalrevan.ehca.activities;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.location.Location;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import au.com.zalrevan.ehca.EHCAApplication;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.fragments.AutoSubmitTimesheetDialogFragment;
import au.com.zalrevan.ehca.fragments.CareRecordFragment;
import au.com.zalrevan.ehca.fragments.CustomAlertDialogFragment;
import au.com.zalrevan.ehca.utils.AttachmentType;
import au.com.zalrevan.ehca.utils.BackgroundRequestService;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.utils.EHCARecordOfCareDataHelper;
import au.com.zalrevan.ehca.utils.ReplaceCareRecordInRecordOfCareKt;
import au.com.zalrevan.ehca.utils.TimesheetAttachmentFileHelper;
import au.com.zalrevan.ehca.views.CareRecordRecyclerViewAdapter;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.CareRecord;
import com.FensaLio.WebServices.Service1.CareRecordAttachment;
import com.FensaLio.WebServices.Service1.CareWorkerRemarksSettingResponse;
import com.FensaLio.WebServices.Service1.ROCHeaderField;
import com.FensaLio.WebServices.Service1.RecordOfCare;
import com.FensaLio.WebServices.Service1.RecordOfCareResponse;
import com.FensaLio.WebServices.Service1.SingleTimesheetResponse;
import com.FensaLio.WebServices.Service1.Timesheet;
import com.FensaLio.WebServices.Service1.UpdateCareRecordResponse;
import com.FensaLio.WebServices.Service1.VectorCareWorkerRemarksSetting;
import com.FensaLio.WebServices.Service1.VectorROCHeaderField;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.ksoap2.serialization.SoapObject;

public class RecordOfCareActivity extends BaseActivity implements BackgroundRequestService.BinderListener,
        AutoSubmitTimesheetDialogFragment.OnClickListener {
	/**
	 * Intent extra key for the daysheet reference; onCreate calls finish when it is absent.
	 */
	public static final String EXTRA_DAYSHEET_REF = "EXTRA_DAYSHEET_REF";
	/**
	 * Request codes for screens started from here; onActivityResult treats AUTO_REFRESH and both
	 * submit-timesheet codes alike, clearing the cached timesheet and marking data for reload.
	 */
	public static int AUTO_REFRESH_REQUEST_CODE = 10;
	public static int SUBMIT_ELECTRONIC_TIMESHEET_REQUEST_SHIFT_REVIEW = 12;
	public static int SUBMIT_ELECTRONIC_TIMESHEET_REQUEST_STAFF_REVIEW = 13;
	public static int EDIT_CARE_RECORD_REQUEST_CODE = 14;
	private static final int ATTACHMENT_REQUEST = 3;
	/**
	 * Idle limit in milliseconds: 1000 × 60 × 15 = 900000, i.e. 15 minutes, compared in onResume
	 * against the stored timer start.
	 */
	private static final long TIMEOUT_LENGTH = 1000L * 60L * 15L;

	private LinearLayout recordOfCareView;
	private RecyclerView careRecordList;
	/**
	 * Each request replaces this field, so onPause can only cancel the most recently started
	 * request.
	 */
	private EHCANetworkManager networkManager;
	private String daysheetReference;
	private RecordOfCare recordOfCare;
	/**
	 * Cached timesheet: loadTimesheet returns it without a request when set, and onActivityResult
	 * clears it after the timesheet screens return.
	 */
	private Timesheet timesheet;
	private EHCARecordOfCareDataHelper dataHelper;
	/**
	 * Non-null exactly while a progress dialog is up; the attachment drag handler also reads it as
	 * a busy flag and ignores drags while it is set.
	 */
	private DialogFragment loadingDialog;
	private VectorCareWorkerRemarksSetting careWorkerRemarksSettings;
	/**
	 * Makes the permission prompt in onValidationPassed happen at most once per activity instance.
	 */
	private boolean hasCheckedPermissions = false;
	/**
	 * Set in onRequestPermissionsResult and consumed in onResume, which then shows the
	 * denied-permission dialog once.
	 */
	private boolean showLocationPermissionWarningOnResume = false;
	private BackgroundRequestService.BackgroundRequestServiceBinder service;
	private ServiceConnection serviceConnection;
	/**
	 * True while the background service reports any pending care-record save; it keeps the submit
	 * dialog from opening automatically.
	 */
	private boolean isSavingCareRecords = false;
	/**
	 * Forces loadRemarksData to fetch again even when remarks settings and record of care are
	 * already held.
	 */
	private boolean needsReload = false;
	private Button submitTimesheetButton;
	private TextView statusText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requireLocation();
		// Starting the idle timer here means the first onResume sees almost no elapsed time and
		// does not time out.
		EHCAData.setRecordOfCareTimerStartTime(this, System.currentTimeMillis());

		setContentView(R.layout.activity_record_of_care);

		daysheetReference = getIntent().getStringExtra(EXTRA_DAYSHEET_REF);
		if (daysheetReference == null) {
			Log.e("RecordOfCareActivity", "missing Daysheet Reference");
			finish();
		}

		recordOfCareView = findViewById(R.id.record_of_care_view);
		submitTimesheetButton = findViewById(R.id.submit_timesheet);
		statusText = findViewById(R.id.status_text);
		// The data helper is bound to this daysheet reference and handles attachment files for its
		// care records.
		dataHelper = new EHCARecordOfCareDataHelper(getApplicationContext(), daysheetReference);

		careRecordList = findViewById(R.id.care_record_list);
		careRecordList.setLayoutManager(new LinearLayoutManager(this));

		CareRecordRecyclerViewAdapter adapter = new CareRecordRecyclerViewAdapter();
		// Tapping a row opens the care record editor with the tapped record, the remarks settings,
		// the max remark length and the read-only flag (recordOfCareReadOnly == 1). The last
		// argument is null because there is no unsaved copy to restore. If no bundle can be built,
		// a toast is shown instead.
		adapter.setOnClickListItem((position, record) -> {
			Intent intent = new Intent(RecordOfCareActivity.this, CareRecordActivity.class);
			Bundle bundle = CareRecordFragment.createArgumentsBundle(
					recordOfCare.careRecords.get(position),
					careWorkerRemarksSettings,
					recordOfCare.careWorkerRemarksMaxChars,
					daysheetReference,
					recordOfCare.recordOfCareReadOnly == 1,
					null);
			if (bundle == null) {
				Toast.makeText(RecordOfCareActivity.this, "Failed to load Care Record", Toast.LENGTH_LONG).show();
			} else {
				intent.putExtra("FRAGMENT_BUNDLE", bundle);
				startActivityForResult(intent, EDIT_CARE_RECORD_REQUEST_CODE);
			}
			// The adapter callbacks are Kotlin functions returning Unit, so the Java lambdas must
			// return Unit.INSTANCE.
			return kotlin.Unit.INSTANCE;
		});
		// A drag opens the record's first link attachment. It is ignored when the activity is not
		// running or a loading dialog is up, so repeated drags cannot start several loads.
		adapter.setOnDragListItem((position, careRecord) -> {
			if (!isRunning() || loadingDialog != null) {
				return kotlin.Unit.INSTANCE;
			}

			CareRecordAttachment link = careRecord.careRecordNoteAttachments.firstElement();

			// Only image types accepted by the viewer, or pdf, proceed; the file type is
			// lower-cased before both checks.
			if (!AttachmentViewerActivity.ACCEPTED_IMAGE_TYPES.contains(link.attachmentFileType.toLowerCase()) &&
					!"pdf".equals(link.attachmentFileType.toLowerCase())) {
				Toast.makeText(RecordOfCareActivity.this, R.string.attachment_type_not_supported_toast, Toast.LENGTH_SHORT).show();
				hideLoadingIndicator();
			} else {
				// The indicator is left up while the viewer is open; onActivityResult hides it
				// when the viewer returns with ATTACHMENT_REQUEST.
				showLoadingIndicator("Loading Attachment");
				try {
					// A local copy opens at once. A null result means the file is fetched from the
					// server as a LINK attachment and opened from the listener on success.
					File localFile = dataHelper.getLinkAttachmentFile(link);
					if (localFile == null) {
						dataHelper.fetchAttachmentFromServer(link.attachmentID,
								careRecord.recordOfCareID,
								careRecord.noteID,
								AttachmentType.LINK,
								careRecord,
								new EHCANetworkManager.EHCANetworkListener() {
									@Override
									public void onSuccess(Object result) {
										File file = (File) result;
										if (file != null) {
											startAttachmentViewerActivity(
													link.attachmentDisplayName,
													link.attachmentFileType,
													file.getAbsolutePath(),
													recordOfCare.daysheetsReferenceEncrypted);
										}
									}

									@Override
									public void onFailure(Exception exception) {
										Toast.makeText(RecordOfCareActivity.this, R.string.error_loading_attachment_toast, Toast.LENGTH_SHORT).show();
										hideLoadingIndicator();
										Log.e("RecordOfCareActivity", "error loading attachment", exception);
									}
								});
					} else {
						startAttachmentViewerActivity(
								link.attachmentDisplayName,
								link.attachmentFileType,
								localFile.getAbsolutePath(),
								recordOfCare.daysheetsReferenceEncrypted);
					}
				} catch (Exception e) {
					Toast.makeText(RecordOfCareActivity.this, R.string.error_loading_attachment_toast, Toast.LENGTH_SHORT).show();
					hideLoadingIndicator();
					Log.e("RecordOfCareActivity", "error loading attachment", e);
				}
			}

			return kotlin.Unit.INSTANCE;
		});
		careRecordList.setAdapter(adapter);
		careRecordList.setNestedScrollingEnabled(false);

		// Kept hidden until a loaded record of care allows submission;
		// updateSubmitTimesheetVisibility then shows or removes it.
		submitTimesheetButton.setVisibility(View.INVISIBLE);
		submitTimesheetButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				submitTimesheetClicked();
			}
		});

		// The service is both started and bound, so it is not tied only to this binding. The
		// loading indicator goes up before any data request so content stays hidden until the
		// chain completes.
		Intent serviceIntent = new Intent(this, BackgroundRequestService.class);
		showLoadingIndicator(getString(R.string.loading_care_records));
		this.startService(serviceIntent);
		this.bindService(serviceIntent, serviceConnection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
				service = ((BackgroundRequestService.BackgroundRequestServiceBinder) iBinder);
				// Registering as listener routes the service's onUpdate, onResult and onFailure
				// calls into this activity.
				service.addListener(RecordOfCareActivity.this);
			}

			@Override
			public void onServiceDisconnected(ComponentName componentName) {
				// Clears the listener only if the binder is still held, since onDestroy may
				// already have removed it.
				if (service != null) {
					service.removeListener(RecordOfCareActivity.this);
					service = null;
				}
			}
		}, Context.BIND_AUTO_CREATE);
	}

	/**
	 * Starts the viewer under ATTACHMENT_REQUEST so onActivityResult can hide the loading
	 * indicator or show an error toast afterwards. The daysheetReference parameter shadows the
	 * field; callers pass the record of care's encrypted reference.
	 */
	private void startAttachmentViewerActivity(
			String displayName,
			String attachmentFileType,
			String filePath,
			String daysheetReference) {
		Intent intent = AttachmentViewerActivity.getIntentForCareRecordAttachment(
				this,
				displayName,
				attachmentFileType,
				filePath,
				daysheetReference);

		startActivityForResult(intent, ATTACHMENT_REQUEST);
	}

	private void setUpHeaderFields(VectorROCHeaderField headerFields) {
		LinearLayout headerLayout = findViewById(R.id.header_fields);
		// Clearing first stops header rows from piling up when the record of care is reloaded.
		headerLayout.removeAllViews();

		for (ROCHeaderField field : headerFields) {
			// Inflated without a parent, so the row's layout params are set explicitly before
			// adding it to the header.
			LinearLayout tv = (LinearLayout) getLayoutInflater().inflate(R.layout.record_of_care_header_field, null);

			TextView key = tv.findViewById(R.id.header_key);
			key.setText(field.fieldName);
			TextView value = tv.findViewById(R.id.header_value);
			value.setText(field.fieldValue);

			tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			headerLayout.addView(tv);
		}
	}

	/**
	 * Opens the confirmation dialog with the header fields; its choices come back through
	 * onSubmitTimesheet or onEditTimesheet.
	 */
	public void submitTimesheetClicked() {
		AutoSubmitTimesheetDialogFragment.Companion.newInstance(recordOfCare.rOCHeaderFields)
				.show(getSupportFragmentManager(), "autosubmit timsheet dialog");
	}

	/**
	 * Runs in three steps: get the timesheet (cached or fetched), get the current location, then
	 * upload with self-authorisation, passing every timesheet field plus the latitude and
	 * longitude. On success the record of care is reloaded and local attachment files for this
	 * timesheet ID are removed.
	 */
	@Override
	public void onSubmitTimesheet() {
		Activity self = this;
		loadTimesheet(getString(R.string.submitting_timesheet), new TimesheetCallback() {
			@Override
			public void onTimesheetReceived(Timesheet timesheet) {
				// On the fetched path the dialog from loadTimesheet is still up, and this call
				// does nothing; it matters on the cached path.
				showLoadingIndicator(R.string.submitting_timesheet);
				EHCAApplication myApp = (EHCAApplication) self.getApplication();
				myApp.getLocation(RecordOfCareActivity.this, new EHCAApplication.LastLocationCallback() {
					@Override
					public void onLocation(Location location) {
						try {
							networkManager = EHCANetworkManager.from(RecordOfCareActivity.this);
							networkManager.setListener(new EHCANetworkManager.EHCANetworkListener() {
								@Override
								public void onSuccess(Object result) {
									// Hiding before showing swaps the message to loading care
									// records, since showLoadingIndicator keeps any dialog already
									// shown.
									hideLoadingIndicator();

									showLoadingIndicator(R.string.loading_care_records);
									loadRecordOfCareData();
									TimesheetAttachmentFileHelper.cleanUpTimesheetAttachments(RecordOfCareActivity.this, timesheet.timesheetID);
								}

								@Override
								public void onFailure(Exception exception) {
									Log.e("RecordOfCareActivity", "error loading timesheet", exception);
									hideLoadingIndicator();
									EHCAHelper.showAlertDialog(RecordOfCareActivity.this, "Error", "Something went wrong submitting the Timesheet", true);
								}
							});

							networkManager.UploadTimesheetSelfAuthoriseAsync(
									EHCAData.getCurrentAuthenticationToken(self),
									timesheet.daysheetsReference,
									timesheet.location.locationCode,
									timesheet.shiftStartTime,
									timesheet.shiftFinishTime,
									timesheet.mealBreak,
									timesheet.sleepover,
									timesheet.sleepComponents,
									timesheet.inChargeFlag,
									timesheet.inChargeFrom,
									timesheet.inChargeTo,
									timesheet.quickPayFlag,
									timesheet.additionalInformationFlag,
									timesheet.additionalInformation,
									timesheet.otherInformation,
									EHCAHelper.locationToLatLng(location).latitude,
									EHCAHelper.locationToLatLng(location).longitude,
									timesheet.payOnDate,
									timesheet.allowances,
									timesheet.timesheetAttachments);
						} catch (Exception ex) {
							hideLoadingIndicator();
							Log.e("RecordOfCareActivity", "error loading timesheet", ex);
						}
					}
				});
			}
		});
	}

	/**
	 * Chooses the timesheet screen by submission type. Shift review and staff review use their own
	 * request codes and external shift uses AUTO_REFRESH; all three clear the cached timesheet on
	 * return. A type the switch does not match starts nothing, after the indicator is hidden.
	 */
	@Override
	public void onEditTimesheet() {
		loadTimesheet(getString(R.string.loading_timesheet), new TimesheetCallback() {
			@Override
			public void onTimesheetReceived(Timesheet _timesheet) {
				hideLoadingIndicator();
				EHCAHelper.ElectronicTimesheetSubmissionType submissionType = EHCAHelper.getElectronicTimesheetSubmissionType(_timesheet);
				switch (submissionType) {
					case ShiftReview:
						Intent i = EHCAHelper.getIntentForSubmitElectronicTimesheetShiftReview(RecordOfCareActivity.this, _timesheet);
						startActivityForResult(i, SUBMIT_ELECTRONIC_TIMESHEET_REQUEST_SHIFT_REVIEW);
						break;
					case ExternalShift:
						Intent externalShiftintent = EHCAHelper.getIntentForSubmitElectronicTimesheetExternalShift(RecordOfCareActivity.this,
								_timesheet);
						startActivityForResult(externalShiftintent, AUTO_REFRESH_REQUEST_CODE);
						break;
					case StaffReview:
						Intent staffIntent = EHCAHelper.getIntentForSubmitElectronicTimesheetStaffReview(RecordOfCareActivity.this,
								_timesheet);
						startActivityForResult(staffIntent, SUBMIT_ELECTRONIC_TIMESHEET_REQUEST_STAFF_REVIEW);
						break;
				}
			}
		});
	}

	/**
	 * Called by loadTimesheet only with a non-null timesheet.
	 */
	private interface TimesheetCallback {
		void onTimesheetReceived(Timesheet timesheet);
	}

	/**
	 * A cached timesheet is handed back at once, without showing any indicator. Otherwise the
	 * first timesheet in the response is cached and passed on with the loading dialog still up, so
	 * the callback must hide or reuse it. An unexpected result type, empty list or null first
	 * entry only hides the indicator, and the callback never runs.
	 */
	private void loadTimesheet(String loadingText, TimesheetCallback callback) {
		if (timesheet != null) {
			callback.onTimesheetReceived(timesheet);
			return;
		}

		showLoadingIndicator(loadingText);
		try {
			networkManager = EHCANetworkManager.from(RecordOfCareActivity.this);
			networkManager.setListener(new EHCANetworkManager.EHCANetworkListener() {
				@Override
				public void onSuccess(Object result) {
					if (result instanceof SingleTimesheetResponse) {
						SingleTimesheetResponse response = (SingleTimesheetResponse) result;
						if (response.timesheets.size() > 0) {
							if (response.timesheets.get((0)) != null) {
								timesheet = response.timesheets.get((0));

								if (timesheet != null) {
									callback.onTimesheetReceived(timesheet);
									return;
								}
							}
						}
					}
					hideLoadingIndicator();
				}

				@Override
				public void onFailure(Exception exception) {
					Log.e("RecordOfCareActivity", "error getting timesheet", exception);
					hideLoadingIndicator();
				}
			});
			networkManager.GetTimesheetAsync(EHCAData.getCurrentAuthenticationToken(RecordOfCareActivity.this), daysheetReference);
		} catch (Exception ex) {
			Log.e("RecordOfCareActivity", "error getting timesheet", ex);
			hideLoadingIndicator();
		}
	}

	public void showLoadingIndicator(int loadingMessage) {
		showLoadingIndicator(getString(loadingMessage));
	}

	/**
	 * Only one dialog exists at a time: a call while one is showing keeps the first message.
	 * Nothing is shown when the activity is not running. Content is hidden while loading.
	 */
	public void showLoadingIndicator(String loadingMessage) {
		if (loadingDialog == null && isRunning()) {
			this.loadingDialog = EHCAHelper.showProgressDialog(RecordOfCareActivity.this, loadingMessage, false);
			recordOfCareView.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * With no dialog this only makes the content visible. dismissAllowingStateLoss lets it be
	 * called after state is saved, as onPause does.
	 */
	public void hideLoadingIndicator() {
		if (loadingDialog != null) {
			loadingDialog.dismissAllowingStateLoss();
			loadingDialog = null;
		}
		recordOfCareView.setVisibility(View.VISIBLE);
	}

	/**
	 * Entry point of the loading chain. Without location permission, only the first call acts: it
	 * hides content and requests permission, directly if hasDeniedLocationPermissions is true, or
	 * after an explanation dialog is dismissed otherwise. With permission it starts loading
	 * remarks settings and the record of care.
	 */
	@Override
	protected void onValidationPassed() {
		super.onValidationPassed();
		if (!EHCAHelper.hasLocationPermission(this)) {
			if (!hasCheckedPermissions) {
				hasCheckedPermissions = true;
				hideLoadingIndicator();
				recordOfCareView.setVisibility(View.INVISIBLE);
				if (EHCAHelper.hasDeniedLocationPermissions(this)) {
					EHCAHelper.requestLocationPermission(this);
				} else {
					CustomAlertDialogFragment.newInstance()
							.setTitle(getString(R.string.permission_required_title))
							.setMessage(getString(R.string.record_of_care_permission_required_message))
							.setPositiveButton(getString(R.string.no_permission_okay_button), null)
							.setDismissListener(new CustomAlertDialogFragment.AlertDialogDismissListener() {
								@Override
								public void onDismiss() {
									EHCAHelper.requestLocationPermission(RecordOfCareActivity.this);
								}
							}).show(getSupportFragmentManager(), "no permission dialog");
				}
			}
		} else {
			loadRemarksData();
		}
	}

	/**
	 * The field is set first because the button, status text and auto-dialog checks all read it. A
	 * photo-attachment sync failure shows a toast and moves on to the next record.
	 */
	private void onRecordOfCareLoaded(RecordOfCare newRecordOfCare) {
		recordOfCare = newRecordOfCare;
		updateSubmitTimesheetVisibility(true);
		updateStatusTextVisibility();
		autoShowSubmitTimesheetDialog();

		for (CareRecord record : recordOfCare.careRecords) {
			try {
				dataHelper.syncCareRecordPhotoAttachments(record);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(this, "There was an issue syncing care records changes", Toast.LENGTH_SHORT).show();
			}
		}
		setUpHeaderFields(recordOfCare.rOCHeaderFields);
		((CareRecordRecyclerViewAdapter) careRecordList.getAdapter()).setCareRecords(recordOfCare.careRecords);
	}

	/**
	 * A null record of care or a careRecordCount of 0 closes the screen with a toast. A failure
	 * only hides the indicator and logs. An exception before the request is only logged.
	 */
	protected void loadRecordOfCareData() {
		try {
			networkManager = EHCANetworkManager.from(this).setListener(new EHCANetworkManager.EHCANetworkListener() {
				@Override
				public void onSuccess(Object result) {
					RecordOfCare recordOfCare = ((RecordOfCareResponse) result).recordOfCare;
					if (recordOfCare == null || recordOfCare.careRecordCount == 0) {
						Toast.makeText(RecordOfCareActivity.this,
								"There was an issue retrieving Record of Care", Toast.LENGTH_SHORT).show();

						Log.e("RecordOfCareActivity", "received null Record of Care or empty Care Record list");
						finish();
					} else {
						onRecordOfCareLoaded(recordOfCare);
					}
					hideLoadingIndicator();
				}

				@Override
				public void onFailure(Exception exception) {
					hideLoadingIndicator();
					Log.e("RecordOfCareActivity", "error fetching record of care", exception);
				}
			}).GetRecordOfCareAsync(EHCAData.getCurrentAuthenticationToken(RecordOfCareActivity.this), daysheetReference);
		} catch (Exception ex) {
			Log.e("RecordOfCareActivity", "NetworkManager error", ex);
		}
	}

	/**
	 * Returns early when settings and record of care are both loaded and no reload is flagged, so
	 * repeated validation passes do not refetch. The flag is cleared before fetching. Null or
	 * empty settings are logged, but loading continues to the record of care.
	 */
	protected void loadRemarksData() {
		if (careWorkerRemarksSettings != null && recordOfCare != null && !needsReload)
			return;

		needsReload = false;

		showLoadingIndicator(getString(R.string.loading_care_records));
		try {
			networkManager = EHCANetworkManager.from(this).setListener(new EHCANetworkManager.EHCANetworkListener() {
				@Override
				public void onSuccess(Object result) {
					careWorkerRemarksSettings = ((CareWorkerRemarksSettingResponse) result).careWorkerRemarksSettings;
					if (careWorkerRemarksSettings == null || careWorkerRemarksSettings.size() == 0) {
						Log.e("RecordOfCareActivity", "received null or empty CareWorkerRemarksSettings");
					}

					loadRecordOfCareData();
				}

				@Override
				public void onFailure(Exception exception) {
					Log.e("RecordOfCareActivity", "error getting remarks", exception);
					hideLoadingIndicator();
				}
			}).GetCareWorkerRemarksSettingsAsync(EHCAData.getCurrentAuthenticationToken(this));
		} catch (Exception ex) {
			Log.e("RecordOfCareActivity", "NetworkManager error", ex);
			hideLoadingIndicator();
		}
	}

	/**
	 * False when no record is loaded; otherwise both status fields must equal 1.
	 */
	private boolean canSubmitTimesheet() {
		return recordOfCare != null && recordOfCare.recordOfCareStatus == 1
				&& recordOfCare.timesheetStatusID == 1;
	}

	private void autoShowSubmitTimesheetDialog() {
		if (isRunning() && canSubmitTimesheet() && !isSavingCareRecords) {
			submitTimesheetClicked();
		}
	}

	/**
	 * The animate parameter only gates visibility: false always removes the button, true shows it
	 * only when canSubmitTimesheet holds. Removal uses GONE, unlike the INVISIBLE set in onCreate.
	 */
	private void updateSubmitTimesheetVisibility(boolean animate) {
		if (animate && canSubmitTimesheet()) {
			submitTimesheetButton.setVisibility(View.VISIBLE);
			submitTimesheetButton.setEnabled(true);
		} else {
			submitTimesheetButton.setVisibility(View.GONE);
			submitTimesheetButton.setEnabled(false);
		}
	}

	/**
	 * Covers the case opposite to the button: record status 1 with timesheet status not 1 shows
	 * timesheetStatusTx. So the button and status line are never visible together.
	 */
	private void updateStatusTextVisibility() {
		if (recordOfCare != null && recordOfCare.recordOfCareStatus == 1
				&& recordOfCare.timesheetStatusID != 1) {
			statusText.setVisibility(View.VISIBLE);
			statusText.setText(recordOfCare.timesheetStatusTx);
		} else {
			statusText.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancels the latest request and hides its indicator, so no dialog is left behind while
		// paused.
		if (networkManager != null) {
			networkManager.setCancelled(true);
			hideLoadingIndicator();
		}
		// Restarting the timer here makes the 15 minutes count from when the screen was left.
		EHCAData.setRecordOfCareTimerStartTime(this, System.currentTimeMillis());
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Example: paused at t and resumed at t + 16 min gives t + 15 min < t + 16 min, so the app
		// returns to MainActivity with CLEAR_TOP and this screen finishes.
		if ((EHCAData.getRecordOfCareTimerStartTime(this) + TIMEOUT_LENGTH) < System.currentTimeMillis()) {
			Intent intent = new Intent(RecordOfCareActivity.this, MainActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			finish();
			return;
		}

		if (showLocationPermissionWarningOnResume) {
			showLocationPermissionWarningOnResume = false;
			// This dialog cannot be cancelled. Both buttons set RESULT_OK and finish; the positive
			// one first opens the app settings.
			CustomAlertDialogFragment.newInstance()
					.setCancellable(false)
					.setTitle(getString(R.string.permission_required_title))
					.setMessage(getString(R.string.record_of_care_permission_denied_message))
					.setNegativeButton(getString(R.string.no_permission_dismiss), new CustomAlertDialogFragment.AlertDialogNegativeListener() {
						@Override
						public void onNegativeButtonClicked() {
							setResult(Activity.RESULT_OK);
							finish();
						}
					})
					.setPositiveButton(getString(R.string.no_permission_open_settings), new CustomAlertDialogFragment.AlertDialogPositiveListener() {
						@Override
						public void onPositiveButtonClicked() {
							EHCAHelper.openApplicationSettings(RecordOfCareActivity.this);
							setResult(Activity.RESULT_OK);
							finish();
						}
					})
					.show(getSupportFragmentManager(), "no location dialog");
		}
		invalidateOptionsMenu();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Returns from the timesheet screens drop the cached timesheet and flag a reload, so the
		// next loadRemarksData fetches fresh data.
		if (requestCode == RecordOfCareActivity.AUTO_REFRESH_REQUEST_CODE
				|| requestCode == RecordOfCareActivity.SUBMIT_ELECTRONIC_TIMESHEET_REQUEST_SHIFT_REVIEW
				|| requestCode == RecordOfCareActivity.SUBMIT_ELECTRONIC_TIMESHEET_REQUEST_STAFF_REVIEW) {
			this.timesheet = null;
			needsReload = true;
		} else if (requestCode == ATTACHMENT_REQUEST && resultCode == AttachmentViewerActivity.RESULT_ERROR) {
			Toast.makeText(this, R.string.error_displaying_attachment_toast, Toast.LENGTH_SHORT).show();
			hideLoadingIndicator();
		} else if (requestCode == ATTACHMENT_REQUEST && resultCode == Activity.RESULT_OK) {
			hideLoadingIndicator();
		} else if (requestCode == EDIT_CARE_RECORD_REQUEST_CODE && resultCode == CareRecordActivity.RESULT_CODE_LOCATION_DENIED) {
			setResult(RESULT_OK);
			finish();
		}
	}

	/**
	 * Only SaveCareRecord identifiers count. Their IDs mark the matching rows as updating, and any
	 * pending ID removes the submit button. Example: pending saves 5 and 9 flag both rows and hide
	 * the button; an empty list clears the flag and shows the button if submittable. Ignored until
	 * a record of care is loaded.
	 */
	@Override
	public void onUpdate(List<? extends BackgroundRequestService.PendingRequestIdentifier> pendingCareRecords) {
		if (recordOfCare == null) {
			return;
		}
		List<Integer> careRecordIds = new ArrayList<>();
		for (BackgroundRequestService.PendingRequestIdentifier identifier : pendingCareRecords) {
			if (identifier instanceof BackgroundRequestService.PendingRequestIdentifier.SaveCareRecord) {
				careRecordIds.add(((BackgroundRequestService.PendingRequestIdentifier.SaveCareRecord) identifier).getId());
			}
		}
		((CareRecordRecyclerViewAdapter) careRecordList.getAdapter()).setUpdatingRecordIds(careRecordIds);
		isSavingCareRecords = careRecordIds.size() > 0;
		updateSubmitTimesheetVisibility(!isSavingCareRecords);
	}

	/**
	 * Handles only successful SaveCareRecord responses that carry a care record. The record is
	 * swapped into the loaded record of care and the status is taken from the response. The button
	 * and list are then refreshed, and the submit dialog is offered when no saves remain pending.
	 */
	@Override
	public void onResult(BackgroundRequestService.PendingRequestIdentifier identifier, Object result) {
		if (!(identifier instanceof BackgroundRequestService.PendingRequestIdentifier.SaveCareRecord)) {
			return;
		}

		if (result instanceof UpdateCareRecordResponse) {
			UpdateCareRecordResponse response = (UpdateCareRecordResponse) result;
			if (response.success) {
				CareRecord responseCareRecord = response.careRecord;
				if (recordOfCare != null && response.careRecord != null) {
					ReplaceCareRecordInRecordOfCareKt.replaceCareRecordInRecordOfCare(responseCareRecord, recordOfCare);
					recordOfCare.recordOfCareStatus = response.recordOfCareStatus;
					updateSubmitTimesheetVisibility(true);
					((CareRecordRecyclerViewAdapter) careRecordList.getAdapter()).setCareRecords(recordOfCare.careRecords);
					if (!isSavingCareRecords) {
						autoShowSubmitTimesheetDialog();
					}
				}
				hideLoadingIndicator();
			}
		}
	}

	/**
	 * The failed save arrives as a string, parsed into a SoapObject and then into the unsaved
	 * CareRecord. The first loaded record with the same recordOfCareID is used. If running, a
	 * dialog offers restore or discard; discard has no listener and only closes the dialog.
	 * Otherwise only a toast is shown.
	 */
	@Override
	public void onFailure(BackgroundRequestService.PendingRequestIdentifier identifier, Object result) {
		if (!(identifier instanceof BackgroundRequestService.PendingRequestIdentifier.SaveCareRecord)) {
			return;
		}

		if (!(result instanceof String)) {
			return;
		}
		SoapObject soapObject = EHCAHelper.stringToSoapObject((String) result);
		if (soapObject == null) {
			return;
		}
		CareRecord unsavedCareRecord = new CareRecord(soapObject);

		if (recordOfCare == null) {
			return;
		}

		CareRecord existingCareRecord = null;
		for (CareRecord r : recordOfCare.careRecords) {
			if (r.recordOfCareID == unsavedCareRecord.recordOfCareID) {
				existingCareRecord = r;
				break;
			}
		}

		if (existingCareRecord == null) {
			return;
		}

		if (isRunning()) {
			CareRecord _existingCareRecord = existingCareRecord;
			CustomAlertDialogFragment.newInstance()
					.setTitle(getString(R.string.record_of_care_save_failed_title))
					.setMessage(getString(R.string.record_of_care_save_failed_message))
					.setPositiveButton(getString(R.string.record_of_care_save_failed_restore), new CustomAlertDialogFragment.AlertDialogPositiveListener() {
						@Override
						public void onPositiveButtonClicked() {
							Intent intent = new Intent(RecordOfCareActivity.this, CareRecordActivity.class);
							// Passing the unsaved copy as the last argument lets the editor
							// restore the user's unsaved changes over the existing record.
							Bundle bundle = CareRecordFragment.createArgumentsBundle(
									_existingCareRecord,
									careWorkerRemarksSettings,
									recordOfCare.careWorkerRemarksMaxChars,
									daysheetReference,
									recordOfCare.recordOfCareReadOnly == 1,
									unsavedCareRecord);
							if (bundle == null) {
								Toast.makeText(RecordOfCareActivity.this, "Failed to load Care Record", Toast.LENGTH_LONG).show();
							} else {
								intent.putExtra("FRAGMENT_BUNDLE", bundle);
								startActivityForResult(intent, EDIT_CARE_RECORD_REQUEST_CODE);
							}
						}
					})
					.setNegativeButton(getString(R.string.record_of_care_save_failed_discard), null)
					.show(getSupportFragmentManager(), "saving failed dialog");
		} else {
			Toast.makeText(this, getString(R.string.record_of_care_save_failed_toast), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The listener is removed before unbinding so no service callbacks reach a destroyed
		// activity.
		if (service != null) {
			service.removeListener(this);
			service = null;
		}
		if (serviceConnection != null) {
			unbindService(serviceConnection);
			serviceConnection = null;
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// A denied result either defers the warning dialog to onResume through a flag, when
		// hasDeniedLocationPermissions is true, or closes the screen with RESULT_OK. Granted
		// results need no action here.
		if (requestCode == 738 && !EHCAHelper.wasLocationPermissionGranted(permissions, grantResults)) {
			if (EHCAHelper.hasDeniedLocationPermissions(this)) {
				showLocationPermissionWarningOnResume = true;
			} else {
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	/**
	 * Back always returns RESULT_OK with AUTO_REFRESH_EXTRA set to true, then finishes without
	 * calling the superclass.
	 */
	@Override
	public void onBackPressed() {
		Intent returnIntent = new Intent();
		returnIntent.putExtra("AUTO_REFRESH_EXTRA", true);
		setResult(RESULT_OK, returnIntent);
		finish();
	}
}
