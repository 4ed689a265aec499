/*
 * An AppCompatSpinner that adds no behaviour of its own beyond widening the access of
 * onDetachedFromWindow.
 */
package com.lanvotra.qrcodereader.utility;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

/**
 * A spinner whose rows act on their own click. onDetachedFromWindow is public so the row's
 * handler can close the open popup with it.
 */
public class CustomSpinner extends AppCompatSpinner {

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDetachedFromWindow() {
        // Only forwards to the superclass, which closes the dropdown popup if it is showing.
        super.onDetachedFromWindow();
    }
}
