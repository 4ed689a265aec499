/*
 * RecyclerView holder for a compact native ad. The constructor finds the NativeAdView and
 * registers its headline, body, call-to-action and icon views once. bind then fills those views
 * from a NativeAd, shortening long text, and attaches the ad with setNativeAd, so one holder can
 * be rebound to different ads.
 */
package ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lanvotra.qrcodereader.R;

public final class SmallNativeAdViewHolder extends RecyclerView.ViewHolder {
    public NativeAdView nativeAdView = null;

    public SmallNativeAdViewHolder(final LinearLayout linearLayout) {
        super(linearLayout);
        this.nativeAdView = (NativeAdView) linearLayout.findViewById(R.id.ad_view);
        final NativeAdView nativeAdView = this.nativeAdView;
        // Asset views are looked up inside the NativeAdView, so the layout must place them under
        // it; bind later casts them to TextView, Button and ImageView.
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
    }

    public final void bind(final NativeAd nativeAd) {
        final String headline = nativeAd.getHeadline();
        final NativeAdView nativeAdView = this.nativeAdView;
        if (headline != null) {
            String headlineText = nativeAd.getHeadline();
            // Text over the limit keeps its first characters plus "...": a 40-character headline
            // becomes 31 characters and "...", 34 in all, while one of exactly 31 stays whole.
            if (headlineText.length() > 31) {
                headlineText = headlineText.substring(0, 31) + "...";
            }
            ((TextView) nativeAdView.getHeadlineView()).setText(headlineText);
        }
        // A null body or call to action leaves the view's earlier text, which on a reused holder
        // is the previous ad's.
        if (nativeAd.getBody() != null) {
            String body = nativeAd.getBody();
            if (body.length() > 91) {
                body = body.substring(0, 91) + "...";
            }
            ((TextView) nativeAdView.getBodyView()).setText(body);
        }
        if (nativeAd.getCallToAction() != null) {
            String callToAction = nativeAd.getCallToAction();
            if (callToAction.length() > 15) {
                callToAction = callToAction.substring(0, 15) + "...";
            }
            ((Button) nativeAdView.getCallToActionView()).setText(callToAction);
        }
        final NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            // INVISIBLE rather than GONE keeps the icon's space, and VISIBLE below restores it on
            // a reused view.
            nativeAdView.getIconView().setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) nativeAdView.getIconView()).setImageDrawable(icon.getDrawable());
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        nativeAdView.setNativeAd(nativeAd);
    }
}
