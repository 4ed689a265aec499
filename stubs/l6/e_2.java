// The app's holder of the "language_config" remote values, under a library-internal name (R8 merged it
// into another class): a is enable_show_text_done (the language picker shows a text "done" button
// instead of the icon), false unless the remote value says otherwise.
package l6;

public final class e_2 {
    public Boolean a = Boolean.FALSE;
}
