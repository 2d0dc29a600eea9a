package com.ixdelin.spc_world.CallBack;

import android.graphics.Bitmap;

/**
 * Told by FaceAnalyzer whether the photo holds a face; the photo is passed back with the answer.
 */
public interface FaceDetactCallback {
    void faceDetect(boolean isFaceDetect, Bitmap imageBitmap);
}
