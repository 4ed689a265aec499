/*
 * A Parcelable record of one history entry. The four-argument constructor makes a newly created
 * code and the nine-argument one restores a stored entry. A Parcel round trip copies all nine
 * fields, and writeToParcel and the Parcel constructor use the same fixed order, which must stay
 * in step.
 */
package app.result;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One scanned or created code, as stored in the history (see ResultUtils.parseResult). It travels
 * between screens as the extra "dataObject".
 */
public final class ScanResult implements Parcelable {

    /** Value type: 1 contact, 2 email, 3 ISBN, 4 phone, 5 product, 6 SMS, 7 text, 8 URL, 9 Wi-Fi, 10 geo, 11 event. */
    public int typeValue;
    /** The parts of the value joined by "<,;>". */
    public String value;
    public String rawValue;
    /** The numeric barcode format, as a string. */
    public String valueFormat;
    /** 1 when marked as favorite. */
    public int favorite;
    /** The text shown in the list. */
    public String displayValue;
    /** The user's note, or the type label. */
    public String noteValue;
    /** "date time" of the scan. */
    public String date;
    /** The stored JSON entry this result was read from. */
    public String resultJson;

    public ScanResult(int typeValue, String value, String rawValue, String valueFormat, int favorite,
                      String displayValue, String noteValue, String date, String resultJson) {
        this.typeValue = typeValue;
        this.value = value;
        this.rawValue = rawValue;
        this.valueFormat = valueFormat;
        this.favorite = favorite;
        this.displayValue = displayValue;
        this.noteValue = noteValue;
        this.date = date;
        this.resultJson = resultJson;
    }

    /** A newly created code, not yet stored. */
    public ScanResult(String value, int typeValue, String rawValue, String valueFormat) {
        // favorite stays 0, and displayValue, noteValue, date and resultJson stay null until the
        // entry is stored.
        this.value = value;
        this.typeValue = typeValue;
        this.rawValue = rawValue;
        this.valueFormat = valueFormat;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (an int, three strings, an
     * int, four strings). Any change to the fields must be made in both places, or later values
     * are read into the wrong fields.
     */
    private ScanResult(Parcel in) {
        typeValue = in.readInt();
        value = in.readString();
        rawValue = in.readString();
        valueFormat = in.readString();
        favorite = in.readInt();
        displayValue = in.readString();
        noteValue = in.readString();
        date = in.readString();
        resultJson = in.readString();
    }

    /**
     * Null strings are allowed: writeString records a null and readString gives it back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeValue);
        dest.writeString(value);
        dest.writeString(rawValue);
        dest.writeString(valueFormat);
        dest.writeInt(favorite);
        dest.writeString(displayValue);
        dest.writeString(noteValue);
        dest.writeString(date);
        dest.writeString(resultJson);
    }

    /**
     * No file descriptors are written, so no special contents are flagged.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android uses this to rebuild a ScanResult from an Intent extra; the field must be public,
     * static and named CREATOR.
     */
    public static final Creator<ScanResult> CREATOR = new Creator<ScanResult>() {
        @Override
        public ScanResult createFromParcel(Parcel in) {
            return new ScanResult(in);
        }

        @Override
        public ScanResult[] newArray(int size) {
            // Returns an array of nulls that the caller fills.
            return new ScanResult[size];
        }
    };
}
