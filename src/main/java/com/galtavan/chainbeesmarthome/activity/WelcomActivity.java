/*
 * Shows a fullscreen pager of three welcome images and records that the welcome screen ran for
 * this app version. Each image's view id is set to its index, and onClick treats id 2, the third
 * image, as the exit. Tapping that image leaves fullscreen, finishes and opens LoginActivity with
 * "nologin" true. onCreate stores the current version code under "welcome_code" in the "smarthome"
 * preferences. Back presses and page change callbacks do nothing.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.adapter.ViewPageAdapter;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.player.VersionChecker;

/**
 * 欢迎Activity
 * 
 * 
 */
public class WelcomActivity extends BaseActivity implements
		OnPageChangeListener {

	private ViewPager viewPager;
	private ViewPageAdapter pageAdapter;
	private View[] pageViews;
	/**
	 * The array length sets the page count and the view ids 0 to 2 that onClick relies on.
	 */
	private static final int[] pageImages = new int[] {
			R.drawable.bg_launcher_1, R.drawable.bg_launcher_2,
			R.drawable.bg_launcher_3 };

	/**
	 * Empty on purpose of the code's behaviour: Back does nothing on this screen.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Matches the third image, because onCreate gives each image its array index as id.
		// Changing the image list changes which page, if any, exits.
		case 2:
			// Clears the fullscreen flag set in onCreate before moving on to login.
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("nologin", true);
			// finish only marks the activity to close, so the startActivity call after it still
			// runs.
			WelcomActivity.this.finish();
			startActivity(intent);
			break;
		default:
			break;
		}
	}

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.act_welcom);
		pageViews = new View[pageImages.length];
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		int i = 0;
		while (i < pageImages.length) {
			ImageView imageView = new ImageView(this);
			imageView.setLayoutParams(layoutParams);
			imageView.setImageResource(pageImages[i]);
			imageView.setScaleType(ScaleType.FIT_XY);
			// Small index ids are what onClick switches on; the images have no layout ids.
			imageView.setId(i);
			imageView.setOnClickListener(this);
			pageViews[i] = imageView;
			i++;
		}
		viewPager = ((ViewPager) findViewById(R.id.v_v_pages));
		pageAdapter = new ViewPageAdapter(this.pageViews);
		viewPager.setAdapter(this.pageAdapter);
		viewPager.setOnPageChangeListener(this);
		int versionCode = VersionChecker.getVersionCode(this);
		SharedPreferences prefs = getSharedPreferences("smarthome",
				Context.MODE_PRIVATE);
		// commit writes the version code synchronously before onCreate returns.
		prefs.edit().putInt("welcome_code", versionCode).commit();
	}
}
