// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink ProtoKeySerialization: a key as type URL, serialized value, key material type, output
// prefix type and ID requirement. a() is create().
package com.google.android.gms.internal.ads;

public final class a32 {
    private a32() {
    }

    /**
     * Every argument is dropped here; Tink's create() keeps them and checks them.
     */
    public static a32 a(String typeUrl, t82 value, int keyMaterialType, int outputPrefixType, Integer idRequirement) {
        return new a32();
    }
}
