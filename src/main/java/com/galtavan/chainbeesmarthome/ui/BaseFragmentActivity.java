/*
 * Base class for the app's fragment activities. It has the same ActivityNavigator registration,
 * one-time onFirstResume, single progress dialog and handler-queued progress and toast messages as
 * BaseActivity, but no MobclickAgent reporting. It also removes the window title and can run a
 * right-side drawer menu. initDrawer must run once the layout with drawer_layout is set, and
 * before toggleDrawer or any menu tap, because both use the views it stores.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;

/**
 * 功能说明：
 * 1   进入、退出页面时，数据加载服务；
 * 2   进度对话框统一管理；
 * 3   Activity的注册，销毁；
 * 4   抽屉布局注册，按钮监听器统一注册；
 */

public class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener {
	ProgressDialog progressDialog;
	/**
	 * Assigned in the constructor, so it exists before onCreate; showProgress, hideProgress and
	 * showToast all post through it.
	 */
	public Handler messageHandler;
	private DrawerLayout drawer;
	protected View contentView;
	protected View menuView;
	private boolean pendingFirstResume;
	
	public BaseFragmentActivity(){
		this.messageHandler = new FragmentActivityHandler(this);
	}

	// 供消息处理器关闭进度对话框
	static void closeProgressDialog(BaseFragmentActivity activity) {
		activity.dismissProgress();
	}

	// 供消息处理器显示进度对话框，首次使用时创建
	static void showProgressDialog(BaseFragmentActivity activity, String message) {
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setIndeterminate(false);
			activity.progressDialog.setCancelable(false);
			activity.progressDialog.setCanceledOnTouchOutside(false);
			activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		}
		activity.progressDialog.setMessage(message);
		if (!activity.progressDialog.isShowing()) {
			activity.progressDialog.show();
		}
	}
	
	private void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void onFirstResume() {

	}

	protected final void setTopBar(int title, int textDetail) {
		ImageView backView = (ImageView) this.findViewById(R.id.top_nav_back);
		backView.setOnClickListener(this);
		TextView midTV = (TextView) this.findViewById(R.id.mid_txt);
		if (title == -1) {
			midTV.setVisibility(View.INVISIBLE);
		} else {
		midTV.setText(title);
		}
		TextView rightTV = (TextView) this.findViewById(R.id.txt_top_right);
		if (textDetail == -1) {
			rightTV.setVisibility(View.INVISIBLE);
		} else {
			rightTV.setText(textDetail);
			rightTV.setOnClickListener(this);
		}
	}

	public void handleMessage(Message message) {

	}

	public final void showProgress(String content) {
		messageHandler.sendMessage(messageHandler.obtainMessage(202, content));
	}

	/**
	 * ### 手势抽屉
	 * 初始化抽屉布局、右侧菜单及其按钮监听器，菜单宽度为屏幕宽度的70%。
	 */

	protected final void initDrawer() {
		drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
		// A transparent scrim leaves the content undimmed behind the open menu.
		drawer.setScrimColor(getResources().getColor(android.R.color.transparent));
		// The first child of drawer_layout is taken as the content and the second as the menu, so
		// the layout must keep that order.
		contentView = drawer.getChildAt(0);
		menuView = drawer.getChildAt(1);

		// The five menu entries report to this activity's onClick, where subclasses handle them.
		menuView.findViewById(R.id.rb1).setOnClickListener(this);
		menuView.findViewById(R.id.rb2).setOnClickListener(this);
		menuView.findViewById(R.id.rb3).setOnClickListener(this);
		menuView.findViewById(R.id.rb4).setOnClickListener(this);
		menuView.findViewById(R.id.rb5).setOnClickListener(this);
		int width = getResources().getDisplayMetrics().widthPixels; // 获取屏幕宽
		ViewGroup.LayoutParams params = menuView.getLayoutParams();
		// The float product is truncated: on a screen 1080 pixels wide the menu gets 1080 * 0.7 =
		// 756 pixels.
		params.width = (int) (width * 0.7f); // float 类型
		menuView.setLayoutParams(params);
		drawer.setDrawerListener(new DrawerSlideListener(this));
	}

	protected final void setTopBarWithIcon(int title, int icon) {
		ImageView backView = (ImageView) this.findViewById(R.id.top_nav_back);
		backView.setOnClickListener(this);
		TextView midTV = (TextView) this.findViewById(R.id.mid_txt);
		if (title == -1) {
			midTV.setVisibility(View.INVISIBLE);
		} else {
		midTV.setText(title);
		}
		TextView rightTV = (TextView) this.findViewById(R.id.txt_top_right);
		if (icon == -1) {
			rightTV.setVisibility(View.INVISIBLE);
		} else {
			rightTV.setCompoundDrawablesWithIntrinsicBounds(null, null, this.getResources().getDrawable(icon), null);
			rightTV.setOnClickListener(this);
		}
	}

	public final void showToast(String string) {
		messageHandler.sendMessage(messageHandler.obtainMessage(201, string));
	}

	/*
	 * 打开、关闭手势抽屉的方法
	 */

	protected final void toggleDrawer() {
		// The menu is the right-edge drawer, so opening and closing both use Gravity.RIGHT.
		if (drawer.isDrawerOpen(Gravity.RIGHT)) {
			drawer.closeDrawer(Gravity.RIGHT);
		} else {
			drawer.openDrawer(Gravity.RIGHT);
		}
	}

	public final void hideProgress() {
		messageHandler.sendEmptyMessage(203);
	}

	@Override
	public void onClick(View view) {

	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// requestWindowFeature must come before any setContentView, so subclasses set their layout
		// only after calling super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		ActivityNavigator.push(this);
		pendingFirstResume = true;
	}

	@Override
	protected void onDestroy() {
		// Dismissed before destruction so that the dialog does not outlive its window.
		dismissProgress();
		super.onDestroy();
		ActivityNavigator.pop(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Same one-shot flag as in BaseActivity: onFirstResume runs after super.onResume, on the
		// first resume only.
		if (pendingFirstResume) {
			pendingFirstResume = false;
			onFirstResume();
		}
	}
}
