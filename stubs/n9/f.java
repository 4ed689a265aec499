// Stand-in for firebase-encoders' ValueEncoder: writes a value as a single primitive through a ValueEncoderContext.
package n9;

public interface f<T> extends a<T, g_2> {
}
