// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// protobuf InvalidProtocolBufferException: bytes that do not parse as the expected message.
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class ia2 extends IOException {
    public ia2(String message) {
        super(message);
    }
}
