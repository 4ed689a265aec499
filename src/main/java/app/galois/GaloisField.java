/*
 * Arithmetic modulo 929 by table lookup: the constructor fills expTable with successive powers of
 * 3 and logTable with their exponents, and multiply and inverse then add or negate exponents
 * modulo 928.
 */
package app.galois;

import polynomial.GaloisPoly;

public final class GaloisField {

	public static final GaloisField instance = new GaloisField();
	public final GaloisPoly zero, one;
	public final int[] expTable = new int[929];
	public final int[] logTable = new int[929];

	public GaloisField() {
		// powers of 3 modulo 929 and their discrete logarithms
		int x = 1;
		for (int i = 0; i < 929; ++i) {
			expTable[i] = x;
			x = (x * 3) % 929;
		}
		for (int i = 0; i < 928; ++i) {
			logTable[expTable[i]] = i;
		}
		zero = new GaloisPoly(this, new int[]{0});
		one = new GaloisPoly(this, new int[]{1});
	}

	public final int inverse(int i) {
		if (i == 0) {
			throw new ArithmeticException();
		}
		// Subtracting the log from 928 negates the exponent, e.g. inverse(3) has log 1 and reads
		// expTable[927].
		return expTable[929 - logTable[i] - 1];
	}

	public final int multiply(int a, int b) {
		if (a == 0 || b == 0) {
			return 0;
		}
		return expTable[(logTable[a] + logTable[b]) % 928];
	}
}
