// Stand-in for measurement's flag supplier interface: h_6() gives the flag's current value.
package o7;

public interface q1_2 {
    Object h_6();
}
