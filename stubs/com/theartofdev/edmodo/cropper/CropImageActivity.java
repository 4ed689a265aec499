// Stand-in for Android-Image-Cropper's CropImageActivity: the cropper is not served. It takes the image Uri and
// options from the extra bundle ("CROP_IMAGE_EXTRA_BUNDLE": "CROP_IMAGE_EXTRA_SOURCE",
// "CROP_IMAGE_EXTRA_OPTIONS") and, having no crop window to show, hands the whole image back at once: RESULT_OK
// with "CROP_IMAGE_EXTRA_RESULT" = a CropImage.ActivityResult whose Uri is the source image. No source cancels.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class CropImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        Uri source = extras == null ? null : extras.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        // With no source this stub cancels; the library's crop screen opens its own image picker
        // instead.
        if (source == null) {
            setResult(RESULT_CANCELED);
        } else {
            Intent result = new Intent();
            result.putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(source));
            setResult(RESULT_OK, result);
        }
        finish();
    }
}
