// Stand-in for ML Kit barcode scanning's Barcode: ML Kit is not served. A Barcode only wraps its source, field a
// (la.g_2), whose getters the app reads; the source is filled by the ZXing-backed scanner (la.e_2). The nested
// value types keep ML Kit's names and the getters the app calls.
package com.google.mlkit.vision.barcode.common;

import java.util.List;

public class Barcode {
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
    /**
     * 0 here, while ML Kit's FORMAT_ALL_FORMATS is 0xFFFF; BarcodeScannerOptions.accepts treats 0
     * as every format, so a mask built by OR-ing single formats never equals it.
     */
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

    public Barcode(la.g_2 source) {
        this.a = source;
    }

    public static class ContactInfo {
        private final PersonName name;
        private final String organization;
        private final String title;
        private final List<Phone> phones;
        private final List<Email> emails;
        private final List<String> urls;
        private final List<Address> addresses;

        public ContactInfo(PersonName name, String organization, String title, List<Phone> phones, List<Email> emails,
                List<String> urls, List<Address> addresses) {
            this.name = name;
            this.organization = organization;
            this.title = title;
            this.phones = phones;
            this.emails = emails;
            this.urls = urls;
            this.addresses = addresses;
        }

        public PersonName getName() {
            return name;
        }

        public String getOrganization() {
            return organization;
        }

        public String getTitle() {
            return title;
        }

        public List<Phone> getPhones() {
            return phones;
        }

        public List<Email> getEmails() {
            return emails;
        }

        public List<String> getUrls() {
            return urls;
        }

        public List<Address> getAddresses() {
            return addresses;
        }
    }

    public static class PersonName {
        private final String formattedName;

        public PersonName(String formattedName) {
            this.formattedName = formattedName;
        }

        public String getFormattedName() {
            return formattedName;
        }
    }

    public static class Address {
        private final String[] addressLines;

        public Address(String[] addressLines) {
            this.addressLines = addressLines;
        }

        public String[] getAddressLines() {
            return addressLines;
        }
    }

    public static class Email {
        private final String address;
        private final String subject;
        private final String body;

        public Email(String address, String subject, String body) {
            this.address = address;
            this.subject = subject;
            this.body = body;
        }

        public String getAddress() {
            return address;
        }

        public String getSubject() {
            return subject;
        }

        public String getBody() {
            return body;
        }
    }

    public static class Phone {
        private final String number;

        public Phone(String number) {
            this.number = number;
        }

        public String getNumber() {
            return number;
        }
    }

    public static class Sms {
        private final String message;
        private final String phoneNumber;

        public Sms(String message, String phoneNumber) {
            this.message = message;
            this.phoneNumber = phoneNumber;
        }

        public String getMessage() {
            return message;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }
    }

    public static class UrlBookmark {
        private final String url;

        public UrlBookmark(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /** Encryption types: TYPE_OPEN 1, TYPE_WPA 2, TYPE_WEP 3. */
    public static class WiFi {
        public static final int TYPE_OPEN = 1;
        public static final int TYPE_WPA = 2;
        public static final int TYPE_WEP = 3;

        private final String ssid;
        private final String password;
        private final int encryptionType;

        public WiFi(String ssid, String password, int encryptionType) {
            this.ssid = ssid;
            this.password = password;
            this.encryptionType = encryptionType;
        }

        public String getSsid() {
            return ssid;
        }

        public String getPassword() {
            return password;
        }

        public int getEncryptionType() {
            return encryptionType;
        }
    }

    public static class GeoPoint {
        private final double lat;
        private final double lng;

        public GeoPoint(double lat, double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }

    public static class CalendarEvent {
        private final String summary;
        private final String description;
        private final String location;
        private final CalendarDateTime start;
        private final CalendarDateTime end;

        public CalendarEvent(String summary, String description, String location, CalendarDateTime start,
                CalendarDateTime end) {
            this.summary = summary;
            this.description = description;
            this.location = location;
            this.start = start;
            this.end = end;
        }

        public String getSummary() {
            return summary;
        }

        public String getDescription() {
            return description;
        }

        public String getLocation() {
            return location;
        }

        public CalendarDateTime getStart() {
            return start;
        }

        public CalendarDateTime getEnd() {
            return end;
        }
    }

    /** The date as written in the code (e.g. 20240131T093000Z or 20240131). */
    public static class CalendarDateTime {
        private final String rawValue;

        public CalendarDateTime(String rawValue) {
            this.rawValue = rawValue;
        }

        public String getRawValue() {
            return rawValue;
        }
    }
}
