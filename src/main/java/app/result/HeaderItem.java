/*
 * Holds the fixed title text of one section header row in the history list.
 */
package app.result;

/** A section header row in the history list, such as the favorites or the recent scans. */
public final class HeaderItem {

    public final String title;

    public HeaderItem(String title) {
        this.title = title;
    }
}
