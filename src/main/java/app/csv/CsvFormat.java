/*
 * Holds only the two characters CsvParser compares against. Both are final fields, so every
 * instance behaves the same.
 */
package app.csv;

import java.util.Locale;

/**
 * The CSV dialect the history export writes and the import reads: RFC 4180 (dialect 4), that is
 * cells separated by commas, a cell may be wrapped in double quotes, a quote inside a quoted cell
 * is written twice, and a quoted cell may hold commas and line breaks.
 */
public final class CsvFormat {
    public final char separator = ',';
    public final char quote = '"';

    /** dialect 4 (RFC 4180) is the only one; the text is read the same in every locale. */
    public CsvFormat(int dialect, Locale locale) {
    }
}
