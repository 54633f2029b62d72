/*
 * Scans a QR code with the camera and hands its text to the shared repository. onCreate injects
 * the repository, builds a QR-only barcode detector and a camera source that feeds it, and starts
 * the camera once the preview surface exists. If the camera permission is missing, it asks for it
 * first, and onRequestPermissionsResult starts the camera after the grant. The detector's
 * processor stores the first detected code's display value in repository.UrlFromQrCode and
 * finishes the activity, and onDestroy releases the camera source.
 */
package com.obtadex.datumgroup.gis_ro_new.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.obtadex.datumgroup.gis_ro_new.MyApp;
import com.obtadex.datumgroup.gis_ro_new.databinding.FragmentQrScannerBinding;
import com.obtadex.datumgroup.gis_ro_new.repository.GisRoDataRepository;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

import javax.inject.Inject;

public class QrScannActivity extends AppCompatActivity {
    private FragmentQrScannerBinding binding;
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;

    /**
     * Request code for the camera permission; onRequestPermissionsResult reacts only to results
     * carrying this value.
     */
    final int consta=1001;

    @Inject
    GisRoDataRepository repository;

    public QrScannActivity() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults);

        // A different request code, an empty result from a cancelled dialog, or a denial leaves
        // the camera stopped and the preview blank.
        if(requestCode==consta && grantResults.length > 0 && grantResults[0]== PackageManager.PERMISSION_GRANTED)
        {
            // The permission is checked again right before starting, since CameraSource.start
            // needs it to be granted.
            if(ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){} else {
                try {
                    // This starts on the preview surface that already exists. An IOException is
                    // only printed, which leaves no preview.
                    cameraSource.start(binding.scanner.getHolder());
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApp.getNetComponent().inject(this);
        binding = FragmentQrScannerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        barcodeDetector =
                new BarcodeDetector.Builder(this)
                        .setBarcodeFormats(Barcode.QR_CODE)
                        .build();

        // Camera frames are routed to barcodeDetector, so detections arrive through the processor
        // set further down.
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(2000, 500)
                .setAutoFocusEnabled(true)
                .build();

        // The camera can start only once the SurfaceView's surface exists, so starting happens in
        // surfaceCreated rather than directly in onCreate.
        binding.scanner.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    if (ActivityCompat.checkSelfPermission(QrScannActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // The request is asynchronous. This call returns at once, and the camera
                        // is started later from onRequestPermissionsResult.
                        ActivityCompat.requestPermissions(QrScannActivity.this,
                                new String[]{Manifest.permission.CAMERA},consta);
                        return;
                    }
                    cameraSource.start(binding.scanner.getHolder());
                } catch (IOException ie) {
                    ie.printStackTrace();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // The camera stops when the surface goes away and starts again when surfaceCreated
                // runs anew.
                cameraSource.stop();
            }
        });

        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {

            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // Frames without a code are ignored. When one frame holds several codes, only the
                // item at index 0 is used, with no choice made by position or size.
                if (barcodes.size() != 0)
                {
                    // The result goes back through a field on the injected repository, not through
                    // an activity result, so code that needs it reads it from there once this
                    // activity finishes.
                    repository.UrlFromQrCode=barcodes.valueAt(0).displayValue;
                    QrScannActivity.this.finish();
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the camera source releases its detector too.
        cameraSource.release();
    }

}
