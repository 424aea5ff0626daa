// Small replacement written for this app: stands for EasyCamera's EasyCamera, a thin wrapper of android.hardware.Camera.
package net.bozho.easycamera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

public interface EasyCamera {
    CameraActions startPreview(SurfaceHolder holder) throws IOException;

    void stopPreview();

    void reconnect() throws IOException;

    Camera.Parameters getParameters();

    void setParameters(Camera.Parameters parameters);

    void setDisplayOrientation(int degrees);

    void autoFocus(Camera.AutoFocusCallback callback);

    void close();

    interface CameraActions {
        void takePicture(Callbacks callbacks);
    }

    interface PictureCallback {
        void onPictureTaken(byte[] data, CameraActions actions);
    }

    /**
     * Holds only a JPEG callback, unlike EasyCamera's Callbacks, which also takes shutter, raw and
     * postview callbacks.
     */
    class Callbacks {
        PictureCallback jpegCallback;

        public static Callbacks create() {
            return new Callbacks();
        }

        public Callbacks withJpegCallback(PictureCallback callback) {
            jpegCallback = callback;
            return this;
        }
    }
}
