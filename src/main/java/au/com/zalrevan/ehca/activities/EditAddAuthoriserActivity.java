/*
 * Edits an existing authoriser or adds a new one for a customer. An authoriser passed as a
 * serialized SOAP string prefills the name, email and notification switch, and savePressed
 * validates the fields before sending them through UpdateAuthoriserDetailsAsync, with ID 0 when no
 * authoriser was passed. On success an edited authoriser is updated and returned serialized under
 * AUTHORISER_EXTRA with RESULT_OK, while adding simply finishes without setting a result. The
 * authoriser and customer number are kept across recreation through the saved instance state.
 */
package au.com.zalrevan.ehca.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.webservice.EHCANetworkManager;

import com.FensaLio.WebServices.Service1.Authoriser;

import org.ksoap2.serialization.SoapObject;

/**
 * The Class EditAddAuthoriserActivity.
 */
public class EditAddAuthoriserActivity extends BaseActivity {
	
	/** The Constant AUTHORISER_EXTRA. */
	// Inputs
	public static final String AUTHORISER_EXTRA = "authoriserExtra";
	
	/** The Constant CUSTOMER_NUMBER_EXTRA. */
	public static final String CUSTOMER_NUMBER_EXTRA = "customerNumber";

	/** The authoriser name field. */
	private EditText authoriserNameField;
	
	/** The authoriser email field. */
	private EditText authoriserEmailField;
	
	/** The email me toggle. */
	private SwitchCompat emailMeToggle;
	
	/** The submit button. */
	private Button submitButton;
	
	/** The loading dialog. */
	private DialogFragment loadingDialog;
	
	/** The authoriser. */
	private Authoriser authoriser;
	
	/** The customer number. */
	private String customerNumber;

	/* (non-Javadoc)
	 * @see au.com.zalrevan.ehca.activities.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_add_authoriser);
		
		authoriser = null;
		customerNumber = null;

        final Bundle bundle = getIntent().getExtras();
		
		// Get extras if they exist
        if (bundle != null){
            // When the extra is absent or does not parse, soapObject is null and authoriser stays
            // null, which puts the screen in add mode.
            SoapObject soapObject = EHCAHelper.stringToSoapObject(bundle.getString(AUTHORISER_EXTRA));
            if (soapObject != null)
            	authoriser = new Authoriser(soapObject);

            // Null when the extra is missing; it is passed to the web service unchanged.
            customerNumber = bundle.getString(CUSTOMER_NUMBER_EXTRA);
        }
		
		// Get UI items
		authoriserNameField = (EditText) findViewById(R.id.editAuthoriserNameField);
		authoriserEmailField = (EditText) findViewById(R.id.editAuthoriserEmailField);
		emailMeToggle = (SwitchCompat) findViewById(R.id.editAuthoriserEmailMeToggle);
		submitButton = (Button) findViewById(R.id.editAuthoriserSaveButton);
		
		// Populate UI fields
		if(authoriser != null){
			authoriserNameField.setText(authoriser.authoriserName);
			authoriserEmailField.setText(authoriser.authoriserEmail);
			emailMeToggle.setChecked(authoriser.emailAuthorisationNotification);
		}
		
		// Add listener for toggle
		emailMeToggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// In edit mode the switch writes straight into the authoriser, so its state is
				// saved across recreation and returned after a successful save.
				if(authoriser != null)
					authoriser.emailAuthorisationNotification = isChecked;
			}
		});
	}
	
	/* (non-Javadoc)
	 * @see au.com.zalrevan.ehca.activities.BaseActivity#onSaveInstanceState(android.os.Bundle)
	 */
	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// The authoriser is saved in the same serialized form the intent extra uses, so
		// onRestoreInstanceState can parse it with the same helper.
		savedInstanceState.putString(AUTHORISER_EXTRA, EHCAHelper.soapObjectToString(authoriser));
		savedInstanceState.putString(CUSTOMER_NUMBER_EXTRA, customerNumber);
	}
		
	/* (non-Javadoc)
	 * @see android.app.Activity#onRestoreInstanceState(android.os.Bundle)
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// If the saved string does not parse, the authoriser set up in onCreate is kept.
		SoapObject soapOb = EHCAHelper.stringToSoapObject(savedInstanceState.getString(AUTHORISER_EXTRA));
    	if (soapOb != null)
    		authoriser = new Authoriser(soapOb);
    	customerNumber = savedInstanceState.getString(CUSTOMER_NUMBER_EXTRA);
	}

	/**
	 * Save pressed.
	 *
	 * @param view the view
	 */
	public void savePressed(View view) {
		
		// The button is disabled for the whole request; each validation error, network failure and
		// thrown exception enables it again.
		submitButton.setEnabled(false);
		
		// If there is an empty field show an error
		if(EHCAHelper.isEmpty(authoriserNameField)){
			EHCAHelper.showAlertDialog(this, "Error", "You must enter a name.", true);
			submitButton.setEnabled(true);
		}else if((EHCAHelper.isEmpty(authoriserEmailField)) && (emailMeToggle.isChecked())){
			EHCAHelper.showAlertDialog(this, "Error", "You must enter an email address.", true);
			submitButton.setEnabled(true);
		}else{
			
			// Get the authoriser id, if we're editing one
			int authoriserID = 0;
			if(authoriser != null)
				authoriserID = authoriser.authoriserID;
			
			// The field values are captured now so the success handler stores exactly what was
			// sent, even if the fields change during the call.
			final String newName = authoriserNameField.getText().toString();
			final String newEmail = authoriserEmailField.getText().toString();
			
			// Add network listener
			final EHCANetworkManager.EHCANetworkListener listener = new EHCANetworkManager.EHCANetworkListener() {
				
				@Override
				public void onSuccess(Object result) {
					// When adding, no result is set, so the caller gets RESULT_CANCELED and no
					// authoriser data.
					if(authoriser != null){
						authoriser.authoriserName = newName;
						authoriser.authoriserEmail = newEmail;
						final String returnString = EHCAHelper.soapObjectToString(authoriser);
						final Intent senderIntent = new Intent();
						senderIntent.putExtra(AUTHORISER_EXTRA, returnString);
						setResult(RESULT_OK, senderIntent);
					}
					
					finish();
				}
				
				@Override
				public void onFailure(Exception e) {
					// Closing the dialog and enabling submit lets the user retry after a failed
					// request.
					loadingDialog.dismiss();
					submitButton.setEnabled(true);
				}
			};
			
			// Show loading dialog
			loadingDialog = EHCAHelper.showProgressDialog(this, "Submitting Request...", false);
			try {
			
				// Make web service call
					EHCANetworkManager.from(this).setListener(listener)
													.UpdateAuthoriserDetailsAsync(EHCAData.getCurrentAuthenticationToken(this),
																				  customerNumber,
																				  newName,
																				  newEmail,
																				  emailMeToggle.isChecked(),
																				  authoriserID,
																				  false);
			} catch (Exception e) {
				// Covers exceptions thrown while starting the call, which never reach the
				// listener's onFailure.
				Log.e("EditAddAuthoriserActivity", "NetworkManager error", e);
				loadingDialog.dismiss();
				submitButton.setEnabled(true);
			}
		}
	}
}
