/*
 * Client builder whose factory method first casts the supplied options to ApiOptions, so any other
 * options type fails there with ClassCastException.
 */
package app.connect;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilder extends u6.a.a_2
{
	@Override
	public final u6.a.e_2 a(Context context, Looper looper, w6.c_2 clientSettings, u6.a.c_2 options, u6.d_2.a callbacks, u6.d_2.b_2 listener)
	{
		ApiOptions apiOptions = (ApiOptions) options;
		throw null;
	}
}
