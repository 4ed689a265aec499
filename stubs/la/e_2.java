// Stand-in for ML Kit's barcode scanner task (obfuscated here as la.e_2), the part that finds the codes in an
// image: ML Kit is not served. It hands on to ZXing core: MultiFormatReader with TRY_HARDER over the formats the
// app names (all of them unless the options narrow them), through GenericMultipleBarcodeReader so that every code
// in the image is found. Each ZXing result becomes a Barcode: its format mapped to ML Kit's constant, its text
// classified by ZXing's ResultParser into ML Kit's value type and typed fields. No code found gives an empty
// list.
package la;

import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.GeoParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.multi.GenericMultipleBarcodeReader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class e_2 {
    /** The ZXing formats the app names, in ML Kit's constant order. */
    private static final BarcodeFormat[] FORMATS = {
            BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR,
            BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
            BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417,
            BarcodeFormat.AZTEC};

    private final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    public e_2(BarcodeScannerOptions options) {
        List<BarcodeFormat> formats = new ArrayList<>();
        for (BarcodeFormat format : FORMATS) {
            if (options.accepts(formatConstant(format))) {
                formats.add(format);
            }
        }
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
    }

    /** Finds every code in the image; none gives an empty list. */
    public List<Barcode> run(InputImage image) {
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(image.luminance()));
        Result[] results;
        try {
            results = new GenericMultipleBarcodeReader(new MultiFormatReader()).decodeMultiple(bitmap, hints);
        } catch (NotFoundException e) {
            results = new Result[0];
        }
        List<Barcode> barcodes = new ArrayList<>();
        Set<String> seen = new LinkedHashSet<>();
        for (Result result : results) {
            if (result.getText() == null || !seen.add(result.getBarcodeFormat() + "\u0000" + result.getText())) {
                continue;
            }
            barcodes.add(new Barcode(toSource(result)));
        }
        return barcodes;
    }

    /** ZXing format to ML Kit's format constant. */
    static int formatConstant(BarcodeFormat format) {
        switch (format) {
            case CODE_128: return Barcode.FORMAT_CODE_128;
            case CODE_39: return Barcode.FORMAT_CODE_39;
            case CODE_93: return Barcode.FORMAT_CODE_93;
            case CODABAR: return Barcode.FORMAT_CODABAR;
            case DATA_MATRIX: return Barcode.FORMAT_DATA_MATRIX;
            case EAN_13: return Barcode.FORMAT_EAN_13;
            case EAN_8: return Barcode.FORMAT_EAN_8;
            case ITF: return Barcode.FORMAT_ITF;
            case QR_CODE: return Barcode.FORMAT_QR_CODE;
            case UPC_A: return Barcode.FORMAT_UPC_A;
            case UPC_E: return Barcode.FORMAT_UPC_E;
            case PDF_417: return Barcode.FORMAT_PDF417;
            case AZTEC: return Barcode.FORMAT_AZTEC;
            default: return Barcode.FORMAT_UNKNOWN;
        }
    }

    private static g_2 toSource(Result result) {
        String raw = result.getText();
        int format = formatConstant(result.getBarcodeFormat());
        // An AAMVA driver licence: a PDF417 code whose data starts with "@" and carries the "ANSI " header.
        if (format == Barcode.FORMAT_PDF417 && raw.startsWith("@") && raw.contains("ANSI ")) {
            return new g_2(format, raw, raw, Barcode.TYPE_DRIVER_LICENSE, null, null, null, null, null, null, null, null);
        }
        ParsedResult parsed = ResultParser.parseResult(result);
        String display = parsed.getDisplayResult();
        switch (parsed.getType()) {
            case ADDRESSBOOK: {
                AddressBookParsedResult contact = (AddressBookParsedResult) parsed;
                String[] names = contact.getNames();
                List<Barcode.Phone> phones = new ArrayList<>();
                for (String number : orEmpty(contact.getPhoneNumbers())) {
                    phones.add(new Barcode.Phone(number));
                }
                List<Barcode.Email> emails = new ArrayList<>();
                for (String address : orEmpty(contact.getEmails())) {
                    emails.add(new Barcode.Email(address, "", ""));
                }
                List<Barcode.Address> addresses = new ArrayList<>();
                for (String address : orEmpty(contact.getAddresses())) {
                    addresses.add(new Barcode.Address(address.split("\n")));
                }
                Barcode.ContactInfo contactInfo = new Barcode.ContactInfo(new Barcode.PersonName(names != null && names.length > 0 ? text(names[0]) : ""),
                        text(contact.getOrg()), text(contact.getTitle()), phones, emails,
                        new ArrayList<>(Arrays.asList(orEmpty(contact.getURLs()))), addresses);
                return new g_2(format, raw, display, Barcode.TYPE_CONTACT_INFO, contactInfo, null, null, null, null, null, null, null);
            }
            case EMAIL_ADDRESS: {
                EmailAddressParsedResult email = (EmailAddressParsedResult) parsed;
                String[] tos = email.getTos();
                Barcode.Email value = new Barcode.Email(tos != null && tos.length > 0 ? text(tos[0]) : "", text(email.getSubject()), text(email.getBody()));
                return new g_2(format, raw, display, Barcode.TYPE_EMAIL, null, value, null, null, null, null, null, null);
            }
            case ISBN:
                return new g_2(format, raw, display, Barcode.TYPE_ISBN, null, null, null, null, null, null, null, null);
            case PRODUCT:
                return new g_2(format, raw, display, Barcode.TYPE_PRODUCT, null, null, null, null, null, null, null, null);
            case TEL: {
                TelParsedResult tel = (TelParsedResult) parsed;
                return new g_2(format, raw, display, Barcode.TYPE_PHONE, null, null, new Barcode.Phone(text(tel.getNumber())), null, null, null, null, null);
            }
            case SMS: {
                SMSParsedResult sms = (SMSParsedResult) parsed;
                String[] numbers = sms.getNumbers();
                Barcode.Sms value = new Barcode.Sms(text(sms.getBody()), numbers != null && numbers.length > 0 ? text(numbers[0]) : "");
                return new g_2(format, raw, display, Barcode.TYPE_SMS, null, null, null, value, null, null, null, null);
            }
            case URI: {
                URIParsedResult uri = (URIParsedResult) parsed;
                Barcode.UrlBookmark value = new Barcode.UrlBookmark(text(uri.getURI()));
                return new g_2(format, raw, text(uri.getURI()), Barcode.TYPE_URL, null, null, null, null, value, null, null, null);
            }
            case WIFI: {
                WifiParsedResult wifi = (WifiParsedResult) parsed;
                String encryption = wifi.getNetworkEncryption() == null ? "" : wifi.getNetworkEncryption().toUpperCase(Locale.US);
                int type = encryption.startsWith("WPA") || encryption.equals("SAE") ? Barcode.WiFi.TYPE_WPA
                        : encryption.equals("WEP") ? Barcode.WiFi.TYPE_WEP : Barcode.WiFi.TYPE_OPEN;
                Barcode.WiFi value = new Barcode.WiFi(text(wifi.getSsid()), text(wifi.getPassword()), type);
                return new g_2(format, raw, display, Barcode.TYPE_WIFI, null, null, null, null, null, value, null, null);
            }
            case GEO: {
                GeoParsedResult geo = (GeoParsedResult) parsed;
                return new g_2(format, raw, display, Barcode.TYPE_GEO, null, null, null, null, null, null, new Barcode.GeoPoint(geo.getLatitude(), geo.getLongitude()), null);
            }
            case CALENDAR: {
                CalendarParsedResult event = (CalendarParsedResult) parsed;
                String start = rawDate(raw, "DTSTART");
                if (start == null) {
                    start = formatDate(event.getStartTimestamp(), event.isStartAllDay());
                }
                String end = rawDate(raw, "DTEND");
                if (end == null) {
                    end = event.getEndTimestamp() < 0 ? "" : formatDate(event.getEndTimestamp(), event.isEndAllDay());
                }
                Barcode.CalendarEvent value = new Barcode.CalendarEvent(text(event.getSummary()), text(event.getDescription()), text(event.getLocation()),
                        new Barcode.CalendarDateTime(start), new Barcode.CalendarDateTime(end));
                return new g_2(format, raw, display, Barcode.TYPE_CALENDAR_EVENT, null, null, null, null, null, null, null, value);
            }
            default:
                return new g_2(format, raw, display, Barcode.TYPE_TEXT, null, null, null, null, null, null, null, null);
        }
    }

    /** A missing text field reads as an empty string. */
    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static String[] orEmpty(String[] values) {
        return values == null ? new String[0] : values;
    }

    /** The date of an iCalendar property as written (e.g. DTSTART;VALUE=DATE:20240131 gives 20240131). */
    private static String rawDate(String raw, String property) {
        Matcher matcher = Pattern.compile("(?im)^" + property + "(?:;[^:\\r\\n]*)?:([^\\r\\n]+)").matcher(raw);
        return matcher.find() ? matcher.group(1).trim() : null;
    }

    private static String formatDate(long timestamp, boolean allDay) {
        SimpleDateFormat format = new SimpleDateFormat(allDay ? "yyyyMMdd" : "yyyyMMdd'T'HHmmss'Z'", Locale.US);
        if (!allDay) {
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return format.format(new Date(timestamp));
    }
}
