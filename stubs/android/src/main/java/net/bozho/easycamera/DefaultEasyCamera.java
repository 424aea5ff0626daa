// Small replacement written for this app: stands for EasyCamera's DefaultEasyCamera, over android.hardware.Camera.
package net.bozho.easycamera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public class DefaultEasyCamera implements EasyCamera {
    private final Camera camera;
    private final CameraActions actions = new CameraActions() {
        @Override
        public void takePicture(Callbacks callbacks) {
            PictureCallback jpeg = callbacks.jpegCallback;
            // Shutter and raw callbacks are always passed as null here, because this Callbacks
            // keeps only the JPEG callback.
            camera.takePicture(null, null, jpeg == null ? null : (data, c) -> jpeg.onPictureTaken(data, this));
        }
    };

    private DefaultEasyCamera(Camera camera) {
        this.camera = camera;
    }

    public static EasyCamera open() {
        Camera camera = Camera.open();
        if (camera == null) throw new RuntimeException("no back-facing camera");
        return new DefaultEasyCamera(camera);
    }

    @Override
    public CameraActions startPreview(SurfaceHolder holder) throws IOException {
        camera.setPreviewDisplay(holder);
        camera.startPreview();
        return actions;
    }

    @Override
    public void stopPreview() {
        camera.stopPreview();
    }

    @Override
    public void reconnect() throws IOException {
        camera.reconnect();
    }

    @Override
    public Camera.Parameters getParameters() {
        return camera.getParameters();
    }

    @Override
    public void setParameters(Camera.Parameters parameters) {
        camera.setParameters(parameters);
    }

    @Override
    public void setDisplayOrientation(int degrees) {
        camera.setDisplayOrientation(degrees);
    }

    @Override
    public void autoFocus(Camera.AutoFocusCallback callback) {
        camera.autoFocus(callback);
    }

    @Override
    public void close() {
        camera.release();
    }
}
