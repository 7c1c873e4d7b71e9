// Stand-in for GlideFaceDetector (not served): holds the detector's state between initialize and
// releaseDetector; no face detection runs here.
package com.landatix.glide.facedetection.transformation.core;

import android.content.Context;

public class GlideFaceDetector {
    private static Context context;

    public static void initialize(Context context) {
        GlideFaceDetector.context = context.getApplicationContext();
    }

    public static void releaseDetector() {
        context = null;
    }

    public static boolean isInitialized() {
        return context != null;
    }
}
