/*
 * Holds references to the language screen's views, set once by whoever inflates the layout; it
 * neither inflates nor looks up views.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of activity_change_language that the language screen uses.
 */
public final class ActivityChangeLanguageBinding {
    public final LinearLayoutCompat root;
    public final AppCompatImageView ivConfirm;
    /**
     * The container that NativeAdWaitTimer puts native slot 4 into.
     */
    public final LinearLayout layoutNativeAd;
    public final LinearLayoutCompat llConfirm;
    /**
     * The loading animation, which NativeAdWaitTimer hides once the native ad is shown in
     * layoutNativeAd.
     */
    public final LottieAnimationView ltLoadingNative;
    public final RecyclerView rvLanguage;

    public ActivityChangeLanguageBinding(LinearLayoutCompat root, AppCompatImageView ivConfirm, LinearLayout layoutNativeAd,
            LinearLayoutCompat llConfirm, LottieAnimationView ltLoadingNative, RecyclerView rvLanguage) {
        this.root = root;
        this.ivConfirm = ivConfirm;
        this.layoutNativeAd = layoutNativeAd;
        this.llConfirm = llConfirm;
        this.ltLoadingNative = ltLoadingNative;
        this.rvLanguage = rvLanguage;
    }
}
