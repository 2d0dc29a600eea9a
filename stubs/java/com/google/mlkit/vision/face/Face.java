// Stand-in for ML Kit face detection (com.google.mlkit.vision.face): Face, one face found. The code
// only counts faces, so it carries nothing.
package com.google.mlkit.vision.face;

public class Face {

    Face() {
    }
}
