/*
 * Runs a camera barcode scan with Camera2 and ZXing, plus a torch switch forwarded to the remote
 * SDK service. startScan stores the listener, view and timeout, prepares the CameraManager,
 * decoder and background thread, then re-shows the SurfaceView. surfaceCreated then opens the
 * camera, and onOpened starts a session that sends frames both to the view and to a JPEG
 * ImageReader. Each frame is decoded on the background thread; a decoded code, a timeout or a
 * camera error goes to the ScanListener and ends in stopScan, which closes the camera and clears
 * the listener and view. Fields are shared between the main thread and that background thread.
 */
package com.sytadex.sdk.module;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.Image;
import android.media.ImageReader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.sytadex.sdk.SdkServiceConnector;
import com.sytadex.sdk.api.IScannerApi;
import com.sytadex.sdk.api.ScanListener;
import com.sytadex.sdk.constant.AidlDataKey;
import com.sytadex.sdk.constant.SdkResultCode;
import com.sytadex.sdk.entity.SdkResult;
import com.sytadex.sdk.utils.AidlDataUtils;
import com.sytadex.sdk.utils.SdkLog;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import unnamed.RemoteApi;

/**
 * Deprecation warnings are suppressed for the whole class; getDefaultDisplay in
 * getDisplayOrientation is one such call.
 */
@SuppressWarnings("deprecation")
public class ScannerModule implements IScannerApi {
    private static final String TAG = "IScannerApi";
    private static final String MODULE_NAME = AidlDataKey.Module.SCANNERAPI;

    /**
     * In seconds; startScan replaces it per scan and stopScan restores it.
     */
    private static final int DEFAULT_TIMEOUT_SECONDS = 30;

    /**
     * The same 960x540 size, landscape as camera output sizes are, is used for the SurfaceHolder
     * fixed size and for the ImageReader, so both capture outputs match.
     */
    private static final int PREVIEW_WIDTH = 960;

    private static final int PREVIEW_HEIGHT = 540;

    /**
     * Volatile so the double-checked lock in getInstance publishes a fully built instance.
     */
    private static volatile IScannerApi sInstance;

    private final SdkServiceConnector remoteApiManager;
    /**
     * Replaced by its application context on each startScan; used for the permission check and
     * system services.
     */
    private Context context;
    private SurfaceHolder surfaceHolder;
    /**
     * Cleared by stopScan, so every use below checks it for null first.
     */
    ScanListener scanListener;
    private SurfaceView surfaceView;

    private CameraDevice cameraDevice;
    private CameraCaptureSession captureSession;
    private CaptureRequest.Builder previewRequestBuilder;
    private ImageReader imageReader;

    private CameraManager cameraManager;
    /**
     * Set from the int camera id in startScan and used both to open the device and to look up its
     * characteristics.
     */
    private String cameraId;

    private com.google.zxing.MultiFormatReader multiFormatReader;

    /**
     * Compared against elapsed time at each frame; for example 30 allows 30,000 ms after
     * startTimeMillis.
     */
    private long timeoutSeconds = DEFAULT_TIMEOUT_SECONDS;
    private HandlerThread backgroundThread;
    private Handler backgroundHandler;
    /**
     * Set when startScan runs, so the timeout counts from the call, not from when the camera
     * opens.
     */
    private long startTimeMillis = 0;

    /**
     * Ties the camera lifecycle to the view: the camera opens only once a surface exists and
     * closes when the surface goes away.
     */
    private SurfaceHolder.Callback surfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(@NonNull SurfaceHolder holder) {
            SdkLog.d(TAG, "surfaceCreated");
            openCamera(cameraId);
        }

        @Override
        public void surfaceChanged(@NonNull SurfaceHolder holder,
                                   int format, int width, int height) {
            SdkLog.d(TAG, "surfaceChanged");
            // Runs on every size change, so the fixed size is reapplied whenever the view's layout
            // changes.
            holder.setFixedSize(PREVIEW_WIDTH, PREVIEW_HEIGHT);
        }

        @Override
        public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
            SdkLog.d(TAG, "surfaceDestroyed");
            // Releases the camera whenever the view is destroyed, even if stopScan is never
            // called.
            closeCamera();
        }
    };

    /**
     * Its callbacks run on backgroundHandler, the handler passed to openCamera.
     */
    private CameraDevice.StateCallback cameraStateCallback = new CameraDevice.StateCallback() {

        @Override
        public void onOpened(@NonNull CameraDevice camera) {
            cameraDevice = camera;
            // The view can be detached between surfaceCreated and this callback; then there is no
            // preview target, so the listener, if still set, gets an error and the scan stops.
            if (surfaceView != null && surfaceView.isAttachedToWindow()) {
                startPreview(cameraDevice);
            } else if (scanListener != null) {
                scanListener.onResult(SdkResult.error(SdkResultCode.ERROR, "Surface had no valid native window"));
                stopScan();
            }
        }

        @Override
        public void onDisconnected(@NonNull CameraDevice camera) {
            // Clears the stored device as well as closing the one passed in, so closeCamera later
            // finds nothing to close.
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            camera.close();
            reportAndStop(SdkResult.error(SdkResultCode.ERROR, "Camera disconnected"));
        }

        @Override
        public void onError(@NonNull CameraDevice camera, int error) {
            if (cameraDevice != null) {
                cameraDevice.close();
                cameraDevice = null;
            }
            camera.close();
            // The int error code from Camera2 is appended to the message text.
            reportAndStop(SdkResult.error(SdkResultCode.ERROR, "Camera error: " + error));
        }
    };

    /**
     * Private; callers go through getInstance.
     */
    private ScannerModule(@NonNull Context context) {
        this.context = context;
        this.remoteApiManager = SdkServiceConnector.getInstance(context);
    }

    /**
     * The torch is switched by the remote service, not through Camera2; the flag is sent under key
     * "open", and a missing service or RemoteException gives SERVER_ERR.
     */
    @Override
    public SdkResult light(boolean open) {
        RemoteApi remoteApi = remoteApiManager.getRemoteApi();
        if (remoteApi != null) {
            try {
                return AidlDataUtils.response2SdkResult(
                        remoteApi.dispatchSyncApi(MODULE_NAME, AidlDataKey.ScannerApi.LIGHT,
                                AidlDataUtils.createBundleBoolean("open", open)));
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    /**
     * Returns success once setup is started; the scan outcome arrives later through the listener.
     * Any exception during setup, such as a null surfaceView failing in setSurfaceListener, is
     * caught and returned as ERROR with its message.
     */
    @Override
    public SdkResult startScan(int timeout, int cameraId, SurfaceView surfaceView, ScanListener scanListener) {
        try {
            // Camera2 identifies cameras by string, so an id of 0 becomes "0".
            this.cameraId = String.valueOf(cameraId);
            this.context = context.getApplicationContext();
            this.surfaceView = surfaceView;
            this.scanListener = scanListener;
            this.timeoutSeconds = timeout;
            startTimeMillis = System.currentTimeMillis();
            initCamera();
            setSurfaceListener();
        } catch (Exception e) {
            SdkLog.e(TAG, " " + e.getMessage());
            return SdkResult.error(SdkResultCode.ERROR, " " + e.getMessage());
        }
        return SdkResult.success();
    }

    /**
     * Each field is nulled after closing, so repeated calls from stopScan and surfaceDestroyed do
     * nothing more.
     */
    private void closeCamera() {
        if (captureSession != null) {
            captureSession.close();
            captureSession = null;
        }
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }

        if (imageReader != null) {
            imageReader.close();
            imageReader = null;
        }
    }

    /**
     * Rotates the frame to match the display, converts it to luminance and runs ZXing; a frame
     * without a readable code throws ReaderException and is dropped, so scanning goes on with the
     * next frame.
     */
    private void decode(final Bitmap bitmap) {
        int rotation = getDisplayOrientation();
        SdkLog.d(TAG, "rotation:" + rotation);

        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        // The rotation can swap width and height, for example 960x540 becomes 540x960 at 90
        // degrees, so sizes are read from the rotated bitmap.
        Bitmap rotationBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        int width = rotationBm.getWidth();
        int height = rotationBm.getHeight();
        // One int per pixel. A 960x540 frame needs 518,400 ints, about 2 MB, for every frame.
        int[] pixels = new int[width * height];
        rotationBm.getPixels(pixels, 0, width, 0, 0, width, height);
        com.google.zxing.RGBLuminanceSource source = new com.google.zxing.RGBLuminanceSource(width, height, pixels);
        com.google.zxing.BinaryBitmap bitmap1 = new com.google.zxing.BinaryBitmap(new HybridBinarizer(source));

        Result rawResult = null;
        try {
            SdkLog.d(TAG, "begin decode, width:" + bitmap1.getWidth() + ", height:" + bitmap1.getHeight());
            rawResult = multiFormatReader.decodeWithState(bitmap1);
            SdkLog.d(TAG, "end decode, rt:" + rawResult.getText());
        } catch (ReaderException re) {
            SdkLog.d(TAG, "end decode, err");
        } finally {
            // Reset after every attempt so decoder state from one frame does not carry into the
            // next.
            multiFormatReader.reset();
        }

        if (rawResult != null) {
            SdkLog.d(TAG, "rawResult:" + rawResult.toString());
            // Copied to a local before the null check, so the check and the call see the same
            // listener.
            ScanListener listener = scanListener;
            if (listener != null) {
                // The listener receives the Result's string form, which in ZXing is the decoded
                // text.
                SdkResult sdkResult = SdkResult.success(rawResult.toString());
                listener.onResult(sdkResult);
            }
            stopScan();
        }
    }

    /**
     * Double-checked locking; only the first call's context is used, and later calls return the
     * existing instance unchanged.
     */
    public static IScannerApi getInstance(@NonNull Context context) {
        if (sInstance == null) {
            synchronized (ScannerModule.class) {
                if (sInstance == null) {
                    sInstance = new ScannerModule(context);
                }
            }
        }
        return sInstance;
    }

    private void initCamera() {
        SdkLog.d(TAG, "initCamera()");
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        initMulti();
        initLooper();
    }

    /**
     * Creates the thread once and keeps it for the life of the instance; stopScan only clears its
     * pending messages.
     */
    private void initLooper() {
        if (backgroundThread == null) {
            backgroundThread = new HandlerThread("CAMERA2");
            backgroundThread.start();
            backgroundHandler = new Handler(backgroundThread.getLooper());
        }
    }

    /**
     * ALL_FORMATS is what initMulti hands to ZXing, so every format ZXing knows is tried on each
     * frame.
     */
    public static final List<BarcodeFormat> ALL_FORMATS = Collections.unmodifiableList(
            Arrays.asList(BarcodeFormat.values()));

    public static final List<BarcodeFormat> SUPPORTED_FORMATS = Collections.unmodifiableList(
            Arrays.asList(BarcodeFormat.CODE_39, BarcodeFormat.CODE_128, BarcodeFormat.QR_CODE));

    /**
     * A new reader is built on each startScan, with the possible-formats hint set to every
     * BarcodeFormat.
     */
    private void initMulti() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, ALL_FORMATS);
        multiFormatReader = new com.google.zxing.MultiFormatReader();
        multiFormatReader.setHints(hints);
    }

    /**
     * Checks the camera permission first, since Camera2 openCamera throws SecurityException
     * without it; denial and CameraAccessException both report to the listener and stop the scan.
     */
    private void openCamera(String cameraId) {
        SdkLog.i(TAG, "openCamera = " + cameraId);
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            SdkLog.e(TAG, "checkSelfPermission android.permission.CAMERA PERMISSION_DENIED");
            if (scanListener != null) {
                scanListener.onResult(SdkResult.error(SdkResultCode.PERMISSION_DENIAL));
            }
            stopScan();
            return;
        }
        try {
            // Returns at once; the outcome arrives in cameraStateCallback on backgroundHandler.
            cameraManager.openCamera(cameraId, cameraStateCallback, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            if (scanListener != null) {
                scanListener.onResult(SdkResult.error(SdkResultCode.ERROR, e.getMessage()));
            }
            stopScan();
        }
    }

    /**
     * Leaves the thread running but drops its queued callbacks, and clears the view and listener
     * so later callbacks find no listener.
     */
    private void removeHandler() {
        if (backgroundHandler != null) {
            backgroundHandler.removeCallbacksAndMessages(null);
        }
        surfaceView = null;

        scanListener = null;
    }

    private void setBitmap(final Bitmap bitmap) {
        decode(bitmap);
    }

    /**
     * Forces the surface to be recreated before registering, so surfaceCreated fires and opens the
     * camera even when the view was already showing.
     */
    private void setSurfaceListener() {
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setKeepScreenOn(true);
        // Hide and show again so the surface is recreated
        surfaceView.setVisibility(View.GONE);
        surfaceView.setVisibility(View.VISIBLE);

        // Removing first keeps a single registration when startScan runs again with the same view.
        surfaceHolder.removeCallback(surfaceCallback);
        surfaceHolder.addCallback(surfaceCallback);
    }

    /**
     * Builds one preview request aimed at two surfaces: the JPEG ImageReader that feeds decode and
     * the holder's surface shown to the user. The request starts repeating only after the session
     * reports onConfigured.
     */
    private void startPreview(CameraDevice camera) {
        SdkLog.d(TAG, "startPreview() ");
        List<OutputConfiguration>  outputConfigurations = new ArrayList<>();
        List<Surface>  surfaceList = new ArrayList<>();

        try {
            previewRequestBuilder = camera.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            reportAndStop(SdkResult.error(SdkResultCode.ERROR, e.getMessage()));
            return;
        }
        // At most 2 images can be held at once; each acquired image is closed after decoding so
        // the reader can keep delivering frames.
        imageReader = ImageReader.newInstance(PREVIEW_WIDTH, PREVIEW_HEIGHT, ImageFormat.JPEG, 2);
        imageReader.setOnImageAvailableListener(new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // The timeout is checked only when a frame arrives; with 30 seconds, the first
                // frame after 30,000 ms reports TIMEOUT and stops the scan.
                if (System.currentTimeMillis() - startTimeMillis > timeoutSeconds * 1000L) {
                    if (scanListener != null) {
                        scanListener.onResult(SdkResult.error(SdkResultCode.TIMEOUT));
                    }
                    stopScan();
                    return;
                }
                Image image = reader.acquireNextImage();
                // A JPEG image has one plane holding the compressed bytes, which BitmapFactory
                // decodes into a Bitmap.
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                Bitmap bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                setBitmap(bmp);
                image.close();
            }
        }, backgroundHandler);

        OutputConfiguration o1 = new OutputConfiguration(imageReader.getSurface());
        // setPhysicalCameraId exists from API 28 on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            o1.setPhysicalCameraId(cameraId);
        }
        SdkLog.d(TAG, "mImageReader() ");
        outputConfigurations.add(o1);
        surfaceList.add(Objects.requireNonNull(o1.getSurface()));
        previewRequestBuilder.addTarget(Objects.requireNonNull(o1.getSurface()));

        OutputConfiguration o2 = new OutputConfiguration(surfaceHolder.getSurface());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            o2.setPhysicalCameraId(cameraId);
        }
        SdkLog.d(TAG, "mSurfaceHolder.getSurface() ");
        outputConfigurations.add(o2);
        surfaceList.add(Objects.requireNonNull(o2.getSurface()));
        previewRequestBuilder.addTarget(Objects.requireNonNull(o2.getSurface()));

        SdkLog.d(TAG, "mCameraDevice.createCaptureSession 2 = " + surfaceList.size());

        try {
            camera.createCaptureSession(surfaceList, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(@NonNull CameraCaptureSession session) {
                    SdkLog.d(TAG, "onConfigured() ");
                    captureSession = session;
                    try {
                        // No capture callback is given; frames are consumed through the
                        // ImageReader listener instead.
                        captureSession.setRepeatingRequest(previewRequestBuilder.build(), null, backgroundHandler);
                    } catch (CameraAccessException e) {
                        e.printStackTrace();
                        reportAndStop(SdkResult.error(SdkResultCode.ERROR, e.getMessage()));
                    }
                }

                @Override
                public void onConfigureFailed(@NonNull CameraCaptureSession session) {
                    SdkLog.d(TAG, "onConfigureFailed() ");
                    reportAndStop(SdkResult.error(SdkResultCode.ERROR, "Session configuration failed"));
                }
            }, backgroundHandler);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            reportAndStop(SdkResult.error(SdkResultCode.ERROR, e.getMessage()));
        }
    }

    /**
     * Maps Surface rotation constants to degrees for getDisplayOrientation.
     */
    private static final SparseIntArray ORIENTATION_DEGREES = new SparseIntArray();

    static {
        ORIENTATION_DEGREES.append(Surface.ROTATION_0, 0);
        ORIENTATION_DEGREES.append(Surface.ROTATION_90, 90);
        ORIENTATION_DEGREES.append(Surface.ROTATION_180, 180);
        ORIENTATION_DEGREES.append(Surface.ROTATION_270, 270);
    }

    /**
     * Combines sensor orientation with display rotation: front cameras subtract the display
     * degrees, back cameras add them, and +360 then % 360 keeps the result in 0 to 359. For
     * example a back sensor at 90 with the display at 90 gives (90 + 90 + 360) % 360 = 180; a
     * front sensor at 270 with the display at 90 also gives 180. Returns 0 when the WindowManager
     * or the characteristics are unavailable.
     */
    @SuppressLint("LongLogTag")
    public int getDisplayOrientation() {
        WindowManager wm = (WindowManager) (context.getSystemService(Context.WINDOW_SERVICE));
        if (wm == null) {

            return 0;
        }
        CameraCharacteristics characteristics;
        try {
            characteristics = cameraManager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            e.printStackTrace();
            SdkLog.e(TAG, " " + e.getMessage());
            return 0;
        }
        int sensorOrientation = characteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
        int rotateDegree = ORIENTATION_DEGREES.get(wm.getDefaultDisplay().getRotation());
        int value = characteristics.get(CameraCharacteristics.LENS_FACING);
        return (sensorOrientation - rotateDegree * (value == CameraCharacteristics.LENS_FACING_FRONT ? 1 : -1) + 360) % 360;
    }

    /**
     * Runs from the main thread or from the background thread after a result; it resets the
     * timeout to the 30 second default and returns success.
     */
    @Override
    public SdkResult stopScan() {
        closeCamera();
        removeHandler();
        timeoutSeconds = DEFAULT_TIMEOUT_SECONDS;
        return SdkResult.success(null);
    }

    /** Tells the listener read once, as stopScan on the main thread may clear it meanwhile. */
    private void reportAndStop(SdkResult result) {
        ScanListener listener = scanListener;
        if (listener != null) {
            listener.onResult(result);
        }
        stopScan();
    }
}
