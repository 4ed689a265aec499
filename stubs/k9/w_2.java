// Stand-in for Firebase's ComponentContainer: a(type) = get(type), the component registered for that
// type.
package k9;

public interface w_2 {
    <T> T a(Class<T> type);
}
