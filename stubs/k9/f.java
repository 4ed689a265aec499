// Stand-in for firebase-components' ComponentFactory: m() creates a component from its container.
package k9;

public interface f {
    Object m(w_2 container);
}
