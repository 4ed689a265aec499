package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lanvotra.qrcodereader.activity.MainActivity;
import com.lanvotra.qrcodereader.activity.ResultCreateActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;

/** Steps shared by the create tests (CreateCodeTest, CreateBarcodeTest, CreateFromTextTest, ResultCreateTest). */
final class CreateSteps {

    private CreateSteps() {
    }

    /** The next activity the app started, or null. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The main screen on the create tab, as the user opens it with the bottom tab. */
    static MainActivity openCreateTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab_create).performClick();
        TestSupport.idle(200);
        while (next() != null) {
            // whatever the main screen started on its own is not part of the create flow
        }
        return main;
    }

    /** Checks the intent opens ResultCreateActivity, launches it and waits until it has drawn its code. */
    static ResultCreateActivity openResult(Intent intent) {
        assertEquals(ResultCreateActivity.class.getName(), intent.getComponent().getClassName());
        ResultCreateActivity result = TestSupport.launch(intent);
        for (int i = 0; i < 50 && result.sourceBitmap == null; i++) {
            TestSupport.idle(100);
        }
        return result;
    }

    /**
     * The text of the code in the image, read by ZXing with the image laid on white paper (the 1D codes' own
     * quiet zone is narrower than ZXing's reader asks for).
     */
    static String decode(Bitmap bitmap) {
        int border = Math.max(bitmap.getWidth(), bitmap.getHeight()) / 4;
        int width = bitmap.getWidth() + 2 * border;
        int height = bitmap.getHeight() + 2 * border;
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, 0xFFFFFFFF);
        bitmap.getPixels(pixels, border * width + border, width, 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))),
                    Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (Exception e) {
            throw new AssertionError("no code found in the image", e);
        }
    }
}
