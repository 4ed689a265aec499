package app.csv;

import java.util.Locale;

/**
 * The CSV dialect the history export writes and the import reads: RFC 4180 (dialect 4), that is
 * cells separated by commas, a cell may be wrapped in double quotes, a quote inside a quoted cell
 * is written twice, and a quoted cell may hold commas and line breaks.
 */
public final class CsvFormat {
    /** RFC 4180, the only dialect there is. */
    public static final int RFC_4180 = 4;

    public final int dialect;
    public final Locale locale;
    public final char separator = ',';
    public final char quote = '"';

    public CsvFormat(int dialect, Locale locale) {
        this.dialect = dialect;
        this.locale = locale;
    }
}
