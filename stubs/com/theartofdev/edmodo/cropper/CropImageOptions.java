// Stand-in for Android-Image-Cropper's CropImageOptions: the cropper is not served. Only the options the app
// sets, under the names it uses; by the cropper's field order j0 is allowRotation, k0 allowFlipping, q0 the crop
// menu button icon and i multiTouchEnabled. The stand-in crop screen shows no crop window, so none of them
// changes its result. It travels to CropImageActivity as a Parcelable.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

public final class CropImageOptions implements Parcelable {
    public CropImageView.Guidelines guidelines = CropImageView.Guidelines.ON_TOUCH;
    public boolean i = false;
    public boolean j0 = true;
    public boolean k0 = true;
    public int q0 = 0;

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        @Override
        public CropImageOptions createFromParcel(Parcel in) {
            CropImageOptions options = new CropImageOptions();
            options.guidelines = CropImageView.Guidelines.values()[in.readInt()];
            options.i = in.readInt() != 0;
            options.j0 = in.readInt() != 0;
            options.k0 = in.readInt() != 0;
            options.q0 = in.readInt();
            return options;
        }

        @Override
        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };

    /** validate(): the options kept here have no invalid values, so there is nothing to reject. */
    public void a() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(guidelines.ordinal());
        dest.writeInt(i ? 1 : 0);
        dest.writeInt(j0 ? 1 : 0);
        dest.writeInt(k0 ? 1 : 0);
        dest.writeInt(q0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
