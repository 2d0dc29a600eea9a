// Stand-in for ML Kit face detection (com.google.mlkit.vision.face): FaceDetection, the factory of
// detector clients.
package com.google.mlkit.vision.face;

public final class FaceDetection {

    private FaceDetection() {
    }

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
