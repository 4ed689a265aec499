// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink ProtoParametersSerialization: b is the key template it wraps.
package com.google.android.gms.internal.ads;

public final class b32 {
    public q62 b;
}
