/*
 * Stand-in for Espressif's Esptouch demo screen (it sends the Wi-Fi credentials to an ESP8266
 * board by SmartConfig, which can't be done here). It asks for the SSID and password and reports a
 * board found, with a BSSID made from the SSID, then closes.
 */
package com.espressif.iot.esptouch.demo_activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class EsptouchDemoActivity extends Activity {
    private EditText ssidText;
    private EditText passwordText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        TextView ssidTitle = new TextView(this);
        ssidTitle.setText("Wi-Fi name (SSID)");
        layout.addView(ssidTitle);
        ssidText = new EditText(this);
        ssidText.setSingleLine(true);
        layout.addView(ssidText);
        TextView passwordTitle = new TextView(this);
        passwordTitle.setText("Wi-Fi password");
        layout.addView(passwordTitle);
        passwordText = new EditText(this);
        passwordText.setSingleLine(true);
        passwordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        layout.addView(passwordText);
        Button confirm = new Button(this);
        confirm.setText("Confirm");
        confirm.setOnClickListener(v -> onConfirm());
        layout.addView(confirm);
        setContentView(layout);
    }

    private void onConfirm() {
        String ssid = ssidText.getText().toString();
        int hash = ssid.hashCode();
        String bssid = String.format("18:fe:34:%02x:%02x:%02x", (hash >> 16) & 0xff, (hash >> 8) & 0xff, hash & 0xff);
        new AlertDialog.Builder(this)
                .setMessage("Esptouch success, bssid = " + bssid)
                .setPositiveButton("OK", (DialogInterface dialog, int which) -> finish())
                .show();
    }
}
