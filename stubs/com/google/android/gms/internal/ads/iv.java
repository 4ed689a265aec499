// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// The ad web view's script runner: b() evaluates one JavaScript statement.
package com.google.android.gms.internal.ads;

public interface iv {
    void b(String script);
}
