// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// An object GeneralHelper keeps as a static singleton; nothing is read from it.
package com.google.android.gms.internal.ads;

public final class jl1 {
}
