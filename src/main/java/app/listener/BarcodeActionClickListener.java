/*
 * Runs one of three click actions chosen by type: 1 opens a native-ad dialog for a generate
 * fragment, 0 opens a web search for a barcode result's text, and any other value dismisses a
 * dialog. target must be the class the type expects, or the cast throws.
 */
package app.listener;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import app.generate.GenerateFragment;
import app.result.ScanUtils;
import com.lanvotra.qrcodereader.activity.BarcodeResultActivity;

import java.net.URLEncoder;

public final class BarcodeActionClickListener implements View.OnClickListener
{

	@Override
	public final void onClick(View view)
	{
		switch (type)
		{
			case 1:
				ScanUtils.showNativeAdDialog(((GenerateFragment) target).activity);
				break;
			case 0:
				BarcodeResultActivity activity = (BarcodeResultActivity) target;
				BarcodeResultActivity host = activity.self;

				try
				{
					String query = activity.displayText;
					// The display text may contain HTML, so it is turned into plain text and then
					// URL-encoded as UTF-8; for example "a&amp;b c" becomes "a&b c" and then
					// "a%26b+c".
					query = Html.fromHtml(query).toString();
					query = URLEncoder.encode(query, "UTF-8");
					Intent intent = new Intent(Intent.ACTION_VIEW,
							Uri.parse("https://www.ebay.com/sch/i.html?_nkw=" + query));
					host.startActivity(intent);
				} catch (Exception e)
				{
					Toast.makeText(host.getApplicationContext(), "No browsers found", Toast.LENGTH_SHORT).show();
				}

				break;
			default:
				((Dialog) target).dismiss();
		}
	}

	public BarcodeActionClickListener(Object target, int type)
	{
		this.type = type;
		this.target = target;
	}

	public final int type;
	public final Object target;
}
