/*
 * Singleton options value whose hash and equality depend only on its type: every DefaultOptions
 * instance hashes alike and equals any other.
 */
package app.connect;

import java.util.Arrays;

import com.google.android.gms.common.internal.Objects;

public final class DefaultOptions implements u6.a.c_2
{
	/**
	 * Created once in the static initializer and shared.
	 */
	public static final DefaultOptions INSTANCE;

	@Override
	public final int hashCode()
	{
		// Hashes a fixed array of false flags and nulls, so every instance yields the same
		// constant.
		return Arrays.hashCode(new Object[] { Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null });
	}

	@Override
	public final boolean equals(Object o)
	{
		if (o == this)
		{
			return true;
		}
		if (!(o instanceof DefaultOptions))
		{
			return false;
		}
		if ((Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null)) && Objects.equal(null, null))
		{
			return true;
		}
		return false;
	}

	static
	{
		INSTANCE = new DefaultOptions();
	}
}
