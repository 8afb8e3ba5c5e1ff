/*
 * Runs a portrait camera scanner that hands the first readable 1D bar code back to its caller. The
 * camera is held from onResume, once the permission check passes, until onPause, while the surface
 * callbacks set surfaceReady on their own; startPreview binds the display only when both exist, so
 * either may come first. onPreviewFrame tries each frame as delivered and then rotated, using the
 * shared frame size fields and the one reader.
 */
package com.brasano.ewarranty.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.brasano.ewarranty.R;
import com.brasano.ewarranty.generic.IConstant;
import com.brasano.ewarranty.utils.CommonUtil;

import java.io.IOException;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the camera preview and decodes each preview frame as a 1D bar code (a VIN is Code 39).
 * The first hit is returned with result code IConstant.SCAN_RESULT_CODE and the text in the
 * "result" extra; Back without a hit cancels.
 */
public class ScanBarcodeActivity extends AppCompatActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private static final String TAG = ScanBarcodeActivity.class.getSimpleName();

    /**
     * Null whenever no camera is held; startCamera and stopCamera both test it, so repeated
     * onResume or onPause calls neither open nor release twice.
     */
    Camera camera;
    private SurfaceHolder surfaceHolder;
    private boolean surfaceReady;
    /**
     * Size of the preview frames, read in startCamera before the callback is registered;
     * onPreviewFrame needs it to index the byte buffer.
     */
    private int previewWidth;
    private int previewHeight;
    private final MultiFormatReader reader = new MultiFormatReader();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_barcode);
        // The preview is turned by 90 degrees to match this orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.CODE_39, BarcodeFormat.CODE_93,
                BarcodeFormat.CODE_128, BarcodeFormat.CODABAR, BarcodeFormat.ITF, BarcodeFormat.EAN_13,
                BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E));
        // TRY_HARDER makes ZXing search each image more thoroughly, at the cost of decode time per
        // frame.
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);

        surfaceHolder = ((SurfaceView) findViewById(R.id.scan_preview)).getHolder();
        surfaceHolder.addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (CommonUtil.checkCameraPermissions(this, this)) {
            startCamera();
        }
    }

    @Override
    protected void onPause() {
        stopCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without the camera there is nothing to scan; the caller sees a cancel.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            finish();
        }
    }

    private void startCamera() {
        if (camera != null) {
            return;
        }
        camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // Parameters are read again after setParameters so the stored size is the one the camera
        // actually uses.
        Camera.Size previewSize = camera.getParameters().getPreviewSize();
        previewWidth = previewSize.width;
        previewHeight = previewSize.height;
        // This turns only the on-screen preview; the bytes passed to onPreviewFrame keep the
        // sensor orientation, which is why that method also tries a rotated copy.
        camera.setDisplayOrientation(90);
        // Registered after the size fields are set, because frames start arriving once the preview
        // runs.
        camera.setPreviewCallback(this);
        startPreview();
    }

    private void startPreview() {
        try {
            // If the surface is not ready yet, the preview starts without a display and
            // surfaceCreated restarts it with one.
            if (surfaceReady) {
                camera.setPreviewDisplay(surfaceHolder);
            }
        } catch (IOException e) {
            Log.e(TAG, "preview display", e);
        }
        camera.startPreview();
    }

    private void stopCamera() {
        if (camera != null) {
            // The callback is cleared first so no frame reaches onPreviewFrame after the camera is
            // released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        if (camera != null) {
            // Stopping and restarting makes startPreview bind the now-ready surface to a camera
            // that was started before the surface existed.
            camera.stopPreview();
            startPreview();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
    }

    /**
     * Decodes the luminance (Y) plane of an NV21 frame as it comes, then turned by 90 degrees
     * for a bar code that lies across the sensor.
     */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // After a hit, finish has been called but frames may keep coming until onPause stops the
        // camera; this check keeps the result from being set twice.
        if (isFinishing()) {
            return;
        }
        Result result = decode(new PlanarYUVLuminanceSource(data, previewWidth, previewHeight, 0, 0, previewWidth, previewHeight, false));
        if (result == null) {
            byte[] rotated = new byte[previewWidth * previewHeight];
            for (int y = 0; y < previewHeight; y++) {
                for (int x = 0; x < previewWidth; x++) {
                    // Pixel (x, y) goes to row x, column H-1-y, a quarter turn clockwise; with
                    // width 4 and height 3, (0,0) lands at index 2, the top-right corner, and
                    // (3,2) at index 9, the start of the last row.
                    rotated[x * previewHeight + previewHeight - 1 - y] = data[y * previewWidth + x];
                }
            }
            result = decode(new PlanarYUVLuminanceSource(rotated, previewHeight, previewWidth, 0, 0, previewHeight, previewWidth, false));
        }
        if (result != null) {
            Intent intent = new Intent();
            intent.putExtra("result", result.getText());
            setResult(IConstant.SCAN_RESULT_CODE, intent);
            finish();
        }
    }

    private Result decode(PlanarYUVLuminanceSource source) {
        try {
            // decodeWithState keeps the hints set in onCreate, whereas MultiFormatReader.decode
            // would clear them on every call.
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
