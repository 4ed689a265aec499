// Stand-in for a Play Billing internal object GeneralHelper keeps as a static singleton; nothing is
// read from it. No billing here.
package com.google.android.gms.internal.play_billing;

public final class w2_2 {
}
