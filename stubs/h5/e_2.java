// Stand-in for datatransport's Transformer: converts an event payload before it is encoded.
package h5;

public interface e_2 {
    Object apply(Object input);
}
