// Stand-in for a library listener type ProviderAdapter implements: nested a is a no-argument
// callback.
package mc;

public class x_2 {
    public interface a {
        void a();
    }
}
