/*
 * Shows a Wi-Fi connection guide with the network name from the "Wifi name" extra, in quotes,
 * formatted into the guide text; the close button gets its own listener.
 */
package com.lanvotra.qrcodereader.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.lanvotra.qrcodereader.R;

import click.CloseClickListener;

public class PopupActivity extends androidx.appcompat.app.AppCompatActivity
{
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_popup_guide_connect_wifi);
        Intent intent = getIntent();

        String wifiName = "WIFI_NAME";
        try
        {
            // A missing extra gives the quoted text null, since string concatenation prints null
            // that way. WIFI_NAME remains only if reading the extra throws.
            wifiName = "\"" + intent.getStringExtra("Wifi name") + "\"";
        } catch (Exception e) { }

        ((TextView) findViewById(R.id.txt_1)).setText(String.format(getString(R.string.text_guide_1_connect_wifi), wifiName));
        findViewById(R.id.close).setOnClickListener(new CloseClickListener(2, this));
    }
}
