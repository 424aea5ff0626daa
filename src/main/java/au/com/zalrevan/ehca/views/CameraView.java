/*
 * Camera preview surface that drives an EasyCamera through the SurfaceHolder lifecycle. The
 * preview starts when the surface is created, is stopped and restarted when the surface changes,
 * and is stopped and the camera closed when the surface is destroyed. Each start asks for
 * continuous-picture focus. Touches are gated by the hosting camera activity: a two-finger pinch
 * steps zoom by two using the finger spacing kept across events, and a one-finger lift requests an
 * autofocus.
 */
package au.com.zalrevan.ehca.views;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import au.com.zalrevan.ehca.activities.EHCACameraActivity;

import java.io.IOException;
import java.util.List;

import net.bozho.easycamera.EasyCamera;

public class CameraView extends SurfaceView implements SurfaceHolder.Callback{

	// SurfaceHolder
	private SurfaceHolder mHolder;

	// Our Camera.
	private EasyCamera mCamera;

	// Parent Context.
	private Context context;

	/**
	 * Despite the name, this holds the last distance in pixels between the first two pointers, not
	 * a zoom step. It is the baseline that handleZoom compares against.
	 */
	private float currentZoomLevel;

	// Constructor that obtains context and camera
	@SuppressWarnings("deprecation")
	public CameraView(Context context, EasyCamera camera) {
		super(context);
		this.context = context;
		this.mCamera = camera;

		mHolder = getHolder();
		mHolder.addCallback(this);
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_NORMAL);

		// Starts at 90 degrees, the same value surfaceChanged picks for ROTATION_0, so the preview
		// is set up for portrait before the first surface change.
		mCamera.setDisplayOrientation(90);

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			mCamera.startPreview(holder);
			Camera.Parameters parameters = mCamera.getParameters();
			handleAutoFocus(parameters);
		} catch (IOException e) {
			Log.d("ERROR", e.getMessage());
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {

		if (mHolder.getSurface() == null) {
			return;
		}

		// The preview is stopped first so it can be restarted on the resized surface. Any failure
		// here, such as no preview having run, is only logged.
		try {
			mCamera.stopPreview();
		} catch (Exception e) {
			Log.d("ERROR", e.getMessage());
		}
		// There is a preview surface and can now go ahead and start preview
		try {
			mCamera.startPreview(mHolder);
		} catch (IOException e) {
			Log.d("ERROR", e.getMessage());
		}

		Camera.Parameters parameters = mCamera.getParameters();
		handleAutoFocus(parameters);

		// Rotations 0 and 180 pass the surface size to setPreviewSize with width and height
		// swapped, while 90 and 270 pass them as given. The display orientation for rotations 0,
		// 90, 180 and 270 is 90, 0, 270 and 180 degrees respectively.
		Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		// Match the preview size and display orientation to the screen rotation
		if( display.getRotation() == Surface.ROTATION_0 )
		{
			parameters.setPreviewSize(h, w);
			mCamera.setDisplayOrientation(90);

		}

		if( display.getRotation() == Surface.ROTATION_90 )
		{
			parameters.setPreviewSize(w, h);
			mCamera.setDisplayOrientation(0);
		}

		if( display.getRotation() == Surface.ROTATION_180 )
		{
			parameters.setPreviewSize(h, w);
			mCamera.setDisplayOrientation(270);
		}

		if( display.getRotation() == Surface.ROTATION_270)
		{
			parameters.setPreviewSize(w, h);
			mCamera.setDisplayOrientation(180);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mCamera.stopPreview();
		mCamera.close();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// The context must be the EHCACameraActivity that owns this view. Returning false while
		// that activity reports the screen unclickable leaves the touch unconsumed.
		if (!((EHCACameraActivity) context).isScreenClickable()) {
			return false;
		}

		Camera.Parameters params = mCamera.getParameters();
		int action = event.getActionMasked();
		if (event.getPointerCount() > 1) {
			// handle multi-touch events
			if (action == MotionEvent.ACTION_POINTER_DOWN) {
				currentZoomLevel = getFingerSpacing(event);
			}
			else if (action == MotionEvent.ACTION_MOVE && params.isZoomSupported()) {
				handleZoom(event, params);
			}
		} else {
			// handle single touch events
			if (action == MotionEvent.ACTION_UP) {
				mCamera.autoFocus(new Camera.AutoFocusCallback() {
					@Override
					public void onAutoFocus(boolean success, Camera camera) {
					}
				});
			}
		}
		return true;
	}

	private void handleZoom(MotionEvent event, Camera.Parameters params) {
		int maxZoom = params.getMaxZoom();
		int zoom = params.getZoom();
		float newDist = getFingerSpacing(event);
		if (newDist > currentZoomLevel) {
			// The 15 px dead band works like this: a spread from 100 to 120 px raises zoom by two,
			// capped at getMaxZoom. A spread from 100 to 110 px changes nothing, yet still moves
			// the baseline to 110, so slow pinches may never zoom.
			if ((newDist - 15.0) > currentZoomLevel && zoom < maxZoom) {
				zoom = Math.min(zoom + 2, maxZoom);
			}
		} else if (newDist < currentZoomLevel) {
			if ((newDist + 15.0) < currentZoomLevel && zoom > 0) {
				zoom = Math.max(zoom - 2, 0);
			}
		}
		currentZoomLevel = newDist;
		params.setZoom(zoom);
		mCamera.setParameters(params);
	}

	public void handleAutoFocus(Camera.Parameters params) {
		params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
		List<String> supportedFocusModes = params.getSupportedFocusModes();
		if (supportedFocusModes != null && supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
			mCamera.setParameters(params);
		}
	}

	private float getFingerSpacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float)Math.sqrt(x * x + y * y);
	}
}
