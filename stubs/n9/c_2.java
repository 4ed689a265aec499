// Stand-in for firebase-encoders' FieldDescriptor: names one field of an encoded object.
package n9;

public final class c_2 {
    /** The field's name as written to the output. */
    public String a;
}
