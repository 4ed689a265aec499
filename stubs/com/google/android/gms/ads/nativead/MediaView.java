// Stand-in for Google Mobile Ads' MediaView: a plain FrameLayout (no media is ever loaded here).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public final class MediaView extends FrameLayout {
    public MediaView(final Context context) {
        super(context);
    }

    public MediaView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }
}
