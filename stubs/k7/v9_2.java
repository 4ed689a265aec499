// Stand-in for an obfuscated name the app's library copies use as a grab bag of static helpers:
// - u(char), C(..): ZXing's Data Matrix HighLevelEncoder.illegalCharacter and a look-ahead that
//   picks the encodation for the next characters (used by barcode/);
// - k(): CameraX's direct executor, which runs each task at once on the calling thread;
// - e0(String): ML Kit's logger for a library name (here the name itself, used as the Log tag).
package k7;

import java.util.concurrent.Executor;

public final class v9_2 {
    private v9_2() {
    }

    /** Rejects a character the current encodation cannot represent. */
    public static void u(char c) {
        String hex = Integer.toHexString(c);
        hex = "0000".substring(0, 4 - hex.length()) + hex;
        throw new IllegalArgumentException("Illegal character: " + c + " (0x" + hex + ')');
    }

    /**
     * Encodation for the characters from {@code startpos}: {@code currentMode} while the next
     * character is native to it (or the text has ended), otherwise ASCII (0).
     * Modes: 0 ASCII, 1 C40, 2 Text, 3 ANSI X12, 4 EDIFACT, 5 Base 256.
     */
    public static int C(CharSequence msg, int startpos, int currentMode) {
        // Only the next character is looked at here; ZXing's lookAheadTest weighs the costs of all
        // six encodations over the following characters and can pick any of them.
        if (startpos >= msg.length()) {
            return currentMode;
        }
        char c = msg.charAt(startpos);
        boolean digit = c >= '0' && c <= '9';
        boolean nativeChar;
        switch (currentMode) {
            case 1:
                nativeChar = c == ' ' || digit || (c >= 'A' && c <= 'Z');
                break;
            case 2:
                nativeChar = c == ' ' || digit || (c >= 'a' && c <= 'z');
                break;
            case 3:
                nativeChar = c == '\r' || c == '*' || c == '>' || c == ' ' || digit || (c >= 'A' && c <= 'Z');
                break;
            case 4:
                nativeChar = c >= ' ' && c <= '^';
                break;
            case 5:
                nativeChar = true;
                break;
            default:
                return 0;
        }
        return nativeChar ? currentMode : 0;
    }

    private static final Executor DIRECT = Runnable::run;

    /** ML Kit's logger lookup for the named library; the logger here is a Log tag. */
    public static String e0(String libraryName) {
        return libraryName;
    }

    /** CameraXExecutors.directExecutor(). */
    public static Executor k() {
        return DIRECT;
    }
}
