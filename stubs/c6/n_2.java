// Stand-in for Google Mobile Ads' client factory (the object that makes AdLoader builders). There is no
// ad service here; c6.j_2 makes a local builder from it.
package c6;

public final class n_2 {
    n_2() {
    }
}
