/*
 * Lets the user draw a signature and returns it to the caller as a scaled Bitmap extra. Erase
 * clears the drawing, and cancel closes the screen without setting a result. Confirm scales the
 * image to fit within 500 by 250 while keeping its aspect ratio, then returns it under
 * SIGNATURE_RESULT_EXTRA with RESULT_OK. If SignatureView gives no image, RESULT_CANCELED is
 * returned instead. The drawing is cleared whenever the activity pauses.
 */
package au.com.zalrevan.ehca.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.views.SignatureView;

public class DrawSignatureActivity extends BaseActivity
{
	
	private SignatureView signView;
	private View erase;
	private View confirm;
	private View cancel;

	/**
	 * Extra key the caller reads the scaled signature Bitmap from.
	 */
	public static final String SIGNATURE_RESULT_EXTRA = "signatureResult";

	@Override
	protected void onCreate(Bundle savedInstanceState)
    {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_draw_signature);
		
		this.signView = (SignatureView) findViewById(R.id.signatureView);
		this.cancel = findViewById(R.id.cancelSignBtn);
		this.erase = findViewById(R.id.eraseSignBtn);
		this.confirm = findViewById(R.id.confirmSignBtn);
			
		this.erase.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v) {
				DrawSignatureActivity.this.signView.clearSignature();
			}
		});
		
		this.cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Finishing without setResult hands the caller RESULT_CANCELED.
				finish();
			}
		});
		
		this.confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v)
            {
				// collect signature bitmap
				Bitmap signBitmap = DrawSignatureActivity.this.signView.getImage();

				if(signBitmap != null)
                {
					// set result and finish
					int bitmapWidth = signBitmap.getWidth();
                    int bitmapHeight = signBitmap.getHeight();
                    // Bounding box in pixels that the returned signature is scaled to fit.
                    float marginX = 500;
                    float marginY = 250;

                    // Fit the signature into marginX x marginY while keeping its aspect ratio
                    float scaleFactor = 1.0f / Math.max(bitmapWidth * 1.0f / marginX, bitmapHeight * 1.0f / marginY);

                    // Example: a 1000 by 300 drawing gives ratios 2.0 and 1.2, so the scale is 0.5
                    // and the result is 500 by 150. A 250 by 100 drawing gives ratios 0.5 and 0.4,
                    // so the scale is 2.0 and the result is enlarged to 500 by 200.
                    signBitmap = Bitmap.createScaledBitmap(signBitmap, (int)(bitmapWidth * scaleFactor), (int)(bitmapHeight * scaleFactor), true);
					
					Intent resultIntent = new Intent();
					// The Bitmap travels inside the result Intent as a Parcelable extra.
					resultIntent.putExtra(DrawSignatureActivity.SIGNATURE_RESULT_EXTRA, signBitmap);
					setResult(RESULT_OK, resultIntent);
				}
                else{
					setResult(RESULT_CANCELED);
				}
				
				finish();
			}
		});
	}

	@Override
	protected void onPause()
    {
		super.onPause();
		// Any signature drawn before the screen is left is lost, so the user must sign again on
		// return.
		this.signView.clearSignature();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// No options menu is shown on this screen.
		return false;
	}
	
}
