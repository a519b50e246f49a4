/*
 * Two-tab message screen: tab 0 lists alarm messages and tab 1 lists platform messages, each in
 * its own XListView inside a ViewPager. Both lists are loaded when the view is created.
 * Pull-to-refresh restarts the current tab's list and load-more fetches its next page. Requests
 * carry a type (1 platform, 2 alarm), the list's last id and pageSize. Their callbacks get mode 1
 * from the initial load and refresh or 2 from load-more, and MessageHandler applies the results.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.adapter.InfoAdapter;
import com.galtavan.chainbeesmarthome.adapter.PlatformInfoAdapter;
import com.galtavan.chainbeesmarthome.adapter.ViewPageAdapter;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.ui.ListRefreshListener;
import com.galtavan.chainbeesmarthome.ui.XListView;

/**
 * @Description: 首页，信息显示
 */
public class MessageFragment extends BaseFragment implements ListRefreshListener {
	/**
	 * Paging cursor sent with each platform request; refresh sets it back to -1 first.
	 */
	long platformLastId = -1;
	/**
	 * Same cursor for the alarm list; onRefresh resets only the cursor of the current tab.
	 */
	long alarmLastId = -1;
	private ViewPager pager;
	private TextView[] tabViews;
	private int selectedColor, normalColor;
	XListView platformListView, alarmListView;
	PlatformInfoAdapter platformAdapter;
	InfoAdapter alarmAdapter;
	/**
	 * 0 while the alarm tab is selected, 1 for the platform tab; onRefresh, onLoadMore and
	 * MessageHandler use it to pick the list.
	 */
	int currentTab;
	/**
	 * Read from the smarthome preferences keys max_platformId and max_alarmId when the view is
	 * created, defaulting to 0.
	 */
	long maxPlatformId, maxAlarmId;
	
	@SuppressLint("HandlerLeak")
	Handler messageHandler = new MessageHandler(this);
	/**
	 * Page size sent with every request; MessageHandler enables load-more only when a reply
	 * returns at least this many items.
	 */
	static int pageSize = 10;
	
	
	
	/**
	 * 根据平台消息标示发送获取平台消息请求
	 * @param mode
	 */
	private void requestPlatformByMode(int mode){
		// Any mode other than 1 is treated as 2, so the request always carries 1 or 2.
		if(mode==1){
			requestPlatformMessages(1);
		}else{
			requestPlatformMessages(2);
		}
	}
	
	
	/**
	 * 根据告警消息标示发送获取告警消息请求
	 * @param mode
	 */
	private void requestAlarmByMode(int mode){
		if(mode==1){
			requestAlarmMessages(1);
		}else{
			requestAlarmMessages(2);
		}
	}
	
	
	
	
	

	/**
	 * 请求平台消息
	 * @param mode
	 */
	private void requestPlatformMessages(int mode) {
		SmartHomeApi.getMessages(1, platformLastId, pageSize, new MessageListCallback(this,mode));
	}

	
	
	
	

	/**
	 * 请求告警消息，分页加更多
	 * @param mode
	 */
	private void requestAlarmMessages(int mode) {
		SmartHomeApi.getMessages(2, alarmLastId, pageSize, new AlertListCallback(this,mode));
	}

	
	
	
	@Override
	public final void onRefresh() {
		if(currentTab==0){
			// Resetting the cursor before requesting makes the refresh go out with -1 instead of
			// the cursor from earlier pages.
			alarmLastId = -1;
			requestAlarmByMode(1);
		}else if(currentTab==1){
			platformLastId = -1;
			requestPlatformByMode(1);
		}
	}

	@Override
	public final void onLoadMore() {
		if(currentTab==0){
			requestAlarmByMode(2);
		}else if(currentTab==1){
			requestPlatformByMode(2);
		}
	}	
	
	
	
	
	/**
	 * 设置告警信息页签和显示信息是否点击
	 */
	final void selectTab(int index, boolean change) {
		// currentTab is stored even for an index other than 0 or 1, but then no tab styling
		// changes.
		currentTab = index;
		switch (index) {
		case 0:
			tabViews[0].setTextColor(selectedColor);
			tabViews[1].setTextColor(normalColor);
			tabViews[0].setCompoundDrawablesWithIntrinsicBounds(getActivity()
					.getResources().getDrawable(
							R.drawable.firstpage_homealert), null, null, null);
			tabViews[1].setCompoundDrawablesWithIntrinsicBounds(getActivity()
					.getResources().getDrawable(
							R.drawable.firstpage_publicgreen), null, null, null);
			break;
		case 1:
			tabViews[1].setTextColor(selectedColor);
			tabViews[0].setTextColor(normalColor);
			tabViews[1].setCompoundDrawablesWithIntrinsicBounds(getActivity()
					.getResources().getDrawable(
							R.drawable.firstpage_publicalert), null, null,
					null);
			tabViews[0].setCompoundDrawablesWithIntrinsicBounds(getActivity()
					.getResources().getDrawable(
							R.drawable.firstpage_homegreen), null, null, null);
			break;

		default:
			break;
		}
		// Pass false when the pager must not move, as in onCreateView, where the pager already
		// starts on page 0.
		if (change)
			pager.setCurrentItem(index, true);
	}
	
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.message_hometab:
			selectTab(0, true);
			break;
		case R.id.message_publictab:
			selectTab(1, true);
			break;
		default:
			break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.message_layout, container,false);
		View[] views = new View[2];
		// 将xml布局文件转化为View对象
		View viewHome = getActivity().getLayoutInflater().inflate(R.layout.xlistview, null);
		View viewPub = getActivity().getLayoutInflater().inflate(R.layout.xlistview_pub, null);
		views[0] = viewHome;
		views[1] = viewPub;

		tabViews = new TextView[2];
		// Array index matches pager page: index 0 is message_hometab over the alarm list and index
		// 1 is message_publictab over the platform list.
		tabViews[1] = (TextView) rootView.findViewById(R.id.message_publictab);
		tabViews[0] = (TextView) rootView.findViewById(R.id.message_hometab);
		tabViews[0].setOnClickListener(this);
		tabViews[1].setOnClickListener(this);
		pager = (ViewPager) rootView.findViewById(R.id.message_pager);
		pager.setAdapter(new ViewPageAdapter(views));// 设置适配器，数据为view集合
		pager.setOnPageChangeListener(new MessagePageChangeListener(this));
		
		selectedColor = getResources().getColor(R.color.green_light);
		normalColor = getResources().getColor(R.color.txt_second_grey);
		// Styles tab 0 as selected without moving the pager.
		selectTab(0, false);

		// 平台消息
		platformListView = (XListView) views[1];
		// Load-more stays off until MessageHandler sees a full page for this list.
		platformListView.setPullLoadEnable(false);
		platformListView.enablePullRefresh();
		/**设置监听器*/
		platformListView.setListRefreshListener(this);
		
		platformListView.setOnItemClickListener(new MessageLinkItemClickListener(this));
		platformListView.setAdapter(platformAdapter = new PlatformInfoAdapter(messageHandler,this));
		// 告警消息
		alarmListView = (XListView) views[0];
		alarmListView.setPullLoadEnable(false);
		alarmListView.enablePullRefresh();
		/**设置监听器*/
		alarmListView.setListRefreshListener(this);
		alarmListView.setAdapter(alarmAdapter = new InfoAdapter());
		alarmListView.setOnItemClickListener(new MessageAlarmItemClickListener(this));
		/*设置最新ID*/
		maxPlatformId = getActivity().getSharedPreferences("smarthome", Context.MODE_PRIVATE).getLong("max_platformId", 0);
		maxAlarmId = getActivity().getSharedPreferences("smarthome", Context.MODE_PRIVATE).getLong("max_alarmId", 0);
		/**请求数据*/
		requestPlatformByMode(1);
		requestAlarmByMode(1);
		
		
		return rootView;
	}

	
}
