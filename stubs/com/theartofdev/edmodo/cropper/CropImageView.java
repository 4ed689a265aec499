// Stand-in for Android-Image-Cropper's CropImageView: the cropper is not served. Only the names the app uses: the
// Guidelines setting and the crop result, whose field b is the result image's Uri.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    public static class CropResult {
        /** The result image's Uri. */
        public final Uri b;

        public CropResult(Uri uri) {
            this.b = uri;
        }
    }
}
