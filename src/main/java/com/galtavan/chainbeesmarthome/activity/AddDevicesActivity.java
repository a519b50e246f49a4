/*
 * Lets the user pick devices of the current house, for example for a scene or linkage. Each
 * onResume calls findFamilyOne with AddDevicesCallback. handleMessage code 1001 takes the returned
 * ArrayList<DeviceList>, removes device models that cannot be chosen and hands the rest to
 * DeviceAdapter. The adapter gets messageHandler and can post code 6 with a DeviceList, which
 * opens EditDeviceNameActivity. The OK click collects checked rows from
 * DeviceAdapter.getCheckedStates and returns them through SmartHomeApp.deviceLists with RESULT_OK.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.adapter.DeviceAdapter;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.DeviceList;
import com.galtavan.chainbeesmarthome.model.Scene;
import com.galtavan.chainbeesmarthome.ui.BaseFragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

/**
 * 添加设备
 *
 */
public class AddDevicesActivity extends BaseFragmentActivity {

	ListView deviceList;
	DeviceAdapter adapter;
	int linkType;
	Scene scene;
	private ArrayList<DeviceList> selectedDevices;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_manager_devices);
		scene = (Scene) getIntent().getSerializableExtra("scene");
		// Defaults to 0 when the "link" extra is absent; only the value 25 changes the filtering
		// below.
		linkType=getIntent().getIntExtra("link", 0);
		setTopBar(R.string.add_equipments,R.string.titlebar_ok);

		ImageView back = (ImageView) this.findViewById(R.id.image_view_back);
		back.setVisibility(View.VISIBLE);

		deviceList = (ListView) findViewById(R.id.device_List);
		adapter = new DeviceAdapter(this,messageHandler);
		deviceList.setAdapter(adapter);
		deviceList.setOnItemClickListener(new AddDevicesItemClickListener(this));
	}

	@SuppressLint("DefaultLocale") 
	@Override
	public final void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1001:
			if (msg.obj != null) 
			{
				@SuppressWarnings("unchecked")
				ArrayList<DeviceList> list = (ArrayList<DeviceList>) msg.obj;
				// Walking from the end keeps remove(i) from shifting rows not yet visited. Going
				// forward over [A, B, C] and removing A at index 0 would move B into index 0 and
				// skip it.
				for(int i=list.size()-1;i>=0;i--)
				{
					// 联动类型25时保留A02与A01型号
					if(!(linkType==25 &&(list.get(i).getDevice().getModel().toUpperCase().equals("0E00010000000A02")||list.get(i).getDevice().getModel().toUpperCase().equals("0E00010000000A01"))))
					{
					// Models are upper-cased before comparison, so "0e00010000000007" is removed
					// too. With link 25, a 0E00010000000A02 device skips this test and stays; with
					// link 0 it matches here and is removed.
					if(list.get(i).getDevice().getModel().toUpperCase().equals("0E00010000000001")
								||list.get(i).getDevice().getModel().toUpperCase().equals("0E00020000000001")
								||list.get(i).getDevice().getModel().toUpperCase().equals("0E00010000000007")
								||list.get(i).getDevice().getModel().toUpperCase().equals("0E00010000000A02")
								||list.get(i).getDevice().getModel().toUpperCase().equals("0E00010000000A03")
								||list.get(i).getDevice().getModel().toUpperCase().equals("0E00010000000009")
								||list.get(i).getDevice().getModel().toUpperCase().equals("0E00010000000002")
								||list.get(i).getDevice().getModel().toUpperCase().equals("0E00010000000012")
								||list.get(i).getDevice().getModel().toUpperCase().equals("0E00010000000022")
								||list.get(i).getDevice().getModel().toUpperCase().equals("0E00010000000A01"))
					{
						list.remove(i);
					}
				
					}
				
				}
				// The adapter gets the same list object, already trimmed in place.
				adapter.setDevices(list);
			}
			break;
		case 6:
		if(msg.obj !=null)
		{
			DeviceList deviceList = (DeviceList) msg.obj;
			Intent intent=new Intent(this, EditDeviceNameActivity.class);
			intent.putExtra("device", deviceList);
			startActivity(intent);
		}
			break;
		default:
			break;

		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (SmartHomeApp.getInstance().currentHouse != null) 
		{
			showProgress(getString(R.string.load_data));
			// Runs on every resume, so the list is reloaded after returning from
			// EditDeviceNameActivity. Progress is shown only when a current house exists.
			SmartHomeApi.findFamilyOne(SmartHomeApp.getInstance().currentHouse.getId(), new AddDevicesCallback(this));
		}
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request codes 12 and 22 both pass the child's data on with result code 12. finish() runs
		// after any result, including a cancelled one.
		switch (requestCode) {
		case 12:
			setResult(12, data);
			break;
		case 22:
			setResult(12, data);
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
		finish();
	}
	    
	@Override
    public final void onFirstResume() 
	{
		super.onFirstResume();
	}
	
	@Override
	public void onClick(View v) 
    {
		switch (v.getId()) 
		{
			// 回退
	    	case R.id.image_view_back:
			finish();
			break;
			case R.id.txt_top_right:
			case R.id.textview_OK:
				// The map is keyed by adapter position, and only entries whose value is true are
				// turned into devices through adapter.getDevice.
				Map<Integer, Boolean> map = DeviceAdapter.getCheckedStates();
				Iterator<Map.Entry<Integer, Boolean>> it = map.entrySet().iterator();
				Map.Entry<Integer, Boolean> entry;
				selectedDevices = new ArrayList<DeviceList>();
				while (it.hasNext()) {
					entry = it.next();
					if (entry.getValue()) {
						selectedDevices.add(adapter.getDevice(entry.getKey()));
					}
				}
				
				Intent addIntent = new Intent();
				// The selection goes back through the application field, not the intent, which
				// carries no extras. After RESULT_OK the caller has to read
				// SmartHomeApp.deviceLists.
				SmartHomeApp.getInstance().deviceLists = selectedDevices;
				setResult(RESULT_OK, addIntent);
			finish();
			break;	
		}
    }
	
	
}
