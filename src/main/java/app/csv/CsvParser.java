/*
 * readNext wraps readRow, which reads characters up to and including one row end and splits them
 * into cells by tracking whether it is inside quotes. The reader's mark and reset give one
 * character of lookahead, for a doubled quote and for CR LF. Once readRow hits the end of input,
 * hasNext stays false and every later readNext returns null.
 */
package app.csv;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Reads CSV rows in the given format, one row per readNext call. Quotes around a cell are
 * removed, a doubled quote inside a quoted cell reads as one quote, and line breaks inside a
 * quoted cell stay part of the cell as they are. Rows end at LF, CR LF or CR outside quotes.
 * hasNext turns false once the input is used up.
 */
public final class CsvParser {
    public final BufferedReader reader;
    public final CsvFormat format;
    /** Blank lines give no row. */
    public final boolean skipEmptyLines;
    /**
     * Starts true and only ever turns false, at the first end of input.
     */
    public boolean hasNext = true;

    /** The locale does not change how the text is read. */
    public CsvParser(BufferedReader reader, CsvFormat format, boolean skipEmptyLines, Locale locale) {
        this.reader = reader;
        this.format = format;
        this.skipEmptyLines = skipEmptyLines;
    }

    /** The cells of the next row, or null at the end of the input. */
    public String[] readNext() throws IOException {
        while (hasNext) {
            String[] row = readRow();
            if (row == null) {
                hasNext = false;
                return null;
            }
            // An empty line comes back from readRow as one empty cell, which is how it is
            // recognized. A line holding only "," gives two empty cells and is kept.
            if (skipEmptyLines && row.length == 1 && row[0].isEmpty()) {
                continue;
            }
            return row;
        }
        return null;
    }

    /** One row as written, or null when no character is left. */
    private String[] readRow() throws IOException {
        int c = reader.read();
        // Null only when no character at all is left. An input ending in a row break gives no
        // extra empty row, because the next call reads -1 here at once.
        if (c == -1) {
            return null;
        }
        ArrayList<String> cells = new ArrayList<>();
        StringBuilder cell = new StringBuilder();
        boolean quoted = false;
        while (true) {
            // End of input inside a row, even inside an open quote, ends the last cell as it
            // stands.
            if (c == -1) {
                cells.add(cell.toString());
                break;
            }
            char ch = (char) c;
            if (quoted) {
                if (ch == format.quote) {
                    // Peeks one character: a second quote is an escaped quote, and anything else
                    // closes the quote and is pushed back to be read normally.
                    reader.mark(1);
                    int next = reader.read();
                    if (next == format.quote) {
                        cell.append(format.quote);
                    } else {
                        quoted = false;
                        // At end of input there is nothing to push back; the next read in the loop
                        // returns -1 again and ends the row.
                        if (next != -1) {
                            reader.reset();
                        }
                    }
                } else {
                    cell.append(ch);
                }
            } else if (ch == format.quote) {
                // A quote opens quoting wherever it appears in an unquoted cell. For example,
                // a"b"c reads as abc: the second quote closes, c is pushed back, and it is
                // appended.
                quoted = true;
            } else if (ch == format.separator) {
                cells.add(cell.toString());
                // setLength(0) reuses the builder for the next cell once the finished one has been
                // copied out.
                cell.setLength(0);
            } else if (ch == '\n' || ch == '\r') {
                // After CR, a following LF is swallowed so that CR LF counts as one row end; any
                // other character is pushed back to start the next row.
                if (ch == '\r') {
                    reader.mark(1);
                    int next = reader.read();
                    if (next != '\n' && next != -1) {
                        reader.reset();
                    }
                }
                cells.add(cell.toString());
                break;
            } else {
                cell.append(ch);
            }
            c = reader.read();
        }
        return cells.toArray(new String[0]);
    }
}
