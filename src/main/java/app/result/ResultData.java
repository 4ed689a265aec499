/*
 * A plain mutable holder passed between the code that builds a result's rows and the code that
 * reads its values; it has no logic and checks nothing. Readers pick only the fields that match
 * the code type. With the empty constructor every String field starts as null and both coordinates
 * as 0 until set, while the full constructor sets all twenty-three values in one call.
 */
package app.result;

import android.widget.LinearLayout;

/**
 * The rows built for a result (ScanUtils.createResultLayout) and the values read from it. Each
 * field is filled only for the code types that carry it; the rest stay "" (0 for coordinates).
 */
public final class ResultData {

    /**
     * The LinearLayout that holds the rows built for the result.
     */
    public LinearLayout rootView;
    /** Wi-Fi (type 9). */
    public String wifiName;
    /**
     * Read together with wifiName and wifiType, for Wi-Fi codes only.
     */
    public String wifiPassword;
    /** "WPA", "WEP" or "None". */
    public String wifiType;
    /** URL (type 8), or a contact's website (type 1). */
    public String website;
    /** Email recipient (type 2), a contact's postal address (type 1) or a geo label (type 10). */
    public String address;
    /** Email subject (type 2). */
    public String subject;
    /** Email body (type 2) or SMS message (type 6). */
    public String message;
    /** Calendar event (type 11). */
    public String eventTitle;
    /**
     * The event fields are kept as text; start and end keep whatever format the code carried, and
     * nothing here parses them.
     */
    public String eventDescription;
    public String eventLocation;
    public String eventStart;
    public String eventEnd;
    /** Contact (type 1). */
    public String contactName;
    /** Phone number (types 1, 4 and 6). */
    public String phone;
    /** A contact's email address (type 1). */
    public String email;
    /**
     * Further contact fields, used only for contact codes.
     */
    public String work;
    public String contactNote;
    public String jobTitle;
    /** Plain text (type 7 and other types). */
    public String plainText;
    /** ISBN or product code (types 3 and 5). */
    public String product;
    /** Geo point (type 10). */
    public double latitude;
    /**
     * Paired with latitude to form the geo point.
     */
    public double longitude;

    /** An empty holder, filled field by field. */
    public ResultData() {
    }

    /**
     * The parameter order differs from the field order: wifiType comes after jobTitle rather than
     * beside wifiName, so callers must pass values in exactly this order.
     */
    public ResultData(LinearLayout rootView, String wifiName, String wifiPassword, String website, String address,
                      String subject, String message, String eventTitle, String eventDescription,
                      String eventLocation, String eventStart, String eventEnd, String contactName, String phone,
                      String email, String work, String contactNote, String jobTitle, String wifiType,
                      String plainText, String product, double latitude, double longitude) {
        this.rootView = rootView;
        this.wifiName = wifiName;
        this.wifiPassword = wifiPassword;
        this.website = website;
        this.address = address;
        this.subject = subject;
        this.message = message;
        this.eventTitle = eventTitle;
        this.eventDescription = eventDescription;
        this.eventLocation = eventLocation;
        this.eventStart = eventStart;
        this.eventEnd = eventEnd;
        this.contactName = contactName;
        this.phone = phone;
        this.email = email;
        this.work = work;
        this.contactNote = contactNote;
        this.jobTitle = jobTitle;
        this.wifiType = wifiType;
        this.plainText = plainText;
        this.product = product;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
