/*
 * Shows one timesheet for review and sends it on for authorisation by PIN or by signature. The
 * timesheet arrives as a string in the shared EHCAHelper.dataHolder under TIMESHEET_EXTRA, or else
 * from saved state, and is rebuilt into a Timesheet. The timesheet view is then filled and each
 * button is enabled by the timesheet's own flags. Either button writes the current timesheet back
 * to dataHolder under the same key and starts SelectAuthoriserActivity with supervisorType 1 for
 * PIN or 2 for signature. When a meal break looks missing, a dialog first lets the user go back or
 * carry on.
 */
package au.com.zalrevan.ehca.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.DialogFragment;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.fragments.CustomAlertDialogFragment;
import au.com.zalrevan.ehca.utils.EHCAData;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.utils.Sleepover;
import au.com.zalrevan.ehca.views.StaffReviewTimesheetView;

import com.FensaLio.WebServices.Service1.Disclaimer;
import com.FensaLio.WebServices.Service1.Timesheet;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * Displays a single timesheet together with the buttons to have it
 * authorised by PIN or by signature.
**/
public class ClientReviewActivity extends BaseActivity
{
	private StaffReviewTimesheetView timesheetView;
	private Button pinButton;
	private Button signButton;

	/**
	 * Used in the shown code as a key into EHCAHelper.dataHolder, both to read the incoming
	 * timesheet and to hand it on, not as an Intent extra.
	 */
	public static final String TIMESHEET_EXTRA = "timesheetExtra";
	/**
	 * Bundle key under which the serialised timesheet survives recreation of the activity.
	 */
	private static final String TIMESHEET_KEY = "timesheet";


    /**
     * Id for the help menu item, matched in onOptionsItemSelected.
     */
    private static final int MENU_ITEM_HELP = 1;
	private static Vector<Sleepover> additionalSC = new Vector<Sleepover>();
	private Timesheet timesheet;
	private DialogFragment loadingDialog;
	private boolean isSleepoverSelected;

	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_client_review);

		timesheetView = (StaffReviewTimesheetView) findViewById(R.id.clientReviewTimesheetView);
		pinButton = (Button) findViewById(R.id.authoriseByPINButton);
		signButton = (Button) findViewById(R.id.authoriseBySignatureButton);

		// The shared dataHolder is read first, so a value left there takes priority over the saved
		// Bundle.
		SoapObject timesheetSO = EHCAHelper.stringToSoapObject(EHCAHelper.dataHolder.get(ClientReviewActivity.TIMESHEET_EXTRA));

        // Saved state is only a fallback, used when dataHolder gave nothing usable and the
        // activity is being recreated.
        if (timesheetSO == null && savedInstanceState != null)
        {
            timesheetSO = EHCAHelper.stringToSoapObject(savedInstanceState.getString(TIMESHEET_KEY));
        }
        if (timesheetSO != null)
        {
            this.timesheet = new Timesheet(timesheetSO);
        }
        else
        {
            // With no timesheet from either source, the activity closes and returns before
            // setupViews, which reads timesheet fields and would fail on null.
            this.timesheet = null;
            finish();
            return;
        }
        Log.i("APP", "Rostered Hours in CRA" + this.timesheet.rosteredHours);
		setupViews();
	}

	private void setupViews()
    {

        this.timesheetView.setTimesheet(this.timesheet,
                                        false,
                                        false,
                                        true,
                                        null,
                                        false,
                                        true
        );

        // Each authorisation route is offered only when the timesheet itself allows it, so one or
        // both buttons may be disabled.
        pinButton.setEnabled(this.timesheet.allowPINApproval);
        signButton.setEnabled(this.timesheet.allowElectronicSignature);

        Log.i("APP","Set up views completed in Client Review Activity");
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

		// Stores the timesheet as a string so onCreate or onRestoreInstanceState can rebuild it
		// after the activity is recreated.
		outState.putString(TIMESHEET_KEY,
				EHCAHelper.soapObjectToString(this.timesheet));
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		SoapObject timesheetSO = EHCAHelper.stringToSoapObject(savedInstanceState
				.getString(TIMESHEET_KEY));
		
		// A Bundle without a readable timesheet leaves the one built in onCreate in place.
		if(timesheetSO != null)
        {
			this.timesheet = new Timesheet(timesheetSO);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Give help a higher priority to be displayed in the Action Bar:
		MenuItemCompat.setShowAsAction(menu.add(Menu.NONE, MENU_ITEM_HELP, 0, "help")
					.setIcon(R.drawable.icon_help), MenuItem.SHOW_AS_ACTION_ALWAYS);
		// Returning true makes the menu with the help item show.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
        {
            case MENU_ITEM_HELP:
                Disclaimer disclaimer =
                        EHCAData.getDisclaimerForKey(this, "client_review_help");

                // The help text comes from the disclaimer stored under "client_review_help"; when
                // none is stored, an alert is shown instead of an empty content screen.
                if (disclaimer != null)
                {
                    String title = disclaimer.title;
                    String bodyContent = disclaimer.text;

                    Intent i = new Intent(ClientReviewActivity.this, ContentActivity.class);
                    i.putExtra(ContentActivity.CONTENT_TITLE_EXTRA, title);
                    i.putExtra(ContentActivity.CONTENT_BODY_EXTRA, bodyContent);
                    this.startActivity(i);
                } else
                    EHCAHelper.showAlertDialog(ClientReviewActivity.this, "Sorry",
                            "Help not currently available", true);
                return true;
            default:
                // Any item other than help is handled by BaseActivity.
                return super.onOptionsItemSelected(item);
        }
	}


		
	/**
	 * Has the public View-parameter form that a layout onClick attribute calls. Example of the
	 * check below: rosteredHours 6, hoursForMealBreak 5, mealBreak 0, showMealBreak and
	 * editMealBreak true and a "meal_break" disclaimer stored gives the warning dialog. With
	 * rosteredHours 5 the strict greater-than fails and the user goes straight to authoriser
	 * selection.
	 */
	public void authoriseByPINPressed(View view)
    {
		Disclaimer disclaimer =
				EHCAData.getDisclaimerForKey(this, "meal_break");

		// Warn when a meal break is expected but none was entered
		if (this.timesheet.rosteredHours > this.timesheet.hoursForMealBreak
					&& this.timesheet.mealBreak == 0
					&& this.timesheet.showMealBreak
					&& this.timesheet.editMealBreak
					&& disclaimer != null)
        {
			
			
			// The dialog cannot be dismissed by tapping outside or pressing back, so the user must
			// pick Correct, which closes this screen, or Ignore, which goes on to PIN approval.
			CustomAlertDialogFragment.newInstance()
										.setTitle(disclaimer.title)
										.setMessage(disclaimer.text)
										.setCancellable(false)
										.setNegativeButton("Correct",
												new CustomAlertDialogFragment.AlertDialogNegativeListener() {
													
													@Override
													public void onNegativeButtonClicked() {
														// go back to correct the timesheet
														finish();
													}
												})
										.setPositiveButton("Ignore",
												new CustomAlertDialogFragment.AlertDialogPositiveListener() {
													
													@Override
													public void onPositiveButtonClicked() {
														// launch pin approval page
														Intent i = new Intent(ClientReviewActivity.this, SelectAuthoriserActivity.class);
													
														// The timesheet is serialised again at the moment of
														// the tap, so SelectAuthoriserActivity reads the
														// copy held by this activity.
														String timesheetString = EHCAHelper.soapObjectToString(ClientReviewActivity.this.timesheet);
															
														EHCAHelper.dataHolder.put(ClientReviewActivity.TIMESHEET_EXTRA, timesheetString);
														// supervisorType 1 marks the PIN route; the
														// signature route passes 2.
														i.putExtra("supervisorType", 1);
														startActivity(i);
													}
												}).show(getSupportFragmentManager(), "dialog");
		}
        else
        {
			// Same hand-off as the Ignore branch, taken when no meal break warning applies or no
			// "meal_break" disclaimer is stored.
			Intent i = new Intent(ClientReviewActivity.this, SelectAuthoriserActivity.class);
			
			String timesheetString = EHCAHelper.soapObjectToString(this.timesheet);
				
			EHCAHelper.dataHolder.put(ClientReviewActivity.TIMESHEET_EXTRA, timesheetString);
			
			i.putExtra("supervisorType", 1);
			startActivity(i);
		}			
	}
	
	/**
	 * Mirrors authoriseByPINPressed, with the same meal break test; the only difference is
	 * supervisorType 2.
	 */
	public void authoriseBySignaturePressed(View view)
    {
		Disclaimer disclaimer =
				EHCAData.getDisclaimerForKey(this, "meal_break");

		// Warn when a meal break is expected but none was entered
		if (this.timesheet.rosteredHours > this.timesheet.hoursForMealBreak
					&& this.timesheet.mealBreak == 0
					&& this.timesheet.showMealBreak
					&& this.timesheet.editMealBreak
					&& disclaimer != null)
		{
			
			
			// Not cancellable, so Correct closes this screen and Ignore continues to signature
			// approval.
			CustomAlertDialogFragment.newInstance()
										.setTitle(disclaimer.title)
										.setMessage(disclaimer.text)
										.setCancellable(false)
										.setNegativeButton("Correct",
												new CustomAlertDialogFragment.AlertDialogNegativeListener() {
													
													@Override
													public void onNegativeButtonClicked() {
														// go back to correct the timesheet
														finish();
													}
												})
										.setPositiveButton("Ignore",
												new CustomAlertDialogFragment.AlertDialogPositiveListener() {
													
													@Override
													public void onPositiveButtonClicked() {
														// launch sign approval page
														Intent i = new Intent(ClientReviewActivity.this, SelectAuthoriserActivity.class);
													
														String timesheetString = EHCAHelper.soapObjectToString(ClientReviewActivity.this.timesheet);
														EHCAHelper.dataHolder.put(ClientReviewActivity.TIMESHEET_EXTRA, timesheetString);															
														// supervisorType 2 marks the signature route.
														i.putExtra("supervisorType", 2);
														
														startActivity(i);
													}
												}).show(getSupportFragmentManager(), "dialog");
			
		}
        else
        {			
			Intent i = new Intent(ClientReviewActivity.this, SelectAuthoriserActivity.class);
			
			String timesheetString = EHCAHelper.soapObjectToString(this.timesheet);							
			EHCAHelper.dataHolder.put(ClientReviewActivity.TIMESHEET_EXTRA, timesheetString);																
			
			// Signature route without a warning, reached when the meal break test fails or no
			// disclaimer is stored.
			i.putExtra("supervisorType", 2);
			
			startActivity(i);
		}		
	}
}
