// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// The object the sm0 callback in GeneralHelper acts on: a() calls its l().
package com.google.android.gms.internal.ads;

public abstract class ck0 {
    public abstract void l();
}
