/*
 * Inflates the change-language screen's layout and wraps it in an ActivityChangeLanguageBinding,
 * packaged as a no-argument Kotlin function so a lazy holder in the activity can run it on first
 * use. Required child views are looked up one after another, and the first one not found ends the
 * chain with a NullPointerException that names its resource. The toolbar parent and the title are
 * checked for presence only and are not passed into the binding.
 */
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

public final class ActivityBindingFactory extends Lambda implements Function0 {
    public final AppCompatActivity activity;

    public ActivityBindingFactory(AppCompatActivity activity) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        // Passing a null parent with attachToRoot false returns the layout's own root, unattached;
        // the activity later hands it to setContentView.
        View root = layoutInflater.inflate(R.layout.activity_change_language, null, false);
        // missingId always holds the id currently being looked up, so the error below names the
        // view that was missing.
        int missingId = R.id.ivConfirm;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(root, R.id.ivConfirm);
        if (appCompatImageView != null) {
            missingId = R.id.layout_native_ad;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.layout_native_ad);
            if (linearLayout != null) {
                missingId = R.id.layout_toolbar_parent;
                if (((LinearLayoutCompat) ViewFinder.findChildViewById(root, R.id.layout_toolbar_parent)) != null) {
                    missingId = R.id.llConfirm;
                    LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewFinder.findChildViewById(root, R.id.llConfirm);
                    if (linearLayoutCompat != null) {
                        missingId = R.id.lt_loading_native;
                        LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(root, R.id.lt_loading_native);
                        if (lottieAnimationView != null) {
                            missingId = R.id.rv_language;
                            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(root, R.id.rv_language);
                            if (recyclerView != null) {
                                missingId = R.id.tv_title;
                                if (((AppCompatTextView) ViewFinder.findChildViewById(root, R.id.tv_title)) != null) {
                                    // Reached only when all seven lookups found their view; the
                                    // root is cast to LinearLayoutCompat, so the layout's top
                                    // element must be one, or a ClassCastException follows.
                                    return new ActivityChangeLanguageBinding((LinearLayoutCompat) root, appCompatImageView, linearLayout, linearLayoutCompat, lottieAnimationView, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id into its package:type/entry name; for example, if the first
        // five views exist but rv_language does not, missingId is R.id.rv_language and the message
        // names that entry.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
