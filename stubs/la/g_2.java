// Stand-in for ML Kit's internal barcode source (obfuscated here as la.g_2), the object behind each Barcode:
// ML Kit is not served. It holds what the ZXing-backed scanner (la.e_2) found: format, raw and display value,
// value type and the typed fields of that type (the others are null).
package la;

import ja.a;

public class g_2 {
    private final int format;
    private final String rawValue;
    private final String displayValue;
    private final int valueType;
    private final a.d_2 contactInfo;
    private final a.e_2 email;
    private final a.h_2 phone;
    private final a.i_2 sms;
    private final a.UrlBookmark url;
    private final a.k_2 wifi;
    private final a.f geoPoint;
    private final a.c_2 calendarEvent;

    public g_2(int format, String rawValue, String displayValue, int valueType, a.d_2 contactInfo, a.e_2 email,
            a.h_2 phone, a.i_2 sms, a.UrlBookmark url, a.k_2 wifi, a.f geoPoint, a.c_2 calendarEvent) {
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
    public a.d_2 k() {
        return contactInfo;
    }

    /** getEmail */
    public a.e_2 o() {
        return email;
    }

    /** getPhone */
    public a.h_2 n() {
        return phone;
    }

    /** getSms */
    public a.i_2 p() {
        return sms;
    }

    /** getUrl */
    public a.UrlBookmark q() {
        return url;
    }

    /** getWifi */
    public a.k_2 d() {
        return wifi;
    }

    /** getGeoPoint */
    public a.f m() {
        return geoPoint;
    }

    /** getCalendarEvent */
    public a.c_2 b() {
        return calendarEvent;
    }
}
