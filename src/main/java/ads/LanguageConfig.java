/*
 * A plain holder with one public field that callers set directly and read back.
 */
package ads;

/**
 * The "language_config" remote values: enableShowTextDone makes the language picker show a text
 * "done" button instead of the icon; false unless the remote value says otherwise.
 */
public final class LanguageConfig {
    public Boolean enableShowTextDone = Boolean.FALSE;
}
