// Stand-in for ML Kit face detection (com.google.mlkit.vision.face): FaceDetectorOptions and its
// Builder. The stand-in detector only finds whether there is a picture at all, so the options are
// kept but change nothing.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {

    public static final int LANDMARK_MODE_ALL = 2;
    public static final int CLASSIFICATION_MODE_ALL = 2;

    final int landmarkMode;
    final int classificationMode;
    final float minFaceSize;
    final boolean trackingEnabled;

    private FaceDetectorOptions(Builder builder) {
        landmarkMode = builder.landmarkMode;
        classificationMode = builder.classificationMode;
        minFaceSize = builder.minFaceSize;
        trackingEnabled = builder.trackingEnabled;
    }

    public static class Builder {
        private int landmarkMode = 1;
        private int classificationMode = 1;
        private float minFaceSize = 0.1f;
        private boolean trackingEnabled;

        public Builder setLandmarkMode(int landmarkMode) {
            this.landmarkMode = landmarkMode;
            return this;
        }

        public Builder setClassificationMode(int classificationMode) {
            this.classificationMode = classificationMode;
            return this;
        }

        /** The smallest face to report, as a fraction of the image width. */
        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public Builder enableTracking() {
            trackingEnabled = true;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(this);
        }
    }
}
