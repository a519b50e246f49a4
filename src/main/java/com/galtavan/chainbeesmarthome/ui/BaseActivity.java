/*
 * Base class for the app's plain activities. Each instance is pushed to ActivityNavigator in
 * onCreate and popped in onDestroy, and onFirstResume runs on the first onResume only. Every
 * resume and pause is reported to MobclickAgent under the subclass's name. Progress and toast
 * requests are queued on messageHandler as messages 202, 203 and 201 rather than acting on views
 * at once, and the static helpers build, show and dismiss one dialog per activity.
 */
package com.galtavan.chainbeesmarthome.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

/**
 * 功能说明： 1 进入、退出页面时，数据加载服务； 2 进度对话框统一管理； 3 Activity的注册，销毁；
 */

public class BaseActivity extends Activity implements View.OnClickListener {
	public ImageLoader imageLoader = ImageLoader.getInstance();
	public Handler messageHandler = new ActivityHandler(this);
	/**
	 * Built on the first showProgressDialog call and reused after that; it stays null until then,
	 * which dismissProgress allows for.
	 */
	ProgressDialog progressDialog;

	/**
	 * Set in onCreate and cleared on the first onResume, so coming back from a pause does not run
	 * onFirstResume again.
	 */
	private boolean pendingFirstResume;

	// 供消息处理器关闭进度对话框
	static void closeProgressDialog(BaseActivity activity) {
		activity.dismissProgress();
	}

	// 供消息处理器显示进度对话框，首次使用时创建
	static void showProgressDialog(BaseActivity activity, String message) {
		if (activity.progressDialog == null) {
			activity.progressDialog = new ProgressDialog(activity);
			activity.progressDialog.setIndeterminate(false);
			activity.progressDialog.setCancelable(false);
			activity.progressDialog.setCanceledOnTouchOutside(false);
			activity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		}
		activity.progressDialog.setMessage(message);
		// The text is updated on every request, but show() runs only when the dialog is hidden, so
		// back-to-back requests just change the message.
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

	/**
	 * Needs a layout that has top_nav_back, mid_txt and txt_top_right already set; the back arrow
	 * and the right-hand text both report to this activity's onClick.
	 */
	protected final void setTopBar(int title, int textDetail) {
		ImageView backView = (ImageView) this.findViewById(R.id.top_nav_back);
		backView.setOnClickListener(this);
		TextView midTV = (TextView) this.findViewById(R.id.mid_txt);
		// Passing -1 hides the text instead of loading a resource; INVISIBLE keeps its space, so
		// the bar's layout does not shift.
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
		messageHandler.sendMessage(messageHandler.obtainMessage(
				202, content));
	}

	public final void hideProgress() {
		messageHandler
				.sendEmptyMessage(203);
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
			rightTV.setCompoundDrawablesWithIntrinsicBounds(null, null,
					this.getResources().getDrawable(icon), null);
			rightTV.setOnClickListener(this);
		}
	}

	public void showToast(String string) {
		messageHandler.sendMessage(messageHandler.obtainMessage(
				201, string));
	}

	@Override
	public void onClick(View view) {
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		ActivityNavigator.push(this);
		pendingFirstResume = true;
	}

	@Override
	protected void onDestroy() {
		// Dismissed before the activity is destroyed so that its dialog is not left attached to a
		// destroyed window.
		dismissProgress();
		super.onDestroy();
		ActivityNavigator.pop(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getClass().getSimpleName());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();

		if (pendingFirstResume) {
			pendingFirstResume = false;
			onFirstResume();
		}
		MobclickAgent.onPageStart(getClass().getSimpleName());
		MobclickAgent.onResume(this);
	}
}
