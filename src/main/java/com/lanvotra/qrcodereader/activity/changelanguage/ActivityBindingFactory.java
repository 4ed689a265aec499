package com.lanvotra.qrcodereader.activity.changelanguage;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lanvotra.qrcodereader.R;

import binding.ViewFinder;
import databinding.ActivityChangeLanguageBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates activity_change_language and checks every required child. It fails with the resource
 * name of the first child that is missing.
 */
public final class ActivityBindingFactory extends Lambda implements Function0 {
    public final AppCompatActivity $activity;

    public ActivityBindingFactory(AppCompatActivity activity) {
        super(0);
        this.$activity = activity;
    }

    @Override
    public final Object invoke() {
        LayoutInflater layoutInflater = this.$activity.getLayoutInflater();
        // Inflated with no parent and not attached. The root is attached later by setContentView.
        View inflate = layoutInflater.inflate(R.layout.activity_change_language, null, false);
        // i always holds the id currently being looked up, so the error below names the view that
        // was missing.
        int i = R.id.ivConfirm;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(inflate, R.id.ivConfirm);
        if (appCompatImageView != null) {
            i = R.id.layout_native_ad;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(inflate, R.id.layout_native_ad);
            if (linearLayout != null) {
                i = R.id.layout_toolbar_parent;
                // The toolbar parent and the title only have to exist. The binding keeps no
                // reference to either.
                if (((LinearLayoutCompat) ViewFinder.findChildViewById(inflate, R.id.layout_toolbar_parent)) != null) {
                    i = R.id.llConfirm;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(inflate, R.id.llConfirm);
                    if (linearLayoutCompat != null) {
                        i = R.id.lt_loading_native;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(inflate, R.id.lt_loading_native);
                        if (lottieAnimationView != null) {
                            i = R.id.rv_language;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(inflate, R.id.rv_language);
                            if (recyclerView != null) {
                                i = R.id.tv_title;
                                if (((AppCompatTextView) ViewFinder.findChildViewById(inflate, R.id.tv_title)) != null) {
                                    // The layout root must be a LinearLayoutCompat, or this cast
                                    // fails.
                                    return new ActivityChangeLanguageBinding((LinearLayoutCompat) inflate, appCompatImageView, linearLayout, linearLayoutCompat, lottieAnimationView, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
