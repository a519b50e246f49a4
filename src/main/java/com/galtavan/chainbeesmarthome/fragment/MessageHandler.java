/*
 * Applies message-list results to MessageFragment on the handler's thread. arg1 selects the list
 * (0 platform, 1 alarm) and what selects the action: 1 replaces the list's items, 2 appends them,
 * and 15 removes the Info in obj. After 1 or 2, it enables load-more only for a full page and ends
 * the refresh and load-more animation of the selected tab's list.
 */
package com.galtavan.chainbeesmarthome.fragment;

import android.os.Handler;
import android.os.Message;

import com.galtavan.chainbeesmarthome.model.Info;
import com.galtavan.chainbeesmarthome.player.TimeUtil;

import java.util.ArrayList;

final class MessageHandler extends Handler {
	final MessageFragment fragment;
	MessageHandler(MessageFragment fragment){
		this.fragment = fragment;
	}
	@Override
	public final void handleMessage(Message msg) {
		int listType = msg.arg1;
		ArrayList<Info> list;
		switch (msg.what) {
		case 1:
			// 更新消息信息
			if (listType == 0) {
				if (msg.obj != null) {
					list = (ArrayList<Info>) msg.obj;
					fragment.platformAdapter.setInfos(list);
				}
				int size = msg.obj == null ? 0
						: ((ArrayList<Info>) msg.obj).size();
				// Example with pageSize 10: a reply of 10 items enables load-more, while 7 items
				// or a null obj (counted as 0) disables it.
				fragment.platformListView.setPullLoadEnable(size >= MessageFragment.pageSize);
			} else if (listType == 1) {
				if (msg.obj != null) {
					list = (ArrayList<Info>) msg.obj;
					fragment.alarmAdapter.setInfos(list);
				}
				int size = msg.obj == null ? 0
						: ((ArrayList<Info>) msg.obj).size();
				fragment.alarmListView.setPullLoadEnable(size >= MessageFragment.pageSize);
			}
			/**
			 * 告警页
			 */
			if (fragment.currentTab == 0) {
				fragment.alarmListView.stopRefresh();
				fragment.alarmListView.stopLoadMore();
				fragment.alarmListView.setRefreshTime(TimeUtil.getCurrentTime());
			} else if (fragment.currentTab == 1) {
				fragment.platformListView.stopRefresh();
				fragment.platformListView.stopLoadMore();
				fragment.platformListView.setRefreshTime(TimeUtil.getCurrentTime());
			}
			break;
		case 2:
			// 加载更多
			if (listType == 0) {
				if (msg.obj != null) {
					list = (ArrayList<Info>) msg.obj;
					fragment.platformAdapter.addInfos(list);
				}
				int size = msg.obj == null ? 0
						: ((ArrayList<Info>) msg.obj).size();
				fragment.platformListView.setPullLoadEnable(size >= MessageFragment.pageSize);
			} else if (listType == 1) {
				if (msg.obj != null) {
					list = (ArrayList<Info>) msg.obj;
					// The alarm adapter appends with appendInfos, while the platform adapter uses
					// addInfos.
					fragment.alarmAdapter.appendInfos(list);
				}
				int size = msg.obj == null ? 0
						: ((ArrayList<Info>) msg.obj).size();
				fragment.alarmListView.setPullLoadEnable(size >= MessageFragment.pageSize);
			}
			/**
			 * 告警页
			 */
			if (fragment.currentTab == 0) {
				fragment.alarmListView.stopRefresh();
				fragment.alarmListView.stopLoadMore();
				fragment.alarmListView.setRefreshTime(TimeUtil.getCurrentTime());
			} else if (fragment.currentTab == 1) {
				fragment.platformListView.stopRefresh();
				fragment.platformListView.stopLoadMore();
				fragment.platformListView.setRefreshTime(TimeUtil.getCurrentTime());
			}
			break;
		case 15:
			// 删除某条消息
			Info info = (Info) msg.obj;
			if (listType == 0) {
				fragment.platformAdapter.removeInfo(info);
			} else if (listType == 1) {
				fragment.alarmAdapter.removeInfo(info);
			}
			break;
		}
	}
}
