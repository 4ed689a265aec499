/*
 * Lets the user pick the app language from a fixed list and then applies it app-wide. onCreate
 * wires the back handler, sets the lazily inflated binding as content, starts either a native-ad
 * loading animation with a wait timer or the ad display when online, picks one of two confirm
 * controls from remote config, and fills the RecyclerView. The list puts entries matching the
 * device language first and preselects them, falling back to Default. confirmLanguage reads the
 * selected entry from the adapter, sets it as the application locale, restarts MainActivity in a
 * cleared task and releases native ad slot 4. The adapter is only readable after onCreate stores
 * it.
 */
package com.lanvotra.qrcodereader.activity.changelanguage;

import android.app.LocaleManager;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.LocaleList;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.core.os.LocaleListCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ralvalix.barcodescanner.qrcodereader.ext.AutoClearedValueAct;
import com.lanvotra.qrcodereader.R;
import com.lanvotra.qrcodereader.activity.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import ads.AdsManager;
import ads.LanguageConfig;
import app.ui.ClickHandler;
import click.CloseClickListener;
import compat.AppLocaleDelegate;
import databinding.ActivityChangeLanguageBinding;
import decoration.SpacingItemDecoration;
import display.ImmersiveMode;
import executors.AppExecutors;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.UnsafeLazyImpl;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import language.BaseLanguageActivity;
import language.LanguageHelper;
import language.NativeAdWaitTimer;
import language.SupportedLanguageAdapter;
import model.SupportedLanguage;
import app.result.ScanUtils;

public final class ChangeLanguageActivity extends BaseLanguageActivity {
    /**
     * Resolved on the first getAdsManager call through AdsManager.getInstance(this), then reused.
     */
    public final Lazy adsManagerLazy;
    public final OnBackPressedCallback backPressCallback;
    /**
     * Reads the KEY_IS_OPEN_FROM_SPLASH extra once; an intent with no extras counts as false.
     */
    public final Lazy openFromSplashLazy;
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{new PropertyReference1Impl(ChangeLanguageActivity.class, "adapter", "getAdapter()Llanguage/SupportedLanguageAdapter;", 0)};
    /**
     * UnsafeLazyImpl does no locking; the shown reads of it happen in onCreate and in
     * confirmLanguage's callers on the activity, so it is inflated once there.
     */
    public final UnsafeLazyImpl bindingLazy = new UnsafeLazyImpl(new ActivityBindingFactory(this));
    /**
     * Assigned only on the online path that shows the loading animation; it stays null otherwise,
     * which is why onDestroy checks it.
     */
    public NativeAdWaitTimer nativeAdWaitTimer;
    /**
     * Starts null and must be assigned before onCreate reaches the adapter setup, which otherwise
     * throws UninitializedPropertyAccessException.
     */
    public AppExecutors appExecutors = null;
    /**
     * Holds the SupportedLanguageAdapter; getAdapter throws while this is empty.
     */
    public final AutoClearedValueAct adapterValue = new AutoClearedValueAct(this);

    public ChangeLanguageActivity() {
        super(0);
        final class AdsManagerProvider extends Lambda implements Function0 {
            public AdsManagerProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return AdsManager.getInstance(ChangeLanguageActivity.this);
            }
        }
        this.adsManagerLazy = LazyKt.lazy(new AdsManagerProvider());
        final class OpenFromSplashProvider extends Lambda implements Function0 {
            public OpenFromSplashProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                Bundle extras = ChangeLanguageActivity.this.getIntent().getExtras();
                if (extras != null) {
                    return Boolean.valueOf(extras.getBoolean("KEY_IS_OPEN_FROM_SPLASH", false));
                }
                return false;
            }
        }
        this.openFromSplashLazy = LazyKt.lazy(new OpenFromSplashProvider());
        // Enabled from construction, so every back press comes here rather than closing the screen
        // by default; when no language has been saved yet the press is swallowed.
        this.backPressCallback = new OnBackPressedCallback(true) {
            @Override
            public final void handleOnBackPressed() {
                // Back only closes the screen once a language has been saved
                String savedLanguage = LanguageHelper.getLanguage(ChangeLanguageActivity.this);
                // Empty and whitespace-only strings both count as blank: "  " keeps the screen
                // open, while "en" hits a non-space at index 0 and lets finish run.
                boolean isBlank = true;
                for (int index = 0; index < savedLanguage.length(); index++) {
                    char ch = savedLanguage.charAt(index);
                    if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                        isBlank = false;
                        break;
                    }
                }
                if (isBlank) {
                    return;
                }
                ChangeLanguageActivity.this.finish();
            }
        };
    }

    /**
     * Takes the first entry whose isSelected is set; if none is selected the locale is left as it
     * was, but MainActivity is still started.
     */
    public final void confirmLanguage() {
        Object obj;
        Iterator<SupportedLanguage> it = getAdapter().getCurrentList().iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((SupportedLanguage) obj).isSelected) {
                    break;
                }
            }
        }
        SupportedLanguage supportedLanguage = (SupportedLanguage) obj;
        if (supportedLanguage != null) {
            // API 33 and up sets locales through the platform LocaleManager; older versions go
            // through AppLocaleDelegate with the compat list built from the same language code.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSystemService(LocaleManager.class).setApplicationLocales(LocaleList.forLanguageTags(supportedLanguage.getLanguageCode()));
            } else {
                AppLocaleDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags(supportedLanguage.getLanguageCode()));
            }
        }
        // setFlags replaces the intent's flags and addFlags ORs into them; on a fresh Intent both
        // give NEW_TASK plus CLEAR_TASK, so either branch clears the existing task and this screen
        // with it, without a finish call.
        if (((Boolean) this.openFromSplashLazy.getValue()).booleanValue()) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        // Slot 4 is the same slot onCreate passes to showNativeAd.
        getAdsManager().releaseNativeAd(4);
    }

    /**
     * Throws IllegalStateException whenever adapterValue holds null, including any call made
     * before onCreate stores the adapter.
     */
    public final SupportedLanguageAdapter getAdapter() {
        Object value = this.adapterValue.value;
        if (value == null) {
            throw new IllegalStateException("should never call auto-cleared-value get when it might not be available");
        }
        return (SupportedLanguageAdapter) value;
    }

    public final AdsManager getAdsManager() {
        Object adManager = this.adsManagerLazy.getValue();
        return (AdsManager) adManager;
    }

    public final ActivityChangeLanguageBinding getBinding() {
        // Inflate the binding on first access; the provider is dropped after inflating, so it never
        // runs a second time.
        return (ActivityChangeLanguageBinding) this.bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ImmersiveMode.apply(this);
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, this.backPressCallback);
        setContentView(getBinding().root);
        // Offline, neither the loading animation nor the ad is set up, and no timer is created.
        if (ScanUtils.isNetworkConnected(getApplicationContext())) {
            if (!getAdsManager().exitNativeShown) {
                LottieAnimationView lottieAnimationView = getBinding().ltLoadingNative;
                // An animation that is already showing is not reset.
                if (!(lottieAnimationView.getVisibility() == View.VISIBLE)) {
                    // changeLanguageType "medium" picks ad_loading_medium, "small_long" picks
                    // ad_loading_small_long, and any other value, null included since areEqual
                    // accepts null, picks ad_loading_small_cta_righ.
                    int animationRes = Intrinsics.areEqual(getAdsManager().templateConfig.changeLanguageType, "medium") ? R.raw.ad_loading_medium : Intrinsics.areEqual(getAdsManager().templateConfig.changeLanguageType, "small_long") ? R.raw.ad_loading_small_long : R.raw.ad_loading_small_cta_righ;
                    lottieAnimationView.setVisibility(View.VISIBLE);
                    lottieAnimationView.setAnimation(animationRes);
                }
                // Started on this path only; onDestroy cancels it.
                this.nativeAdWaitTimer = new NativeAdWaitTimer(this);
                this.nativeAdWaitTimer.start();
            } else {
                getAdsManager().showNativeAd(getApplicationContext(), getBinding().layoutNativeAd, 4);
            }
        }
        LanguageConfig remoteValues = getAdsManager().languageConfig;
        View view = getBinding().ivConfirm;
        // Exactly one confirm control shows: enableShowTextDone true shows the llConfirm row and
        // hides the ivConfirm icon, false does the reverse.
        view.setVisibility(!remoteValues.enableShowTextDone ? View.VISIBLE : View.GONE);
        getBinding().ivConfirm.setOnClickListener(new ClickHandler(5, this));
        getBinding().llConfirm.setVisibility(remoteValues.enableShowTextDone ? View.VISIBLE : View.GONE);
        getBinding().llConfirm.setOnClickListener(new CloseClickListener(4, this));
        AppExecutors appExecutors = this.appExecutors;
        if (appExecutors == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appExecutors");
            throw null;
        }
        SupportedLanguageAdapter supportedLanguageAdapter = new SupportedLanguageAdapter(appExecutors);
        // Set before setAdapter below: stable ids can only be switched on before observers are
        // registered, and attaching the adapter registers them.
        supportedLanguageAdapter.setHasStableIds(true);
        // Stored before the getAdapter call below, which would throw if the value were still null.
        this.adapterValue.value = supportedLanguageAdapter;
        RecyclerView recyclerView = getBinding().rvLanguage;
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(getAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new SpacingItemDecoration(recyclerView.getResources().getDimensionPixelSize(R.dimen._12sdp), recyclerView.getResources().getDimensionPixelSize(R.dimen._12sdp)));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // 35 singleton entries with Default first; since each is a shared INSTANCE, an isSelected
        // flag set on an earlier visit survives, so the loop below clears all of them first.
        List<SupportedLanguage> supportedLanguages = CollectionsKt.listOf(new SupportedLanguage[]{SupportedLanguage.Default.INSTANCE, SupportedLanguage.Arabic.INSTANCE, SupportedLanguage.Bengali.INSTANCE, SupportedLanguage.Czech.INSTANCE, SupportedLanguage.Danish.INSTANCE, SupportedLanguage.German.INSTANCE, SupportedLanguage.Greek.INSTANCE, SupportedLanguage.Spanish.INSTANCE, SupportedLanguage.Persian.INSTANCE, SupportedLanguage.Finnish.INSTANCE, SupportedLanguage.French.INSTANCE, SupportedLanguage.Hindi.INSTANCE, SupportedLanguage.Croatian.INSTANCE, SupportedLanguage.Hungarian.INSTANCE, SupportedLanguage.Italian.INSTANCE, SupportedLanguage.Japanese.INSTANCE, SupportedLanguage.Korean.INSTANCE, SupportedLanguage.Malayalam.INSTANCE, SupportedLanguage.Marathi.INSTANCE, SupportedLanguage.Malay.INSTANCE, SupportedLanguage.Dutch.INSTANCE, SupportedLanguage.Polish.INSTANCE, SupportedLanguage.Portuguese.INSTANCE, SupportedLanguage.Romanian.INSTANCE, SupportedLanguage.Russian.INSTANCE, SupportedLanguage.Slovak.INSTANCE, SupportedLanguage.Swedish.INSTANCE, SupportedLanguage.Tamil.INSTANCE, SupportedLanguage.Telugu.INSTANCE, SupportedLanguage.Thai.INSTANCE, SupportedLanguage.Turkish.INSTANCE, SupportedLanguage.Ukrainian.INSTANCE, SupportedLanguage.Urdu.INSTANCE, SupportedLanguage.Vietnamese.INSTANCE, SupportedLanguage.Chinese.INSTANCE});
        for (SupportedLanguage entry : supportedLanguages) {
            entry.isSelected = false;
        }
        // Languages matching the device language come first and are preselected
        String deviceLanguage = Locale.getDefault().getLanguage();
        // Insertion-ordered and free of duplicates, so the addAll below appends the remaining
        // entries after the matches without repeating them; with device language "fr", French
        // comes first and then Default, Arabic and the rest, French not repeated.
        LinkedHashSet<SupportedLanguage> orderedLanguages = new LinkedHashSet<>();
        for (SupportedLanguage supportedLanguage : supportedLanguages) {
            if (Intrinsics.areEqual(supportedLanguage.getLanguageCode(), deviceLanguage)) {
                orderedLanguages.add(supportedLanguage);
                supportedLanguage.isSelected = true;
            }
        }
        orderedLanguages.addAll(supportedLanguages);
        Object obj;
        // Finds any preselected entry; it is null only when no language code equalled the device
        // language.
        Iterator<SupportedLanguage> it = orderedLanguages.iterator();
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            } else {
                obj = it.next();
                if (((SupportedLanguage) obj).isSelected) {
                    break;
                }
            }
        }
        SupportedLanguage preselected = (SupportedLanguage) obj;
        if (preselected == null) {
            // Default is already in the set as the same instance, so setting its flag here shows
            // it selected in the submitted list.
            SupportedLanguage.Default.INSTANCE.isSelected = true;
        }
        // Submit the ordered list to the adapter's differ
        ListAdapter listAdapter = getAdapter();
        // This is a new copy every time, so the differ never skips it as the same list. The first
        // submission is stored directly, with no diff; later ones are diffed on the executor.
        ArrayList languageList = new ArrayList(orderedLanguages);
        listAdapter.submitList(languageList);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the timer path was skipped; cancel stops any pending ticks once the screen is
        // gone.
        CountDownTimer countDownTimer = this.nativeAdWaitTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Immersive mode is reapplied on every focus change, gained or lost, as well as in
        // onCreate.
        ImmersiveMode.apply(this);
    }
}
