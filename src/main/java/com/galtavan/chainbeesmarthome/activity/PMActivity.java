/*
 * Shows an air-quality device that arrives as the "deviceList" intent extra, and builds controls
 * for its ports. onCreate reads port 106 as a PM2.5 number and turns it into a level label with a
 * coloured background. Ports 107 and 108 are shown as plain text. showPorts then adds one row for
 * each controllable port. On/off rows send through sendSwitchOne, and the port-103 multi-position
 * row goes through the shared switchListener to sendFourSwitch. Both helpers show progress first
 * and then call controlDevice. The top-right button opens a side drawer whose entries start other
 * screens.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.callback.ViewEventListener;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.DeviceList;
import com.galtavan.chainbeesmarthome.model.NPort;
import com.galtavan.chainbeesmarthome.model.NewDevice;
import com.galtavan.chainbeesmarthome.model.Port;
import com.galtavan.chainbeesmarthome.ui.BaseFragmentActivity;
import com.galtavan.chainbeesmarthome.ui.FourSwitchButton;
import com.galtavan.chainbeesmarthome.ui.SwitchButtonOne;
import com.espressif.iot.esptouch.demo_activity.EsptouchDemoActivity;

import java.util.ArrayList;

public class PMActivity extends BaseFragmentActivity {
	private String title;
	DeviceList deviceList;
	 /**
	  * One listener is shared by every port-103 row. It is created in onCreate before showPorts
	  * runs, so the rows always get a non-null listener.
	  */
	 private ViewEventListener switchListener;

	/**
	 * Sends the port value as a string. The callback gets the button and the checked state the
	 * user moved it to.
	 */
	static void sendSwitchOne(PMActivity activity, NewDevice device, SwitchButtonOne switchButton,
			String portNumber, String value, boolean checked) {
		activity.showProgress(activity.getString(R.string.loading_msg));
		SmartHomeApi.controlDevice(device.getId(), portNumber, value,
				new SwitchOneCallback(activity, switchButton, checked));
	}

	/**
	 * The int value is sent as a decimal string, for example 3 becomes "3". The callback keeps the
	 * int value.
	 */
	static void sendFourSwitch(PMActivity activity, String deviceId, FourSwitchButton button,
			String portNumber, int value) {
		activity.showProgress(activity.getString(R.string.loading_msg));
		SmartHomeApi.controlDevice(deviceId, portNumber, String.valueOf(value),
				new FourSwitchCallback(activity, button, value));
	}

	/**
	 * If ports is null, nothing happens and the old rows are not cleared. Otherwise the layout is
	 * emptied first, so calling this again rebuilds the list instead of adding to it.
	 */
	private void showPorts(ArrayList<NPort> ports) {
		if (ports != null) {
			LinearLayout layout = findViewById(R.id.layout_equip_list);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// setMargins takes raw pixels, so each row gets 8 px on every side whatever the screen
			// density.
			params.setMargins(8, 8, 8, 8);
			layout.removeAllViews();
			for (NPort port : ports) {
				// Ports 106, 107 and 108 are shown as readings in onCreate, so they get no row
				// here. Ports 105 and 110 are skipped as well. Any port number not matched by a
				// branch below also gets no row.
				if (port.getPort_number() == 105 || port.getPort_number() == 107 || port.getPort_number() == 106
						|| port.getPort_number() == 108 || port.getPort_number() == 110) {
					continue;
				}
				if(port.getPort_number() == 101) {
					View view = getLayoutInflater().inflate(R.layout.layout_switch_one, null);
					SwitchButtonOne switchButton = view.findViewById(R.id.switch_one);
					ImageView  stateIcon =  view.findViewById(R.id.image_equip_state_details);
					stateIcon.setVisibility(View.GONE);
					// A value other than "1" or "0" leaves the switch in its default state.
					if (port.getPort_value().equals("1")) {
						switchButton.setState(true);
					} else if(port.getPort_value().equals("0")){
						switchButton.setState(false);
				
					}
					// Each of the on/off ports 101, 102, 104 and 109 gets its own listener class.
					// The listener holds the activity and the switch button.
					switchButton.setListener(new SwitchOneListener101(this, switchButton));
					TextView equipName = view.findViewById(R.id.text_equip_name);
					equipName.setText(port.getName());
					layout.addView(view, params);
				} else if(port.getPort_number() == 102) {
					View view = getLayoutInflater().inflate(R.layout.layout_switch_one, null);
					SwitchButtonOne switchButton = view.findViewById(R.id.switch_one);
					ImageView  stateIcon =  view.findViewById(R.id.image_equip_state_details);
					stateIcon.setVisibility(View.GONE);
					
					
					if (port.getPort_value().equals("1")) {
						switchButton.setState(true);
					} else if(port.getPort_value().equals("0")){
						switchButton.setState(false);
				
					}
					switchButton.setListener(new SwitchOneListener102(this, switchButton));
					TextView equipName = view.findViewById(R.id.text_equip_name);
					equipName.setText(port.getName());
					layout.addView(view, params);
				} else if(port.getPort_number() == 103) {
					View view = getLayoutInflater().inflate(R.layout.layout_port_operate, null);
					com.galtavan.chainbeesmarthome.ui.FourSwitchButton  operateView = view.findViewById(R.id.switch_one);
					operateView.setListener(switchListener);
					
					// The two model strings are compared ignoring case and get the value order 4,
					// 3, 2, 1. Every other model gets 1, 2, 3, 4. The four labels are the same in
					// both cases, so only the value sent for each position changes.
					if("0E00010000000012".equalsIgnoreCase(deviceList.getDevice().getModel()) ||"0E00010000000002".equalsIgnoreCase(deviceList.getDevice().getModel()) ) {
						 byte[] originValues = { 0x04, 0x03, 0x02,0x01 };
					        Port localPort = new Port((byte) 1, originValues);
					        localPort.setOperateValueNames(new String[] {
					        		getResources().getString(R.string.allCloseString), getResources().getString(R.string.first_two_opened),
					        		getResources().getString(R.string.first_three_opened),
					        		getResources().getString(R.string.allOpenString)
					        });
					        localPort.setOperateValues(originValues);
					        operateView.setPort(localPort);
					        // The port value has to be a decimal integer. Unlike the PM2.5 parse
					        // in onCreate, a NumberFormatException is not caught here.
					        operateView.setSelectedValue(Integer.parseInt(port.getPort_value()));
					} else {
						byte[] originValues = { 0x01, 0x02, 0x03,0x04 };
				        Port localPort = new Port((byte)1, originValues);
				        localPort.setOperateValueNames(new String[] {
				        		getResources().getString(R.string.allCloseString), getResources().getString(R.string.first_two_opened),
				        		getResources().getString(R.string.first_three_opened),
				        		getResources().getString(R.string.allOpenString)
				        });
				        localPort.setOperateValues(originValues);
				        operateView.setPort(localPort);
				        operateView.setSelectedValue(Integer.parseInt(port.getPort_value()));
					}
					TextView equipName = view.findViewById(R.id.text_equip_name);
					equipName.setText(port.getName());
					layout.addView(view, params);
					
				} else if(port.getPort_number() == 104) {
					View view = getLayoutInflater().inflate(R.layout.layout_switch_one, null);
					SwitchButtonOne switchButton = view.findViewById(R.id.switch_one);
					ImageView  stateIcon =  view.findViewById(R.id.image_equip_state_details);
					stateIcon.setVisibility(View.GONE);
					if (port.getPort_value().equals("1")) {
						switchButton.setState(true);
					} else if(port.getPort_value().equals("0")){
						switchButton.setState(false);
				
					}
					switchButton.setListener(new SwitchOneListener104(this, switchButton));
					TextView equipName = view.findViewById(R.id.text_equip_name);
					equipName.setText(port.getName());
					TextView openConditionsText= view.findViewById(R.id.open_conditions_text);
					TextView closeConditionsText= view.findViewById(R.id.close_conditions_text);
					openConditionsText.setText( getResources().getString(R.string.close_conditions));
					closeConditionsText.setText( getResources().getString(R.string.open_conditions));
					layout.addView(view, params);
				}else if(port.getPort_number() == 109) {
					View view = getLayoutInflater().inflate(R.layout.layout_switch_one, null);
					SwitchButtonOne switchButton = view.findViewById(R.id.switch_one);
					ImageView  stateIcon =  view.findViewById(R.id.image_equip_state_details);
					stateIcon.setVisibility(View.GONE);
					if (port.getPort_value().equals("1")) {
						switchButton.setState(true);
					} else if(port.getPort_value().equals("0")){
						switchButton.setState(false);
				
					}
					switchButton.setListener(new SwitchOneListener109(this, switchButton));
					TextView equipName = view.findViewById(R.id.text_equip_name);
					equipName.setText(port.getName());
					layout.addView(view, params);
				} 
			}	

		}

	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.top_nav_back:
		case R.id.button_left_menu:
			finish();
			break;
		case R.id.txt_top_right:
		case R.id.button_second:
			// Opens or closes the side drawer that initDrawer set up in onCreate.
			toggleDrawer();
			break;
		case R.id.side_setting_text:
			intent = new Intent(this, SettingActivity.class);
			startActivity(intent);
			break;
		case R.id.side_question_text:
			intent = new Intent(this, WebActivity.class);
			// The extra holds the string resource id, not the string itself.
			intent.putExtra("title", R.string.questionTitle);
			startActivity(intent);
			break;
		case R.id.side_about_text:
			intent = new Intent(this, WebActivity.class);
			intent.putExtra("title", R.string.aboutNewString);
			startActivity(intent);
			break;
		case R.id.side_equip_add_text:
			intent = new Intent(this, EsptouchDemoActivity.class);
			startActivity(intent);
			break;
		}
	}
	@Override
	public final void onFirstResume() {
	
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_equip_pm);
		// Without the extra this is null. The screen then shows only the title and the top bar,
		// with no readings and no rows.
		deviceList = (DeviceList)  getIntent().getSerializableExtra("deviceList");
		title = getIntent().getStringExtra("title");
		initDrawer() ;
		setTopBarWithIcon(R.string.pm, R.drawable.rightmenu_bg);
		((TextView) findViewById(R.id.title_text)).setText(title);
		   // Created before showPorts is reached below, so port-103 rows never get a null
		   // listener.
		   switchListener = new FourSwitchClickListener(this);
		   
		   if(deviceList != null) {
	                String pm25String = deviceList.getPort(106);
	               
                    TextView pm25TextView = findViewById(R.id.text_value);
                    // A missing or non-numeric port 106 counts as 0, which shows the no-data state.
                    int pm25 = 0;
                    try {
                        pm25 = Integer.parseInt(pm25String);
                    } catch (NumberFormatException e) {
                    }
                    pm25TextView.setText( pm25+""  );
                    
                    
	                TextView pm10TextView = findViewById(R.id.text_pm10);
	                // Ports 107 and 108 are shown exactly as stored, without any parsing.
	                pm10TextView.setText(deviceList .getPort(107));
	                TextView humTextView = findViewById(R.id.text_hum);
	             

	                humTextView.setText(deviceList.getPort(108));
	               
	                TextView stateText = findViewById(R.id.text_details);
	                // -1 means no data; 1..5 are the PM2.5 pollution levels
	                int pm25Level = -1;
	                // Worked example of the bands: 0 or less gives -1 (no data), 100 gives 1, 101
	                // and 150 give 2, 151 gives 3, 300 gives 4 and 301 gives 5.
	                if (pm25 > 0 && pm25 <= 100) {
	                    pm25Level = 1;
	                } else if (pm25 > 100 && pm25 <= 150) {
	                    pm25Level = 2;
	                } else if (pm25 > 150 && pm25 <= 200) {
	                    pm25Level = 3;
	                } else if (pm25 > 200 && pm25 <= 300) {
	                    pm25Level = 4;
	                } else if (pm25 > 300) {
	                    pm25Level = 5;
	                }
	                switch (pm25Level) {
	                    case -1:
	                    	stateText.setText(R.string.pmNodata);
	                    	// The no-data state uses the same green background as level 1.
	                    	stateText.setBackgroundResource(R.drawable.green_details_bg);
	                        break;
	                    case 1:
	                        stateText.setText(R.string.pm2_5First);
	                        stateText.setBackgroundResource(R.drawable.green_details_bg);
	                        break;
	                    case 2:
	                        stateText.setText(R.string.pm2_5Second);
	                        stateText.setBackgroundResource(R.drawable.orange_details_bg);
	                        break;
	                    case 3:
	                        stateText.setText(R.string.pm2_5Third);
	                        stateText.setBackgroundResource(R.drawable.bg_pink_shape);
	                        break;
	                    case 4:
	                        stateText.setText(R.string.pm2_5Four);
	                        stateText.setBackgroundResource(R.drawable.red_details_bg);
	                        break;
	                    case 5:
	                        stateText.setText(R.string.pm2_5Five);
	                        stateText.setBackgroundResource(R.drawable.dark_gray_details_bg);
	                        break;
	                }
	                // The rows are built last, after the reading fields are filled.
	                showPorts(deviceList.getPorts());
			   
		   }
	}

	
	@Override
	protected void onResume() {
		
		super.onResume();
		
	}

	@Override
	protected void onPause() {
		// The info flag is cleared on every pause, before the superclass's onPause runs.
		SmartHomeApp.getInstance().clearInfoFlag();
		super.onPause();
	}
}
