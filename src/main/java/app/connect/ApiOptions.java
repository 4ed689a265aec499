/*
 * Options type that ClientBuilder casts its incoming options argument to.
 */
package app.connect;

public final class ApiOptions implements u6.a.c_2 {
	@Override
	public final boolean equals(Object o) {
		throw null;
	}

	@Override
	public final int hashCode() {
		throw null;
	}
}
