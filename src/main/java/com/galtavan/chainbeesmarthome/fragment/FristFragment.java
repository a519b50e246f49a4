/*
 * Home screen fragment that shows the current house's name, a local HTML page in a WebView, and
 * the house and menu popups. Creating the view starts an update check and a family-list request.
 * FamilyResponseCallback and FamilyListUpdater then pick the current house and call loadScenes,
 * whose reply reaches sceneHandler as message 10. The package-private fields are shared with those
 * callback classes, which read and write houses and drive houseNameView and sceneHandler.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.player.DialogUtil;
import com.galtavan.chainbeesmarthome.ui.MenuPopup;

import java.util.ArrayList;

public class FristFragment extends BaseFragment {
	/**
	 * Copy of SmartHomeApp's current house taken on each loadScenes call; only that method reads
	 * it.
	 */
	private House currentHouse;
	TextView houseNameView;
	Dialog updateDialog;
	private ImageButton arrowButton;
	LinearLayout contentLayout;
	WebView webView;
	View rootView;
	/**
	 * Last family list received from the server; null until the first reply, and replaced as a
	 * whole by each family-list callback.
	 */
	ArrayList<House> houses;
	/**
	 * Set by showAddFamilyDialog and closed by AddFamilyDialogListener, which also reads it to
	 * find the name field.
	 */
	Dialog addFamilyDialog;
	
	
	@SuppressLint("HandlerLeak")
	Handler sceneHandler = new SceneListHandler(this);
	
	
	/**
	 * 添加家庭信息对话框触发事件
	 */
	final void showAddFamilyDialog(){
		addFamilyDialog = DialogUtil.createInputDialog(getActivity(), getString(R.string.familyadddialog_title),new AddFamilyDialogListener(this));
	}
	
	
	
	
	

	
	/**
	 * 加载家认列表信息
	 */
	final void loadFamilies(){
		showLoading();
		SmartHomeApi.findFamilyList(new FamilyResponseCallback(this));
	}
	
	
	
	

	
	/**
	 * 加载场景数据
	 */
	public final void loadScenes(){
		currentHouse = SmartHomeApp.getInstance().currentHouse;
		// With no house chosen there is nothing to query, so no loading indicator is shown either.
		if (currentHouse == null) return;
		showLoading(getString(R.string.loading));
		SmartHomeApi.findSceneList(currentHouse.getId(), new SceneResponseCallback(this));
	}

	
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.first_familyname:
			// With no houses known, the tap offers to add one; otherwise the list is fetched again
			// so the picker shows fresh data.
			if(houses==null||houses.size()==0){
				showAddFamilyDialog();
			}else{
				showLoading();
				SmartHomeApi.findFamilyList(new FamilyPopupResponseCallback(this));
			}
			break;
		case R.id.first_arrowbtn:
			// Spins the arrow from 0 to 270 degrees over one second each time the menu is opened.
			ObjectAnimator animator = ObjectAnimator.ofFloat(arrowButton,"rotation",0,90*3);
    		animator.setDuration(1000);
    		animator.start();
    		LayoutInflater popLayoutInflater = getActivity().getLayoutInflater();
			View popView = popLayoutInflater.inflate(R.layout.menu_popup, null);
			MenuPopup popup = new MenuPopup(context, popView,sceneHandler);
			if(!popup.isShowing()){
				popup.showAsDropDown(arrowButton, 0, 0);
			}else{
				popup.dismiss();
			}
			break;
		default:
			break;
		}
	}
	
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.first_layout, container, false);
		// These views are looked up in the activity's layout, not in the fragment's inflated view,
		// so the activity must already contain them.
		houseNameView = (TextView) getActivity().findViewById(R.id.first_familyname);
		arrowButton = (ImageButton)getActivity().findViewById(R.id.first_arrowbtn);
		contentLayout = (LinearLayout) getActivity().findViewById(R.id.first_content_layout);
		houseNameView.setVisibility(View.VISIBLE);
		arrowButton.setVisibility(View.VISIBLE);
		
		houseNameView.setOnClickListener(this);
		arrowButton.setOnClickListener(this);
		webView = (WebView) view.findViewById(R.id.first_contentweb);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setAllowFileAccessFromFileURLs(true);
		webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
		
		// FristWebViewClient decides which links the page may follow.
		webView.setWebViewClient(new FristWebViewClient(FristFragment.this));
		
		webView.loadUrl("file:///android_asset/frist.html");
		
		// The update check and the family request both start on every view creation.
		new UpdateCheckThread(this).start();
		loadFamilies();
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	
	
	
}
