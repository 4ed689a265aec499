// Stand-in for Google Mobile Ads' internals (their bundled copy of Tink and media3), named only by the
// library code copied into GeneralHelper; no ad SDK here.
// Tink ProtoKeySerialization: a key as type URL, serialized value, key material type, output
// prefix type and ID requirement. a() is create().
package com.google.android.gms.internal.ads;

public final class a32 {
    public final String typeUrl;
    public final t82 value;
    public final int keyMaterialType;
    public final int outputPrefixType;
    public final Integer idRequirement;

    private a32(String typeUrl, t82 value, int keyMaterialType, int outputPrefixType, Integer idRequirement) {
        this.typeUrl = typeUrl;
        this.value = value;
        this.keyMaterialType = keyMaterialType;
        this.outputPrefixType = outputPrefixType;
        this.idRequirement = idRequirement;
    }

    public static a32 a(String typeUrl, t82 value, int keyMaterialType, int outputPrefixType, Integer idRequirement) {
        return new a32(typeUrl, value, keyMaterialType, outputPrefixType, idRequirement);
    }
}
