/*
 * Shows a live camera preview with capture, retake and use/save controls, and returns the chosen
 * photo to the caller as a Base64 JPEG in the result intent, with coordinates when a location is
 * available. onResume opens the camera through setUpCamera whenever no preview view exists, and
 * onPause removes that view so the next resume sets the camera up again. The buttons move between
 * three states: capture controls, everything hidden while a picture is taken or processed, and
 * post-capture actions. The picture callback stores the scaled bitmap in a shared field that the
 * use-photo handler later encodes. Flash and autofocus settings are written only when the camera
 * reports support for them.
 */
package au.com.zalrevan.ehca.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.location.Location;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import au.com.zalrevan.ehca.EHCAApplication;
import au.com.zalrevan.ehca.R;
import au.com.zalrevan.ehca.utils.EHCABitmapHelpers;
import au.com.zalrevan.ehca.utils.EHCAHelper;
import au.com.zalrevan.ehca.views.CameraView;
import au.com.zalrevan.ehca.views.FlashToggleButton;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import net.bozho.easycamera.DefaultEasyCamera;
import net.bozho.easycamera.EasyCamera;

/**
 * The Class EHCACameraActivity.
 */
public class EHCACameraActivity extends BaseActivity {
	
	/** The Constant IMAGE_DATA_EXTRA. */
	public static final String IMAGE_DATA_EXTRA = "IMAGE_DATA_EXTRA";
	
	/** The Constant COORDINATE_DATA_EXTRA. */
	public static final String COORDINATE_DATA_EXTRA = "COORDINATE_DATA_EXTRA";

	/** The Constant SHOULD_ATTACH_EXTRA. */
	public static final String SHOULD_ATTACH_EXTRA = "SHOULD_ATTACH_EXTRA";
	
	/** The m camera. */
	private EasyCamera mCamera=null;

	/** The m camera preview. */
	private CameraView mCameraView=null;
	
    /** The actions. */
    private EasyCamera.CameraActions actions=null;
	
	/** The button holder. */
	private LinearLayout buttonHolder;

    /** The capture button. */
    private ImageView captureButton;

    /** The recapture button. */
    private Button recaptureButton;
    
	/** The use photo button. */
	private Button usePhotoButton;
	
	/** The flash button. */
	private FlashToggleButton flashButton;
	
	/** The bitmap. */
	private Bitmap bitmap = null;
	
	/** The camera view container. */
	private FrameLayout cameraViewContainer;
	
	/** The does camera support flash. */
	private boolean doesCameraSupportFlash = false;

	/** The does camera support auto. */
	private boolean doesCameraSupportAuto = false;
	
	/** The should attach. */
	private Boolean shouldAttach;
	
	/** Whether the capture controls are currently active. */
	private Boolean isScreenClickable;

	/* (non-Javadoc)
	 * @see au.com.zalrevan.ehca.activities.BaseActivity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_camera);
		buttonHolder = (LinearLayout) findViewById(R.id.camera_button_holder);
        captureButton = (ImageView) findViewById(R.id.capture_button);
        recaptureButton = (Button) findViewById(R.id.recapture_button);
        usePhotoButton = (Button) findViewById(R.id.use_photo_button);
        flashButton = (FlashToggleButton) findViewById(R.id.camera_flash_button);        
        
        // A missing extra defaults to false, so the button then reads SAVE PHOTO with the save
        // icon; the same value is echoed back in the result intent.
        shouldAttach = getIntent().getBooleanExtra(SHOULD_ATTACH_EXTRA, false);
        
        usePhotoButton.setCompoundDrawablesWithIntrinsicBounds(shouldAttach ? R.drawable.ic_usephoto : R.drawable.ic_savephoto, 0, 0, 0);
        usePhotoButton.setText(shouldAttach ? "USE PHOTO" : "SAVE PHOTO");

		showCapturePhotoButtons();
		
		View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch(v.getId()){
                    case R.id.capture_button: {
                        // disableScreen clears this flag on the first tap, so a repeated tap does
                        // not request a second picture while the first is being processed.
                        if (captureButton.isClickable()) {
                            disableScreen();
                            // The JPEG bytes arrive in the callback field's onPictureTaken, which
                            // scales them and switches to the post-capture buttons.
                            actions.takePicture(EasyCamera.Callbacks.create().withJpegCallback(callback));
                        }
                        break;
                    }
	            	case R.id.recapture_button:{
                        disableScreen();

                        // Start preview
                        try {
                            // onPictureTaken stopped the preview, so it must be restarted on the
                            // same surface holder before another shot can be framed.
                            mCamera.startPreview(mCameraView.getHolder());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Reconnect camera
                        try {
                            if (recaptureButton.isClickable()) {
                                recaptureButton.setClickable(false);
                                mCamera.reconnect();
                                connectAutofocus();
                            }

                        } catch (IOException e) {
                            e.printStackTrace();
                        }
	            		// Returns to the capture controls for the next shot; the flash button
	            		// reappears only if the camera supports flash.
	            		showCapturePhotoButtons();
	            		break;
	            	}
	            	case R.id.use_photo_button:{
	            		disableScreen();
	            		final Intent photoIntent = new Intent();
	            		// Encodes the bitmap stored by the most recent onPictureTaken, so a retake
	            		// replaces what is sent.
	            		photoIntent.putExtra(IMAGE_DATA_EXTRA, convertImage(bitmap));
	            		((EHCAApplication) getApplication()).getLocation(EHCACameraActivity.this, new EHCAApplication.LastLocationCallback() {
							
							@Override
							public void onLocation(Location location) {
			            		// A null location leaves the coordinate extra out; otherwise it is
			            		// latitude and longitude separated by a space, for example "-33.86
			            		// 151.2".
			            		if (location != null)
			            			photoIntent.putExtra(COORDINATE_DATA_EXTRA, Double.toString(location.getLatitude()) + " " + Double.toString(location.getLongitude()));
			            		photoIntent.putExtra(SHOULD_ATTACH_EXTRA, shouldAttach);
			            		// The result is set and the activity finished only inside the
			            		// location callback, so until it fires the screen stays with every
			            		// control hidden.
			            		setResult(RESULT_OK, photoIntent);
			            		finish();
							}
						});
	            		break;
	            	}

				}
			}
		};
		
		captureButton.setOnClickListener(clickListener);
		recaptureButton.setOnClickListener(clickListener);
		usePhotoButton.setOnClickListener(clickListener);
		
		flashButton.setListener(new FlashToggleButton.FlashToggleButtonListener() {
			@Override
			public void buttonSelected(int state) {

                // Without FLASH_MODE_ON support a toggle changes nothing on the camera.
                if (!doesCameraSupportFlash)
                    return;

                Camera.Parameters parameters = mCamera.getParameters();

                // 0 = on, 1 = off, 2 = auto
                switch(state) {
					case 0:
						parameters.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
						break;
					case 1:
						parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
						break;
					case 2:
                        // Cameras without an auto flash mode fall back to off for the auto state.
                        if (doesCameraSupportAuto)
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
                        else
                            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
						break;
					default:
						break;
				}
                // The parameters are written back once after the switch; an unknown state writes
                // them unchanged.
                mCamera.setParameters(parameters);
			}
		});

        disableScreen();
	}
	
	/**
	 * Show capture photo buttons.
	 */
	private void showCapturePhotoButtons() {
		// This is the only state in which isScreenClickable reports true.
		isScreenClickable = true;

        recaptureButton.setVisibility(View.GONE);
        recaptureButton.setClickable(false);
		
        usePhotoButton.setVisibility(View.GONE);
        usePhotoButton.setClickable(false);
		
		// When flash is unsupported the button keeps its previous visibility, which after
		// disableScreen or the action state is INVISIBLE.
		if (doesCameraSupportFlash) {
            flashButton.setVisibility(View.VISIBLE);
            flashButton.setClickable(true);
        }
		
        captureButton.setVisibility(View.VISIBLE);
        captureButton.setClickable(true);
	}

	/**
	 * Show photo action buttons.
	 */
	private void showPhotoActionButtons() {
		// INVISIBLE rather than GONE keeps the flash button's space in the layout while it is
		// hidden.
		isScreenClickable = false;

        recaptureButton.setVisibility(View.VISIBLE);
        recaptureButton.setClickable(true);
        usePhotoButton.setVisibility(View.VISIBLE);
        usePhotoButton.setClickable(true);
		
		flashButton.setVisibility(View.INVISIBLE);
		flashButton.setClickable(false);

        captureButton.setVisibility(View.GONE);
        captureButton.setClickable(false);
	}

	/**
	 * Disable screen.
	 */
	private void disableScreen(){
		isScreenClickable = false;

        recaptureButton.setVisibility(View.GONE);
        recaptureButton.setClickable(false);
		
        usePhotoButton.setVisibility(View.GONE);
        usePhotoButton.setClickable(false);
		
		flashButton.setVisibility(View.INVISIBLE);
		flashButton.setClickable(false);

        captureButton.setVisibility(View.GONE);
        captureButton.setClickable(false);
	}

	/** The callback. */
	@SuppressWarnings("deprecation")
	EasyCamera.PictureCallback callback = new EasyCamera.PictureCallback() {

		@Override
		public void onPictureTaken(byte[] data, EasyCamera.CameraActions actions) {
			// The previous capture's bitmap is recycled before being replaced so retakes do not
			// keep old pixel buffers alive.
			if(bitmap != null && !bitmap.isRecycled())
				bitmap.recycle();

            // Stopping the preview freezes the screen on the captured shot until the user retakes
            // or uses it.
            mCamera.stopPreview();

			// The raw JPEG bytes are decoded with 1200 by 1200 passed as the target size, and the
			// result of flip with 90 then replaces the field that convertImage later encodes.
			bitmap = EHCABitmapHelpers.scaleImage(data, 1200, 1200);
			bitmap = EHCABitmapHelpers.flip(bitmap, 90);
			showPhotoActionButtons();
		}
	};
	
	/**
	 * Convert image from bitmap to base 64 string.
	 *
	 * @param bitmap the bitmap
	 * @return the string
	 */
	private String convertImage(Bitmap bitmap){
		final ByteArrayOutputStream out = new ByteArrayOutputStream();
		// JPEG quality 50 out of 100; NO_WRAP makes the Base64 text a single line with no newline
		// characters.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
		final String result = Base64.encodeToString(out.toByteArray(),Base64.NO_WRAP);
		return result;
	}
	
	/**
	 * Gets the camera instance.
	 *
	 * @return the camera instance, or null if it could not be opened
	 */
	private EasyCamera getEasyCameraInstance() {
        EasyCamera c = null;
        try {
            // Any exception from opening leaves c null, which setUpCamera treats as having no
            // camera and finishes.
            c = DefaultEasyCamera.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return c;
    }

	/* (non-Javadoc)
	 * @see au.com.zalrevan.ehca.activities.BaseActivity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		// Camera permission is required; without it there is nothing to show.
        if (!EHCAHelper.hasCameraPermission(this)) {
            // Returning early skips camera setup entirely, so no camera is opened without the
            // permission.
            finish();
            return;
        }
		
		// The view is null on the first resume and after each onPause whose removal succeeded, so
		// the camera and preview are rebuilt on every such resume.
		if (mCameraView == null) {
            showCapturePhotoButtons();
            setUpCamera();
            flashButton.resetFlashButton();
            // The preview is added to its container during setUpCamera, so the button holder and
            // flash button are brought back in front of it.
            buttonHolder.bringToFront();
            flashButton.bringToFront();
            showCapturePhotoButtons();
        }
	}

	/**
	 * Connect autofocus.
	 */
	private void connectAutofocus() {
        Camera.Parameters parameters = mCamera.getParameters();
        // The mode is set on the local parameters first but written to the camera only if listed
        // as supported, so other devices keep their current focus mode.
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            mCamera.setParameters(parameters);
        }
    }
	
	/**
	 * Connect flash.
	 */
	private void connectFlash(){
		if(doesCameraSupportFlash){
			Camera.Parameters parameters = mCamera.getParameters();
			// The initial flash mode is auto when supported and on otherwise; connectFlash is
			// reached only after support for on was found.
			parameters.setFlashMode(doesCameraSupportAuto ? Camera.Parameters.FLASH_MODE_AUTO : Camera.Parameters.FLASH_MODE_ON);
			mCamera.setParameters(parameters);
		}
	}
	
	/**
	 * Checks if is screen clickable.
	 *
	 * @return true, if is screen clickable
	 */
	public boolean isScreenClickable(){
		// Unboxes the Boolean field, which onCreate sets through showCapturePhotoButtons before
		// any caller can reach it.
		return isScreenClickable;
	}
	
	/**
	 * Sets up the camera.
	 */
	private void setUpCamera(){
		mCamera = getEasyCameraInstance();
		// Without a camera there is nothing to show, as without the permission.
		if (mCamera == null) {
			finish();
			return;
		}
		List<String> flashModes = mCamera.getParameters().getSupportedFlashModes();
		// A null list means the camera reports no flash modes, so both flags stay false.
		doesCameraSupportFlash = flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_ON);
		doesCameraSupportAuto = flashModes != null && flashModes.contains(Camera.Parameters.FLASH_MODE_AUTO);

		// The CameraView must exist before startPreview, because its surface holder is what the
		// preview is drawn into; the returned actions are what the capture button uses to take
		// pictures.
		mCameraView = new CameraView(this, mCamera);
		connectAutofocus();
		connectFlash();

        // Start preview
        try {
            actions = mCamera.startPreview(mCameraView.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }

        cameraViewContainer = (FrameLayout) findViewById(R.id.camera_preview);
		// The preview becomes visible only once it is added to the layout container.
		cameraViewContainer.addView(mCameraView);
	}

	/**
	 * Removes the camera view.
	 */
	private void removeCameraView(){
		if(mCameraView != null){
			try{
				((ViewGroup) mCameraView.getParent()).removeView(mCameraView);
				mCameraView = null;
			} catch(Exception e){
                e.printStackTrace();
			}
		}
	}

	/* (non-Javadoc)
	 * @see au.com.zalrevan.ehca.activities.BaseActivity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Clearing the view is what makes the next onResume set up the camera and preview again.
		removeCameraView();
	}	
}
