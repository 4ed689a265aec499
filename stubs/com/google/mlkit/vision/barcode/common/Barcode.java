// Stand-in for ML Kit barcode scanning's Barcode (com.google.mlkit.vision.barcode.common.Barcode, obfuscated
// here as ja.a): ML Kit is not served. A Barcode only wraps its source, field a (la.g_2), whose getters the app
// reads; the source is filled by the ZXing-backed scanner (la.e_2). The nested value types keep the names and
// fields the app reads (see each one); the types the app never names keep ML Kit's own names.
package ja;

import java.util.List;

public class a {
    public static final int TYPE_CONTACT_INFO = 1;
    public static final int TYPE_EMAIL = 2;
    public static final int TYPE_ISBN = 3;
    public static final int TYPE_PHONE = 4;
    public static final int TYPE_PRODUCT = 5;
    public static final int TYPE_SMS = 6;
    public static final int TYPE_TEXT = 7;
    public static final int TYPE_URL = 8;
    public static final int TYPE_WIFI = 9;
    public static final int TYPE_GEO = 10;
    public static final int TYPE_CALENDAR_EVENT = 11;
    public static final int TYPE_DRIVER_LICENSE = 12;

    // Formats (Barcode.FORMAT_*)
    public static final int FORMAT_UNKNOWN = -1;
    public static final int FORMAT_ALL_FORMATS = 0;
    public static final int FORMAT_CODE_128 = 1;
    public static final int FORMAT_CODE_39 = 2;
    public static final int FORMAT_CODE_93 = 4;
    public static final int FORMAT_CODABAR = 8;
    public static final int FORMAT_DATA_MATRIX = 16;
    public static final int FORMAT_EAN_13 = 32;
    public static final int FORMAT_EAN_8 = 64;
    public static final int FORMAT_ITF = 128;
    public static final int FORMAT_QR_CODE = 256;
    public static final int FORMAT_UPC_A = 512;
    public static final int FORMAT_UPC_E = 1024;
    public static final int FORMAT_PDF417 = 2048;
    public static final int FORMAT_AZTEC = 4096;

    /** The barcode's source; the app reads every value through it. */
    public final la.g_2 a;

    public a(la.g_2 source) {
        this.a = source;
    }

    /** ContactInfo: a name, b organization, c title, d phones, e emails, f urls, g addresses. */
    public static class d_2 {
        public final PersonName a;
        public final String b;
        public final String c;
        public final List<h_2> d;
        public final List<e_2> e;
        public final List<String> f;
        public final List<Address> g;

        public d_2(PersonName name, String organization, String title, List<h_2> phones, List<e_2> emails,
                List<String> urls, List<Address> addresses) {
            this.a = name;
            this.b = organization;
            this.c = title;
            this.d = phones;
            this.e = emails;
            this.f = urls;
            this.g = addresses;
        }
    }

    /** PersonName: a formatted name. */
    public static class PersonName {
        public final String a;

        public PersonName(String formattedName) {
            this.a = formattedName;
        }
    }

    /** Address: a address lines. */
    public static class Address {
        public final String[] a;

        public Address(String[] addressLines) {
            this.a = addressLines;
        }
    }

    /** Email: a address, b subject, c body. */
    public static class e_2 {
        public final String a;
        public final String b;
        public final String c;

        public e_2(String address, String subject, String body) {
            this.a = address;
            this.b = subject;
            this.c = body;
        }
    }

    /** Phone: a number. */
    public static class h_2 {
        public final String a;

        public h_2(String number) {
            this.a = number;
        }
    }

    /** Sms: a message, b phone number. */
    public static class i_2 {
        public final String a;
        public final String b;

        public i_2(String message, String phoneNumber) {
            this.a = message;
            this.b = phoneNumber;
        }
    }

    /** UrlBookmark: a url (as the app reads it). */
    public static class UrlBookmark {
        public final String a;

        public UrlBookmark(String url) {
            this.a = url;
        }
    }

    /** WiFi: a ssid, b password, c encryption type (TYPE_OPEN 1, TYPE_WPA 2, TYPE_WEP 3). */
    public static class k_2 {
        public static final int TYPE_OPEN = 1;
        public static final int TYPE_WPA = 2;
        public static final int TYPE_WEP = 3;

        public final String a;
        public final String b;
        public final int c;

        public k_2(String ssid, String password, int encryptionType) {
            this.a = ssid;
            this.b = password;
            this.c = encryptionType;
        }
    }

    /** GeoPoint: a latitude, b longitude. */
    public static class f {
        public final double a;
        public final double b;

        public f(double lat, double lng) {
            this.a = lat;
            this.b = lng;
        }
    }

    /** CalendarEvent: a summary, b description, c location, d start, e end. */
    public static class c_2 {
        public final String a;
        public final String b;
        public final String c;
        public final CalendarDateTime d;
        public final CalendarDateTime e;

        public c_2(String summary, String description, String location, CalendarDateTime start, CalendarDateTime end) {
            this.a = summary;
            this.b = description;
            this.c = location;
            this.d = start;
            this.e = end;
        }
    }

    /** CalendarDateTime: a raw value, as written in the code (e.g. 20240131T093000Z or 20240131). */
    public static class CalendarDateTime {
        public final String a;

        public CalendarDateTime(String rawValue) {
            this.a = rawValue;
        }
    }
}
