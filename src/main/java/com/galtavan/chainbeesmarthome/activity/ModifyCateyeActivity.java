/*
 * Screen for entering and confirming a new cateye password for the device whose id arrives in the
 * "cateyeId" extra. onCreate finds that device in SmartHomeApp's device list and attaches one
 * CateyeFieldFocusListener to both fields. onClick checks that the first field isn't empty and
 * that the second matches it. It then shows a progress indicator, calls Cateye.createCateye with
 * the device it found, and hides the progress again.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.model.Cateye;
import com.galtavan.chainbeesmarthome.model.Device;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.player.StringUtils;

import java.util.Iterator;

/**
 * 修改猫眼密码界面.
 */
public class ModifyCateyeActivity extends BaseActivity {

    ImageView firstIcon;
    ImageView secondIcon;
    TextView firstLabel;
    TextView secondLabel;
    /**
     * 新猫眼密码.
     */
    private EditText passwordEdit;

    /**
     * 确认密码.
     */
    private EditText confirmEdit;
    /**
     * 猫眼设备.
     */
    private Device cateyeDevice;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                finish();
                break;
            case R.id.submitButton:
                // Only emptiness is checked here; there is no minimum length.
                String password1 = passwordEdit.getEditableText().toString();
                if (!StringUtils.isEmpty(password1)) {

                    String password2 = confirmEdit.getEditableText().toString();

                    // An empty confirmation and a mismatch show the same message; for example,
                    // "1234" and "1243" fail the equals test.
                    if (!StringUtils.isEmpty(password2) && password1.equals(password2)) {
                        showProgress(getString(R.string.loading_wait));
                        // Only the device found in onCreate is passed, and it is null when no
                        // device matched the id.
                        Cateye.createCateye(cateyeDevice);
                        // No request follows, so nothing else would close the progress.
                        hideProgress();
                    } else {
                        showToast(getString(R.string.password_not_consist));
                    }
                } else {
                    showToast(getString(R.string.password_toshort));
                }
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.modify_cateye);
        setTopBar(R.string.cateye_password, -1);
        CateyeFieldFocusListener fieldFocusListener = new CateyeFieldFocusListener(
                this);
        passwordEdit = (EditText) findViewById(R.id.passwordEdit);
        // A single listener instance serves both password fields.
        passwordEdit.setOnFocusChangeListener(fieldFocusListener);
        confirmEdit = (EditText) findViewById(R.id.confirmEdit);
        confirmEdit.setOnFocusChangeListener(fieldFocusListener);
        firstIcon = (ImageView) findViewById(R.id.password_icon);
        secondIcon = (ImageView) findViewById(R.id.confirm_icon);
        firstLabel = (TextView) findViewById(R.id.label_first);
        secondLabel = (TextView) findViewById(R.id.label_second);
        Intent intent = getIntent();
        String cateyeId = intent.getStringExtra("cateyeId");
        SmartHomeApp app = SmartHomeApp.getInstance();
        // Stays null if the app has no device list or if no id matches.
        cateyeDevice = null;
        if (app.devices != null) {
            Iterator<Device> devices = app.devices
                    .iterator();
            Device device;
            while (devices.hasNext()) {
                device = devices.next();
                // Stops at the first matching id; a missing extra never matches, because
                // equals(null) is false.
                if (device.getId().equals(cateyeId)) {
                    cateyeDevice = device;
                    break;
                }
            }
        }
        findViewById(R.id.submitButton).setOnClickListener(this);
    }

}
