// Stand-in for Android-Image-Cropper's CropImage: the cropper is not served. startPickImageActivity starts the
// system image picker (request code 200, as the cropper's PICK_IMAGE_CHOOSER_REQUEST_CODE); getPickImageResultUri
// reads the picked image's Uri from the picker's result; ActivityResult is what CropImageActivity hands back.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class CropImage {
    public static final int PICK_IMAGE_CHOOSER_REQUEST_CODE = 200;

    private CropImage() {
    }

    public static void startPickImageActivity(Activity activity) {
        // Only a GET_CONTENT picker here; the cropper's chooser adds camera capture intents.
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(pick, "Select source"), PICK_IMAGE_CHOOSER_REQUEST_CODE);
    }

    /** The picked image's Uri, or null when the result carries none. */
    public static Uri getPickImageResultUri(Context context, Intent data) {
        // Null data gives null here; the cropper treats that as a camera capture and returns its
        // cached capture Uri.
        return data == null ? null : data.getData();
    }

    /** The crop result as an activity result extra. */
    public static final class ActivityResult extends CropImageView.CropResult implements Parcelable {
        public static final Creator<ActivityResult> CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel in) {
                return new ActivityResult(in.readParcelable(Uri.class.getClassLoader()));
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };

        public ActivityResult(Uri uri) {
            super(uri);
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(getUri(), flags);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
