package com.lanvotra.qrcodereader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.lanvotra.qrcodereader.activity.PopupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 21: the Wi-Fi guide popup. */
@RunWith(RobolectricTestRunner.class)
public class WifiGuidePopupTest {

    @Test
    public void guideNamesTheNetworkAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // The intent the Wi-Fi result's connect action sends (WifiPopupRunnable).
        Intent intent = new Intent(app, PopupActivity.class).putExtra("Wifi name", "Home Net");
        PopupActivity popup = TestSupport.launch(intent);
        String expected = String.format(app.getString(R.string.text_guide_1_connect_wifi), "\"Home Net\"");
        assertEquals(expected, ((TextView) popup.findViewById(R.id.txt_1)).getText().toString());
        popup.findViewById(R.id.close).performClick();
        assertTrue(popup.isFinishing());
    }
}
