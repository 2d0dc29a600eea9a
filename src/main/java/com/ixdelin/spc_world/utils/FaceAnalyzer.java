/*
 * Runs ML Kit face detection on one image and reports, through a FaceDetactCallback, whether at
 * least one face was found. Detection starts as soon as the object is constructed, and the answer
 * arrives asynchronously after the constructor returns. The caller's bitmap is not used for
 * detection; it is handed back unchanged with the result.
 */
package com.ixdelin.spc_world.utils;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.ixdelin.spc_world.CallBack.FaceDetactCallback;

import java.util.List;

public class FaceAnalyzer {
    /**
     * Set once by the constructor and read later by the detector's listeners, so it must not be
     * null when a result arrives.
     */
    FaceDetactCallback faceDetactCallback;

    /**
     * The callback is stored before detectFaces runs because the listeners read the field when the
     * task completes.
     */
    public FaceAnalyzer(FaceDetactCallback callback, InputImage image, Bitmap bitmap){
        this.faceDetactCallback = callback;
        detectFaces(image,bitmap);
    }

    /**
     * This can be called again on the same instance for another image; each call builds a fresh
     * detector client.
     */
    public void detectFaces(InputImage image, Bitmap bitmap){

        // Landmark detection and face classification

        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
                .setMinFaceSize(0.15f)
                .enableTracking()
                .build();

        // The client is configured for all landmarks and classifications, with tracking, and
        // ignores faces smaller than 0.15 of the image width.
        FaceDetector detector = FaceDetection.getClient(options);

        // The callback is invoked from the success listener, and with no face when detection fails.
        detector.process(image)
                .addOnSuccessListener(
                        new OnSuccessListener<List<Face>>() {
                            @Override
                            public void onSuccess(List<Face> faces) {
                                // Task completed successfully
                                if(faces.size()>0){
                                    // Any nonzero count counts as a detection; for example, two
                                    // faces still give true.
                                    faceDetactCallback.faceDetect(true,bitmap);
                                }else {
                                    faceDetactCallback.faceDetect(false,bitmap);
                                }
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // The exception is dropped, so the caller cannot tell a failed
                                // detection from an image with no faces.
                                faceDetactCallback.faceDetect(false,bitmap);
                            }
                        });

    }

}
