/*
 * Scans barcodes locally by feeding camera preview frames through ZXing, and switches a light
 * through the remote service. startScan stores the timeout, start time, listener and SurfaceView
 * on the singleton, then initCamera closes any previous driver and builds a CameraDriver and a
 * MultiFormatReader that accepts every BarcodeFormat. initCamera then hooks the surface callback
 * and opens the driver. Each NV21 preview frame is first checked against the timeout; otherwise it
 * is converted to a Bitmap, rotated and decoded, and a successful decode is reported to the
 * listener and closes the camera. Scan state sits in instance fields shared by the frame callback
 * and the public methods, so each startScan replaces the state of the one before it.
 */
package com.sytadex.sdk.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.Size;
import android.util.SparseIntArray;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.sytadex.sdk.SdkServiceConnector;
import com.sytadex.sdk.api.IScannerApi;
import com.sytadex.sdk.api.ScanListener;
import com.sytadex.sdk.constant.AidlDataKey;
import com.sytadex.sdk.constant.SdkResultCode;
import com.sytadex.sdk.entity.SdkResult;
import com.sytadex.sdk.utils.AidlDataUtils;
import com.sytadex.sdk.utils.NV21ToBitmap;
import com.sytadex.sdk.utils.SdkLog;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import unnamed.CameraDriver;
import unnamed.RemoteApi;

/**
 * Singleton whose scan fields are rewritten on every startScan call.
 */
public class ScannerManager implements IScannerApi {

    private static final String TAG = "IScannerApi";
    private static final String moduleName = AidlDataKey.Module.SCANNERAPI;

    /**
     * In seconds; stopScan restores timeout to this value.
     */
    private static final int DEFAULT_TIMEOUT = 30;

    private enum State {
        STATE_PREVIEW, STATE_CAPTURE, STATE_RECORD
    }

    /**
     * 摄像头位置
     */
    private String cameraId;
    /**
     * 扫码结果监听
     */
    ScanListener listener;
    /**
     * 摄像头驱动器
     */
    private CameraDriver camera;
    /**
     * 基于ZXing解析条码
     */
    private MultiFormatReader multiFormatReader;
    /**
     * 显示视频的surfaceView
     */
    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    private SurfaceHolder.Callback surfaceCallback;
    private Context context;
    /**
     * 超时时间
     */
    private long timeout = 30;
    /**
     * Set by startScan; each frame's elapsed time is measured from here.
     */
    private long startTime = 0;

    private State state = State.STATE_PREVIEW;

    private int facing = 0;
    private final SdkServiceConnector connection;
    private NV21ToBitmap converter;

    /**
     * Every ZXing format, passed as the POSSIBLE_FORMATS hint so that no format is excluded from
     * decoding.
     */
    public static final List<BarcodeFormat> formats = Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));
    private static final SparseIntArray orientationMap;

    static {
        orientationMap = new SparseIntArray();
        orientationMap.append(Surface.ROTATION_0, 90);
        orientationMap.append(Surface.ROTATION_90, 0);
        orientationMap.append(Surface.ROTATION_180, 270);
        orientationMap.append(Surface.ROTATION_270, 180);
    }

    private static volatile IScannerApi instance;

    private ScannerManager(Context context) {
        this.context = context;
        connection = SdkServiceConnector.getInstance(context);
    }

    private static final int ROTATION_DEGREES = 270;

    /**
     * Clears the frame callback set in setPreviewListener before closing the driver; does nothing
     * when no driver has been created yet.
     */
    private void closeCamera() {
        if (camera != null) {
            camera.previewPicture(null);
            camera.closeDriver();
        }
    }

    private void getCameraResolution() {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics characteristics = null;
        try {
            characteristics = cameraManager.getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            e.printStackTrace();
        }
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] supportedSizes = map.getOutputSizes(SurfaceTexture.class);

        for (Size size : supportedSizes) {
            Log.d("Camera2", "Supported output size: " + size.getWidth() + "x" + size.getHeight());
        }
    }

    /**
     * Only the first caller's context is kept; contexts passed to later calls are ignored.
     */
    public static IScannerApi getInstance(Context context) {
        if (instance == null) {
            synchronized (ScannerManager.class) {
                if (instance == null) {
                    instance = new ScannerManager(context);
                }
            }
        }
        return instance;
    }

    private void initCamera() {
        // An earlier driver is closed first, so a repeated startScan does not leave two drivers
        // open.
        closeCamera();
        camera = new CameraDriver(context);
        initMulti();
        setSurfaceListener();
        // Opens with the current holder now; surfaceCreated opens again with its own holder once
        // the surface is ready.
        openDriver(surfaceHolder, facing);
    }

    private void initMulti() {
        Map<DecodeHintType, List<BarcodeFormat>> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
    }

    /**
     * An IOException while opening is reported to the listener as ERROR and the camera is closed. The frame
     * callback is set before startPreview so the first frames are not missed.
     */
    private void openDriver(SurfaceHolder holder, int facing) {
        try {
            if (camera != null) {
                camera.openDriver(holder, facing);
                setPreviewListener();
                camera.startPreview();
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (listener != null) {
                listener.onResult(SdkResult.error(SdkResultCode.ERROR, " " + e.getMessage()));
            }
            closeCamera();
        }
    }

    private void setBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // A 270-degree turn swaps the sides, so a 640x480 frame becomes 480x640 and yields 307200
        // pixels.
        matrix.postRotate(ROTATION_DEGREES);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        SdkLog.d(TAG, "image size:" + pixels.length + ", width:" + width + ", height:" + height);
        // 图片数据结构
        RGBLuminanceSource source = new RGBLuminanceSource(width,
                height, pixels);
        // 转灰度并二值化
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        // A NotFoundException only means this frame held no barcode; rawResult stays null and the
        // next frame is tried.
        Result rawResult = null;
        try {
            // 解码
            rawResult = multiFormatReader.decodeWithState(binaryBitmap);
        } catch (NotFoundException re) {
            // ignore this exception
        } finally {
            // Reset after every attempt, found or not, so no decoder state carries into the next
            // frame.
            multiFormatReader.reset();
        }
        // 识别到条码
        if (rawResult != null) {
            SdkLog.d(TAG, "rawResult: " + rawResult.toString());
            if (listener != null) {
                listener.onResult(SdkResult.success(rawResult.toString()));
            }
            // Closing after the first hit clears the preview callback, so later frames are no
            // longer decoded.
            closeCamera();
        }
    }

    /**
     * 设置预览帧监听
     */
    private void setPreviewListener() {
        // A fresh converter is built each time the driver is opened.
        converter = new NV21ToBitmap(context);
        if (camera != null) {
            camera.previewPicture(new Camera.PreviewCallback() {
                @Override
                public void onPreviewFrame(byte[] bytes, Camera camera) {
                    // 检查是否超时
                    if (System.currentTimeMillis() - startTime > timeout * 1000) {
                        // With a timeout of 30 and a start time T, the first frame after T + 30000
                        // ms lands here; stopScan then closes the camera and resets the timeout.
                        if (listener != null) {
                            listener.onResult(SdkResult.error(SdkResultCode.TIMEOUT));
                        }
                        stopScan();
                    } else {
                        // Frame dimensions are read from the camera parameters on each frame,
                        // because raw NV21 bytes carry no size.
                        Camera.Size previewSize = camera.getParameters().getPreviewSize();
                        Bitmap bitmap = converter.nv21ToBitmap(bytes, previewSize.width, previewSize.height);
                        setBitmap(bitmap);
                    }
                }
            });
        }
    }

    /**
     * 设置SurfaceView监听
     */
    private void setSurfaceListener() {
        // The old callback is removed first; otherwise it would stay on the holder and reopen the
        // driver on every surfaceCreated.
        if (surfaceHolder != null && surfaceCallback != null) {
            surfaceHolder.removeCallback(surfaceCallback);
        }
        // surfaceView must be set; a null view throws here, and startScan turns that into an ERROR
        // result.
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setKeepScreenOn(true);
        surfaceCallback = new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                openDriver(holder, facing);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        };
        surfaceHolder.addCallback(surfaceCallback);
    }

    @Override
    public SdkResult light(boolean open) {
        // The only operation in this class that goes to the remote service; it returns SERVER_ERR
        // when no RemoteApi is available or the call throws.
        RemoteApi api = connection.getRemoteApi();
        if (api != null) {
            try {
                Bundle res = api.dispatchSyncApi(moduleName, AidlDataKey.ScannerApi.LIGHT, AidlDataUtils.createBundleBoolean("open", open));
                return AidlDataUtils.response2SdkResult(res);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return SdkResult.error(SdkResultCode.SERVER_ERR);
    }

    @Override
    public SdkResult startScan(int s, int cameraId, SurfaceView surfaceView, ScanListener scanListener) {
        try {
            this.cameraId = String.valueOf(cameraId);
            // Swapped for the application context, which the new driver and converter then
            // receive.
            context = context.getApplicationContext();
            this.surfaceView = surfaceView;
            listener = scanListener;
            // s is in seconds; the frame callback multiplies it by 1000 before comparing it with
            // elapsed milliseconds.
            timeout = s;
            startTime = System.currentTimeMillis();
            initCamera();
        } catch (Exception e) {
            SdkLog.e(TAG, " " + e.getMessage());
            // Any exception during setup, such as a null surfaceView or context, is returned as
            // ERROR with its message.
            return SdkResult.error(SdkResultCode.ERROR, " " + e.getMessage());
        }
        return SdkResult.success();
    }

    @Override
    public SdkResult stopScan() {
        closeCamera();
        // Only the timeout is reset; the listener, surfaceView and startTime stay until the next
        // startScan overwrites them.
        timeout = DEFAULT_TIMEOUT;
        return SdkResult.success(null);
    }
}
