// Stand-in for ML Kit's internal barcode source (obfuscated here as la.g_2), the object behind each Barcode:
// ML Kit is not served. It holds what the ZXing-backed scanner (la.e_2) found: format, raw and display value,
// value type and the typed fields of that type (the others are null).
package la;

import com.google.mlkit.vision.barcode.common.Barcode;

public class g_2 {
    private final int format;
    private final String rawValue;
    private final String displayValue;
    private final int valueType;
    private final Barcode.ContactInfo contactInfo;
    private final Barcode.Email email;
    private final Barcode.Phone phone;
    private final Barcode.Sms sms;
    private final Barcode.UrlBookmark url;
    private final Barcode.WiFi wifi;
    private final Barcode.GeoPoint geoPoint;
    private final Barcode.CalendarEvent calendarEvent;

    public g_2(int format, String rawValue, String displayValue, int valueType, Barcode.ContactInfo contactInfo, Barcode.Email email,
            Barcode.Phone phone, Barcode.Sms sms, Barcode.UrlBookmark url, Barcode.WiFi wifi, Barcode.GeoPoint geoPoint, Barcode.CalendarEvent calendarEvent) {
        this.format = format;
        this.rawValue = rawValue;
        this.displayValue = displayValue;
        this.valueType = valueType;
        this.contactInfo = contactInfo;
        this.email = email;
        this.phone = phone;
        this.sms = sms;
        this.url = url;
        this.wifi = wifi;
        this.geoPoint = geoPoint;
        this.calendarEvent = calendarEvent;
    }

    /** getValueType */
    public int i() {
        return valueType;
    }

    /** getRawValue */
    public String c() {
        return rawValue;
    }

    /** getFormat */
    public int h() {
        return format;
    }

    /** getDisplayValue */
    public String f() {
        return displayValue;
    }

    /** getContactInfo */
    public Barcode.ContactInfo k() {
        return contactInfo;
    }

    /** getEmail */
    public Barcode.Email o() {
        return email;
    }

    /** getPhone */
    public Barcode.Phone n() {
        return phone;
    }

    /** getSms */
    public Barcode.Sms p() {
        return sms;
    }

    /** getUrl */
    public Barcode.UrlBookmark q() {
        return url;
    }

    /** getWifi */
    public Barcode.WiFi d() {
        return wifi;
    }

    /** getGeoPoint */
    public Barcode.GeoPoint m() {
        return geoPoint;
    }

    /** getCalendarEvent */
    public Barcode.CalendarEvent b() {
        return calendarEvent;
    }
}
