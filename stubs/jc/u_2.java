// Stand-in for the library type ProviderAdapter's callback acts on: Z0 is a static the copied code
// reads, f0() the action the callback runs.
package jc;

public abstract class u_2 {
    public static int Z0;

    public abstract void f0();
}
