/*
 * Shows the app version, dials the support number, opens feedback and offers an update. The "new
 * version" tip and the version button both read SmartHomeApp.version. When that field is null, the
 * button shows a progress message and starts a LoadConfigThread with this activity. Otherwise it
 * opens the update dialog at once.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.player.DialogUtil;
import com.galtavan.chainbeesmarthome.player.VersionChecker;

/**
 * 关于
 *
 */
public class AboutUsActivity extends BaseActivity {

    /**
     * Keeps the dialog that DialogUtil returns, so the activity holds a reference to the dialog it
     * opened.
     */
    private Dialog updateDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_about_us);
	setTopBarWithIcon(R.string.about_us_title, -1);

	RelativeLayout rl = (RelativeLayout) this.findViewById(R.id.version_layout);
	rl.setOnClickListener(this);

	ImageView back = (ImageView) this.findViewById(R.id.image_view_back);
	back.setVisibility(View.VISIBLE);

	TextView versionText = (TextView) findViewById(R.id.version_no);
	// Prefixes the package version name, so "1.2" is shown as "V1.2".
	versionText.setText("V" + VersionChecker.getVersionName(this));

	findViewById(R.id.about_us_tele).setOnClickListener(this);
	findViewById(R.id.version_btn).setOnClickListener(this);

	if (SmartHomeApp.getInstance().version != null) {
	    ((TextView) findViewById(R.id.version_tip)).setText(R.string.new_version);
	}

    }

    /**
     * Opens the update dialog for the version already loaded.
     */
    final void showUpdateDialog()
    {
	updateDialog = DialogUtil.showUpdateDialog(this,
		SmartHomeApp.getInstance().version);
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.about_us_tele:
	    // Dials whatever number the layout's text view shows; ACTION_DIAL only opens the dialer
	    // and does not place the call.
	    String tele = ((TextView) findViewById(R.id.about_us_tele_content))
		    .getText().toString();
	    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tele));
	    startActivity(intent);
	    break;
	// The version row opens FeedbackActivity; the update check is bound to version_btn.
	case R.id.version_layout:
	    startActivity(new Intent(this, FeedbackActivity.class));
	    break;
	case R.id.image_view_back:
	    finish();
	    break;
	case R.id.version_btn:
	    // A null version means the version data has not been loaded yet, so it is fetched first
	    // instead of showing an empty dialog.
	    if (SmartHomeApp.getInstance().version == null) {
		showProgress(getString(R.string.load_data));
		new LoadConfigThread(this).start();
	    } else {
		showUpdateDialog();
	    }
	    break;
	}
    }
}
