// Stand-in for ML Kit face detection (com.google.mlkit.vision.face): FaceDetector. It does not
// recognise faces: it reports one face in a picture that is not all one colour and none in a blank
// (single-colour) one, checking a grid of up to 100 x 100 pixels spread over the bitmap.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FaceDetector {

    private static final int GRID = 100;

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    /** The faces found; its listeners run on the main looper. */
    public Task<List<Face>> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap.getWidth() == 0 || bitmap.getHeight() == 0 || isOneColour(bitmap)) {
            return Tasks.forResult(Collections.<Face>emptyList());
        }
        List<Face> faces = new ArrayList<>();
        faces.add(new Face());
        return Tasks.forResult(faces);
    }

    private static boolean isOneColour(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int stepX = Math.max(1, width / GRID);
        int stepY = Math.max(1, height / GRID);
        int first = bitmap.getPixel(0, 0);
        for (int y = 0; y < height; y += stepY) {
            for (int x = 0; x < width; x += stepX) {
                if (bitmap.getPixel(x, y) != first) {
                    return false;
                }
            }
        }
        return true;
    }
}
