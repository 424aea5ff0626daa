package au.com.zalrevan.ehca.activities;

import android.content.Intent;
import android.os.Bundle;

import au.com.zalrevan.ehca.databinding.ActivityReceiptBinding;
import au.com.zalrevan.ehca.utils.EHCAHelper;

import com.FensaLio.WebServices.Service1.Timesheet;

import org.ksoap2.serialization.SoapObject;

/**
 * Shows the receipt number from the receiptExtra extra with the submitted timesheet that the
 * upload screen left in EHCAHelper.dataHolder. Done returns to the refreshed timesheet list.
 */
public class ReceiptActivity extends BaseActivity {

    public static final String RECEIPT_EXTRA = "receiptExtra";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityReceiptBinding binding = ActivityReceiptBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        SoapObject timesheetSoap = EHCAHelper.stringToSoapObject(EHCAHelper.dataHolder.get("timesheetExtra"));
        if (timesheetSoap != null)
            binding.receiptTimesheetView.setTimesheet(new Timesheet(timesheetSoap), true, true, true,
                    getIntent().getStringExtra(RECEIPT_EXTRA), true, false);

        binding.receiptDoneButton.setOnClickListener(v -> donePressed());
    }

    /**
     * Back does the same as Done, so it never returns to the screens of a submitted timesheet.
     */
    @Override
    public void onBackPressed() {
        donePressed();
    }

    private void donePressed() {
        Intent intent = new Intent(this, TimesheetsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(TimesheetsActivity.AUTO_REFRESH_EXTRA, true);
        startActivity(intent);
        finish();
    }
}
