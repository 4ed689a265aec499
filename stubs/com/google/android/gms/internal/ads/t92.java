// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// protobuf GeneratedMessageLite.Builder: b is the message being built, h() readies it for a change
// (it is changed in place here), f() builds it.
package com.google.android.gms.internal.ads;

public final class t92 {
    public final Object b;

    public t92(Object message) {
        this.b = message;
    }

    public void h() {
    }

    public Object f() {
        return b;
    }
}
