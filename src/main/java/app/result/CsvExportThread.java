package app.result;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.ArrayList;

/**
 * CsvExportThread: Background thread that writes the history entries to a CSV file.
 */
public final class CsvExportThread extends Thread {

	public final File file;
	public final ArrayList entries;

	public CsvExportThread(File file, ArrayList entries) {
		this.file = file;
		this.entries = entries;
	}

	@Override
	public final void run() {
		// Any exception ends the export with no report; the file is closed either way.
		try (Writer writer = new FileWriter(file)) {
			writer.append("date");
			writer.append(',');
			writer.append("time");
			writer.append(',');
			writer.append("result");
			writer.append(',');
			writer.append("note");
			writer.append(',');
			writer.append("format");
			writer.append(',');
			writer.append("\"rawValue\"");
			writer.append(',');
			writer.append("\"favorite\"");
			writer.append('\n');
			// Non-ScanResult entries, such as header items, are skipped.
			for (Object entry : entries) {
				if (entry instanceof ScanResult) {
					ScanResult result = (ScanResult) entry;
					String note = result.noteValue;
					// date must contain a space between date and time; without one, dateParts[1]
					// throws and the export stops at this row.
					String[] dateParts = result.date.split(" "); // date & time split
					writer.append("\"" + dateParts[0] + "\"");
					writer.append(',');
					writer.append("\"" + dateParts[1] + "\"");
					writer.append(',');
					writer.append("\"" + result.rawValue + "\"");
					writer.append(',');
					writer.append("\"" + String.valueOf(note).replace("\"", "\"\"") + "\"");
					writer.append(',');
					// A null format is written as QR_CODE; otherwise format must parse as an
					// integer.
					writer.append(result.valueFormat == null ? "QR_CODE" : ScanUtils.barcodeFormatName(Integer.parseInt(result.valueFormat)));
					writer.append(',');
					// Inside one quoted cell: type, a newline, then value with newlines turned
					// into tabs and "<,;>" into newlines, e.g. "a\nb<,;>c" becomes "a\tb\nc".
					writer.append("\"" + result.typeValue + "\n" + result.value.replace("\n", "\t").replace("<,;>", "\n") + "\"");
					writer.append(',');
					writer.append("\"" + result.favorite + "\"");
					writer.append('\n');
				}
			}
			writer.flush();
		} catch (Exception e) {
			/*no-op*/
		}
	}
}
