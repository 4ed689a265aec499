// Stand-in for Android-Image-Cropper's CropImageOptions: the cropper is not served. Only the options the app
// sets. The stand-in crop screen shows no crop window, so none of them changes its result. It travels to
// CropImageActivity as a Parcelable.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The library's options class has many more fields, and its validate() throws
 * IllegalArgumentException on out-of-range values; validate() here never throws.
 */
public final class CropImageOptions implements Parcelable {
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public boolean multiTouchEnabled = false;
    public boolean allowRotation = true;
    public boolean allowFlipping = true;
    public int cropMenuCropButtonIcon = 0;

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            options.guidelines = CropImageView.Guidelines.values()[in.readInt()];
            options.multiTouchEnabled = in.readInt() != 0;
            options.allowRotation = in.readInt() != 0;
            options.allowFlipping = in.readInt() != 0;
            options.cropMenuCropButtonIcon = in.readInt();
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };

    /** The options kept here have no invalid values, so there is nothing to reject. */
    public void validate() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
        dest.writeInt(multiTouchEnabled ? 1 : 0);
        dest.writeInt(allowRotation ? 1 : 0);
        dest.writeInt(allowFlipping ? 1 : 0);
        dest.writeInt(cropMenuCropButtonIcon);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
