// Stand-in for the AliTed terminal SDK's camera helper (package named `unnamed` in the sources):
// opens a camera, shows its preview on a SurfaceHolder and hands out the preview frames.
package unnamed;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

@SuppressWarnings("deprecation")
public class CameraDriver {
    private Camera camera;

    public CameraDriver(Context context) {
    }

    /** Opens camera `cameraId` once; a second call only moves the preview to the holder. */
    public void openDriver(SurfaceHolder holder, int cameraId) throws IOException {
        if (camera == null)
            camera = Camera.open(cameraId);
        camera.setPreviewDisplay(holder);
    }

    public void startPreview() {
        if (camera != null)
            camera.startPreview();
    }

    public void previewPicture(Camera.PreviewCallback callback) {
        if (camera != null)
            camera.setPreviewCallback(callback);
    }

    public void closeDriver() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
