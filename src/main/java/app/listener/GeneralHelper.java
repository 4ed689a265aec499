/*
 * Holds static utilities and shared singleton instances that double as small callback objects for
 * several interfaces. The static part covers sorted-array search, clamping, choosing a browser
 * package for Custom Tabs with a cached result, and building JavaScript calls for an ad web view.
 * The instance methods adapt one object into another: key serialization and parsing, a
 * window-insets padding rule, Lottie path parsing and reflective class lookup. The Custom Tabs
 * lookup shares the static cachedBrowserPackage field across calls, so the package manager is
 * queried only while no package has been cached.
 */
package app.listener;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.airbnb.lottie.parser.PathParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import com.google.android.datatransport.Transformer;
import com.google.android.gms.internal.ads.a32;
import com.google.android.gms.internal.ads.a60;
import com.google.android.gms.internal.ads.b32;
import com.google.android.gms.internal.ads.b62;
import com.google.android.gms.internal.ads.c02;
import com.google.android.gms.internal.ads.ck0;
import com.google.android.gms.internal.ads.ey1;
import com.google.android.gms.internal.ads.fi;
import com.google.android.gms.internal.ads.gy1;
import com.google.android.gms.internal.ads.hz1;
import com.google.android.gms.internal.ads.ia2;
import com.google.android.gms.internal.ads.iv;
import com.google.android.gms.internal.ads.j92;
import com.google.android.gms.internal.ads.jl1;
import com.google.android.gms.internal.ads.l02;
import com.google.android.gms.internal.ads.lz1;
import com.google.android.gms.internal.ads.mz1;
import com.google.android.gms.internal.ads.n02;
import com.google.android.gms.internal.ads.nd0;
import com.google.android.gms.internal.ads.p22;
import com.google.android.gms.internal.ads.p52;
import com.google.android.gms.internal.ads.q62;
import com.google.android.gms.internal.ads.r22;
import com.google.android.gms.internal.ads.s02;
import com.google.android.gms.internal.ads.sm0;
import com.google.android.gms.internal.ads.t52;
import com.google.android.gms.internal.ads.t82;
import com.google.android.gms.internal.ads.t92;
import com.google.android.gms.internal.ads.v22;
import com.google.android.gms.internal.ads.v82;
import com.google.android.gms.internal.ads.x12;
import com.google.android.gms.internal.ads.z12;
import com.google.android.gms.internal.measurement.la_2;
import com.google.android.gms.internal.play_billing.w2_2;
import com.google.android.gms.internal.play_billing.x2_2;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.internal.BarcodeScannerImpl;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.lang.reflect.Constructor;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.List;

import k7.v9_2;

import l7.o6_2;

import org.json.JSONObject;

public class GeneralHelper implements OnApplyWindowInsetsListener, com.google.android.gms.internal.ads.w0_2, sm0, x12, p22, v22, k9.f, Transformer, o7.q1_2, y3.e0_2 {
    /**
     * Mutable and public, so any caller can change it.
     */
    public static int version = 2;
    /**
     * Last package chosen by getCustomTabsPackage. A null value makes the next call query the
     * package manager again.
     */
    public static String cachedBrowserPackage = null;


    /**
     * These instances hold no state of their own, so any of them behaves like any other when used
     * as a callback.
     */
    public static final GeneralHelper instance = new GeneralHelper();
    public static final fi zeroFactory = new fi(0);
    public static final GeneralHelper alternateHelper = new GeneralHelper();
    public static final fi threeFactory = new fi(3);
    public static final nd0 fourFactory = new nd0(4);
    public static final fi fiveFactory = new fi(5);
    public static final jl1 sharedJl = new jl1();
    public static final GeneralHelper secondaryHelper = new GeneralHelper();
    public static final GeneralHelper tertiaryHelper = new GeneralHelper();
    public static final GeneralHelper quaternaryHelper = new GeneralHelper();
    public static final w2_2 serializer = new w2_2();
    public static final x2_2 deserializer = new x2_2();
    public static final GeneralHelper extraHelper = new GeneralHelper();
    public static final GeneralHelper sixthHelper = new GeneralHelper();
    public static final GeneralHelper seventhHelper = new GeneralHelper();
    /**
     * Shared zero-length arrays that callers can reuse instead of allocating new empty ones.
     */
    public static final int[] emptyIntArray = {};
    public static final long[] emptyLongArray = {};
    public static final Object[] emptyObjectArray = new Object[0];
    public static final GeneralHelper eighthHelper = new GeneralHelper();



    @Override
    public void a(Object obj) {
        ((ck0) obj).l();
    }

    /**
     * Turns the key object into a Tink key serialization tagged with the AesEaxKey type URL. The
     * key size goes into the parameters message, and the raw key bytes are copied into the key
     * message before it is serialized.
     */
    @Override
    public a32 b(o6_2 input) throws GeneralSecurityException {
        hz1 key = (hz1) input;
        r22 serialization = mz1.a;
        t92 keyBuilder = p52.x();
        t92 paramsBuilder = t52.x();
        lz1 parameters = key.r0;
        int size = parameters.b;
        paramsBuilder.h();
        t52.B((t52) paramsBuilder.b, size);
        t52 params = (t52) paramsBuilder.f();
        keyBuilder.h();
        p52.E((p52) keyBuilder.b, params);
        byte[] keyBytes = key.s0.o();
        t82 keyValue = v82.C(0, keyBytes.length, keyBytes);
        keyBuilder.h();
        p52.F((p52) keyBuilder.b, keyValue);
        return a32.a("type.googleapis.com/google.crypto.tink.AesEaxKey", ((p52) keyBuilder.f()).c(), 2, mz1.b(parameters.c), key.u0);
    }

    /**
     * The key template bytes are parsed as a proto. A parse failure is rethrown as
     * GeneralSecurityException, so callers only need to handle one exception type.
     */
    @Override
    public Object b_4(o6_2 input) throws GeneralSecurityException {
        s02 key = (s02) input;
        z12 serialization = n02.a;
        byte[] templateBytes = com.google.android.gms.internal.ads.v0_2.B(key.r0.c);
        q62 template;
        try {
            template = q62.z(templateBytes, j92.c);
        } catch (ia2 e) {
            throw new GeneralSecurityException("Parsing of DEK key template failed: ", e);
        }
        String name = key.r0.a;
        return new l02(template, ey1.a(name).i());
    }

    /**
     * Searches the first size elements, which must be sorted ascending. It returns the index of a
     * match, or ~insertionPoint when there is none. With {1,3,5}, size 3 and value 4: mid=1 gives
     * 3<4, so lo=2; mid=2 gives 5>4, so hi=1; the loop stops and the method returns ~2 = -3. When
     * size is 0 it returns ~0 = -1.
     */
    public static int binarySearchInt(int[] array, int size, int value) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even when lo+hi overflows int.
            int mid = (lo + hi) >>> 1;
            int midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal <= value) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        // The result is always negative, and ~result recovers the position where value would be
        // inserted.
        return ~lo;
    }

    /**
     * Same contract and trace as the int version, applied to a sorted long array.
     */
    public static int binarySearchLong(long[] array, int size, long value) {
        int lo = 0;
        int hi = size - 1;

        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) {
                lo = mid + 1;
            } else if (midVal <= value) {
                return mid;
            } else {
                hi = mid - 1;
            }
        }
        return ~lo;
    }


    /**
     * Example: clampInt(15, 0, 10) returns 10 and clampInt(-3, 0, 10) returns 0. If min is greater
     * than max, a value below min still returns min.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) return min;
        if (value > max) return max;
        return value;
    }

    /**
     * Steps 0..9 up by one, so 9 gives 10. Every other input, including 10 and negatives, gives 0.
     */
    public static int nextValue(int value) {
        return switch (value) {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 3;
            case 3 -> 4;
            case 4 -> 5;
            case 5 -> 6;
            case 6 -> 7;
            case 7 -> 8;
            case 8 -> 9;
            case 9 -> 10;
            default -> 0;
        };
    }

    /**
     * Picks the browser package to use for Custom Tabs. The candidates are the handlers of a plain
     * http VIEW intent that also resolve the CustomTabsService action. A single candidate wins.
     * With several candidates, the default browser wins if it is a candidate and no handler
     * declares specific authorities and paths; otherwise the stable, beta, dev and local Chrome
     * packages are tried in that order. The result is cached in cachedBrowserPackage.
     */
    public static String getCustomTabsPackage(Context context) {
        // A cached package returns right away, without touching the package manager.
        String cached = cachedBrowserPackage;
        if (cached != null) {
            return cached;
        }
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        // defaultPackage stays null when nothing resolves as the default handler, and that case
        // later skips the default-browser branch.
        ResolveInfo defaultInfo = packageManager.resolveActivity(intent, 0);
        String defaultPackage = defaultInfo != null ? defaultInfo.activityInfo.packageName : null;
        List<ResolveInfo> resolvedActivities = packageManager.queryIntentActivities(intent, 0);
        ArrayList packagesSupportingCustomTabs = new ArrayList();
        for (ResolveInfo info : resolvedActivities) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction("android.support.customtabs.action.CustomTabsService");
            serviceIntent.setPackage(info.activityInfo.packageName);
            // A package counts as a candidate only if it also exposes the Custom Tabs service for
            // this action.
            if (packageManager.resolveService(serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info.activityInfo.packageName);
            }
        }
        if (packagesSupportingCustomTabs.isEmpty()) {
            // With no candidates, the cache stays null, so the next call repeats the lookup.
            cachedBrowserPackage = null;
        } else if (packagesSupportingCustomTabs.size() == 1) {
            String onlyPackage = (String) packagesSupportingCustomTabs.get(0);
            cachedBrowserPackage = onlyPackage;
            return onlyPackage;
        } else if (TextUtils.isEmpty(defaultPackage) || hasSpecializedHandler(context, intent) || !packagesSupportingCustomTabs.contains(defaultPackage)) {
            if (!packagesSupportingCustomTabs.contains("com.android.chrome")) {
                if (!packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                    if (!packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                        if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                            cachedBrowserPackage = "com.google.android.apps.chrome";
                            return "com.google.android.apps.chrome";
                        }
                    } else {
                        cachedBrowserPackage = "com.chrome.dev";
                        return "com.chrome.dev";
                    }
                } else {
                    cachedBrowserPackage = "com.chrome.beta";
                    return "com.chrome.beta";
                }
            } else {
                cachedBrowserPackage = "com.android.chrome";
                return "com.android.chrome";
            }
        } else {
            // The default browser supports Custom Tabs, so it is cached and used ahead of any
            // Chrome build.
            cachedBrowserPackage = defaultPackage;
            return defaultPackage;
        }
        // Reached on no candidates, or when several candidates include none of the four Chrome
        // packages. The cache is still null at this point, so this returns null.
        return cachedBrowserPackage;
    }

    // Whether some handler of the intent declares specific data authorities and paths.
    private static boolean hasSpecializedHandler(Context context, Intent intent) {
        try {
            // GET_RESOLVED_FILTER is needed so that resolveInfo.filter is filled in.
            List<ResolveInfo> handlers = context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
            if (handlers == null) {
                return false;
            }
            if (handlers.size() == 0) {
                return false;
            }
            for (ResolveInfo resolveInfo : handlers) {
                IntentFilter intentFilter = resolveInfo.filter;
                // A filter counts only when it declares both data authorities and data paths and
                // has an activity attached.
                if (intentFilter != null && intentFilter.countDataAuthorities() != 0 && intentFilter.countDataPaths() != 0
                        && resolveInfo.activityInfo != null) {
                    return true;
                }
            }
            return false;
        } catch (RuntimeException e) {
            Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers");
            return false;
        }
    }

    @Override
    public Object h_6() {
        List list = o7.s1_2.a;
        return la_2.b.h().d();
    }

    /**
     * The cast only checks the type: any argument that is not a byte[] fails with
     * ClassCastException.
     */
    @Override
    public Object apply(Object obj) {
        return (byte[]) obj;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // Replaces all padding: left, top and right become 0 and bottom takes the bottom system window inset.
        view.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
        // The insets are handed back unchanged.
        return insets;
    }

    @Override
    public Object m(k9.w_2 container) {
        ha.a componentType = container.a(ha.a.class);
        return new ha.b_2();
    }

    /**
     * Delegates to Lottie's path parser, passing the scale fraction through unchanged.
     */
    @Override
    public Object n(JsonReader element, float fraction) throws IOException {
        return PathParser.INSTANCE.parse(element, fraction);
    }

    /**
     * Looks up the Media3 MIDI extractor by name at run time. ClassNotFoundException means that
     * extension is not on the classpath, and a class missing a public no-argument constructor
     * raises NoSuchMethodException.
     */
    @Override
    public Constructor h() throws ClassNotFoundException, NoSuchMethodException {
        return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(com.google.android.gms.internal.ads.a1_2.class).getConstructor();
    }

    /**
     * Maps index 0..5 to index+1; any other index falls back to 1. For example, index 2 gives 3
     * and index 9 gives 1.
     */
    public static int findValueForIndex6(int index) {
        for (int value : new int[]{1, 2, 3, 4, 5, 6}) {
            if (value == 0) {
                throw null;
            }
            if (value - 1 == index) {
                return value;
            }
        }
        return 1;
    }

    /**
     * Null-safe equality: two nulls are equal, and a null first argument is never equal to a
     * non-null second one.
     */
    public static boolean objectsEqual(Object obj, Object obj2) {
        return obj == obj2 || (obj != null && obj.equals(obj2));
    }

    /**
     * Checks the template's type URL before parsing and accepts only version 0 of the parsed
     * format. A wrong URL fails with IllegalArgumentException, while a bad proto or a wrong
     * version fails with GeneralSecurityException.
     */
    @Override
    public gy1 g(b32 serialization) throws GeneralSecurityException {
        r22 registry = c02.a;
        q62 template = serialization.b;
        if (!template.D().equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivProtoSerialization.parseParameters: ".concat(String.valueOf(template.D())));
        }
        b62 format;
        try {
            format = b62.B(template.C(), j92.c);
        } catch (ia2 e) {
            throw new GeneralSecurityException("Parsing AesGcmSivParameters failed: ", e);
        }
        if (format.x() != 0) {
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        }
        c4.x_2 builder = new c4.x_2();
        builder.e(format.w());
        builder.c = c02.a(template.B());
        return builder.g();
    }

    /**
     * Thread.interrupted clears the flag, so it is set again before throwing; code further up can
     * then still see that the thread was interrupted.
     */
    public void throwIfInterrupted() throws InterruptedIOException {
        if (Thread.interrupted()) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("interrupted");
        }
    }

    /**
     * Same mapping as findValueForIndex6, over 0..2: index 1 gives 2 and index 3 gives 1.
     */
    public static int findValueForIndex3(int index) {
        for (int value : new int[]{1, 2, 3}) {
            if (value == 0) {
                throw null;
            }
            if (value - 1 == index) {
                return value;
            }
        }
        return 1;
    }

    public static BarcodeScannerImpl createBarcodeScanner() {
        la.b_2 factory = ha.h_2.c().a(la.b_2.class);
        BarcodeScannerOptions defaultOptions = BarcodeScannerImpl.f;
        // When la.a.c() returns true the label is "barcode-scanning"; otherwise it is
        // "play-services-mlkit-barcode-scanning".
        return new BarcodeScannerImpl((la.e_2) factory.a.b(defaultOptions), factory.b.a.get(), v9_2.e0(true != la.a.c() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning"));
    }

    /**
     * Builds the script "function(arguments);". For example, "f" with "1,2" gives "f(1,2);", and a
     * null function name becomes the text "null".
     */
    public static void dispatchAfmaCall(iv target, String function, String arguments) {
        target.b(String.valueOf(function).concat("(" + arguments + ");"));
    }

    /**
     * The script calls window.AFMA_ReceiveMessage with the event name and the JSON text. A page
     * without that function runs the empty fallback instead of throwing. The script is logged
     * before it is sent.
     */
    public static void dispatchAfmaEvent(iv target, String event, JSONObject data) {
        StringBuilder script = b0.w0_2.e("(window.AFMA_ReceiveMessage || function() {})('", event, "',", data.toString(), ");");
        a60.b("Dispatching AFMA event: ".concat(script.toString()));
        target.b(script.toString());
    }

    public static z.q_2 createEncryptedKeyset(u.f value) {
        int ignored = value.a;
        return new z.q_2(value);
    }
}
