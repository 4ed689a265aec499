// Stand-in for Android-Image-Cropper's CropImageView: the cropper is not served. Only the names the app uses: the
// Guidelines setting and the crop result with the result image's Uri.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

/**
 * Unlike the library's view, this class cannot be instantiated.
 */
public final class CropImageView {
    private CropImageView() {
    }

    public enum Guidelines {
        OFF,
        ON_TOUCH,
        ON
    }

    public static class CropResult {
        private final Uri uri;

        public CropResult(Uri uri) {
            this.uri = uri;
        }

        /** The result image's Uri. */
        public Uri getUri() {
            return uri;
        }
    }
}
