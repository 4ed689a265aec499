// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// media3 ExtensionLoader constructor supplier: loads an optional extractor's constructor by name.
package com.google.android.gms.internal.ads;

import java.lang.reflect.Constructor;

public interface w0_2 {
    Constructor h() throws ClassNotFoundException, NoSuchMethodException;
}
