// Stand-in for a library string helper the code copied into GeneralHelper uses: e() appends five
// strings to a new StringBuilder.
package b0;

public final class w0_2 {
    private w0_2() {
    }

    public static StringBuilder e(String s1, String s2, String s3, String s4, String s5) {
        StringBuilder builder = new StringBuilder();
        builder.append(s1);
        builder.append(s2);
        builder.append(s3);
        builder.append(s4);
        builder.append(s5);
        return builder;
    }
}
