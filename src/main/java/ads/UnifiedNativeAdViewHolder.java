/*
 * RecyclerView holder for a full native ad with a MediaView. The constructor registers the media,
 * headline, body, call-to-action and icon views on the NativeAdView, and bind fills them from a
 * NativeAd before calling setNativeAd. Unlike the small holder, it shows the headline at full
 * length.
 */
package ads;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.lanvotra.qrcodereader.R;

import java.util.Objects;

public final class UnifiedNativeAdViewHolder extends RecyclerView.ViewHolder {
    public NativeAdView nativeAdView = null;

    public UnifiedNativeAdViewHolder(final ViewGroup viewGroup) {
        super(viewGroup);
        this.nativeAdView = (NativeAdView) viewGroup.findViewById(R.id.ad_view);
        final NativeAdView nativeAdView = this.nativeAdView;
        // Asset views are searched from the holder's root view group rather than from the
        // NativeAdView, and bind casts them to TextView, Button and ImageView.
        nativeAdView.setMediaView((MediaView) viewGroup.findViewById(R.id.ad_media));
        nativeAdView.setHeadlineView(viewGroup.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(viewGroup.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(viewGroup.findViewById(R.id.ad_call_to_action));
        nativeAdView.setIconView(viewGroup.findViewById(R.id.ad_icon));
    }

    public final void bind(final NativeAd nativeAd) {
        final String headline = nativeAd.getHeadline();
        final NativeAdView nativeAdView = this.nativeAdView;
        // The headline is set without shortening; a null headline leaves the earlier text in
        // place.
        if (headline != null) {
            String headlineText = nativeAd.getHeadline();
            ((TextView) nativeAdView.getHeadlineView()).setText(headlineText);
        }
        if (nativeAd.getBody() != null) {
            String body = nativeAd.getBody();
            // A body over 91 characters keeps its first 91 plus "...", so a 100-character body
            // shows 94; calls to action are cut at 15 the same way.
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
        // requireNonNull makes a missing icon view fail right here with NullPointerException.
        final NativeAd.Image icon = nativeAd.getIcon();
        if (icon == null) {
            // INVISIBLE keeps the icon's space in the layout.
            Objects.requireNonNull(nativeAdView.getIconView()).setVisibility(View.INVISIBLE);
        } else {
            ((ImageView) Objects.requireNonNull(nativeAdView.getIconView())).setImageDrawable(icon.getDrawable());
            // This restores an icon hidden on an earlier bind of a reused view.
            nativeAdView.getIconView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes last, after every asset view holds the new ad's content.
        nativeAdView.setNativeAd(nativeAd);
    }
}
