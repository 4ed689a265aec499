/*
 * Prints the code list screen's web page once it has loaded: URLs keep loading inside the WebView,
 * and onPageFinished passes the view's print adapter to the system print service.
 */
package app.listener;

import android.content.Context;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.ListResultCodeActivity;

public final class PrintWebViewClient extends WebViewClient
{
	public final ListResultCodeActivity activity;

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// Returning false lets the WebView load every URL itself.
		return false;
	}

	/**
	 * The print job and the adapter are both named from the app name plus " Document" and use
	 * default print attributes.
	 */
	@Override
	public final void onPageFinished(WebView view, String url)
	{

		((PrintManager) activity.getSystemService(Context.PRINT_SERVICE)).print(activity.getString(R.string.app_name) + " Document", view.createPrintDocumentAdapter(activity.getString(R.string.app_name) + " Document"), (new PrintAttributes.Builder()).build());

	}

	public PrintWebViewClient(ListResultCodeActivity activity)
	{
		super();
		this.activity = activity;
	}
}
