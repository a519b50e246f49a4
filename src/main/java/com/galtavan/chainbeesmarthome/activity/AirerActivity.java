/*
 * Builds a control panel for one device from the DeviceList in the "device" extra. It adds one row
 * per port whose number is 101 to 105 and skips every other port. Port 101 becomes a
 * three-position control whose open, stop and close values are 1, 2 and 3; ports 102 to 105 become
 * on/off switches. The row listeners pass taps to the static sendSwitchCommand and
 * sendCurtainCommand. These show the progress dialog and call SmartHomeApi.controlDevice with a
 * handler that is given the button and the requested state.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.DeviceList;
import com.galtavan.chainbeesmarthome.model.NPort;
import com.galtavan.chainbeesmarthome.model.NewDevice;
import com.galtavan.chainbeesmarthome.model.Port;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.ui.SwitchButtonOne;
import com.galtavan.chainbeesmarthome.ui.ThreeSwitchButtonCurtain;

import java.util.ArrayList;

public class AirerActivity extends BaseActivity {
	private String title;
	DeviceList deviceList;

	/**
	 * Sends value to portNumber of the device; the handler receives the switch and the checked
	 * state the tap asked for.
	 */
	static void sendSwitchCommand(AirerActivity activity, NewDevice device, SwitchButtonOne switchButton,
			String portNumber, String value, boolean checked) {
		activity.showProgress(activity.getString(R.string.send_loading));
		SmartHomeApi.controlDevice(device.getId(), portNumber, value,
				new SwitchResponseHandler(activity, switchButton, checked));
	}

	/**
	 * Unlike sendSwitchCommand, this takes the port from the button's own portNumber field, and
	 * the handler receives state together with the button.
	 */
	static void sendCurtainCommand(AirerActivity activity, NewDevice device, ThreeSwitchButtonCurtain switchButton,
			int state, String value) {
		activity.showProgress(activity.getString(R.string.send_loading));
		SmartHomeApi.controlDevice(device.getId(), switchButton.portNumber, value,
				new AirerResponseHandler(activity, switchButton, state));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backbtn:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_airer);

		title = getIntent().getStringExtra("title");
		deviceList = (DeviceList) getIntent().getSerializableExtra("device");
		TextView titleTxt = (TextView) this.findViewById(R.id.title);

		ImageView backImage = (ImageView) this.findViewById(R.id.backbtn);
		backImage.setOnClickListener(this);

		titleTxt.setText(title);

		ArrayList<NPort> ports = deviceList.getPorts();
		// A DeviceList without ports builds no rows.
		if (ports != null) {
			LinearLayout.LayoutParams paramsButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// These margins are raw pixels, eight on each side, with no density scaling.
			paramsButton.setMargins(8, 8, 8, 8);// 左、上、右、下
			LinearLayout devicesLayout = (LinearLayout) this.findViewById(R.id.frame_layout);
			// Removes whatever the layout held, so the panel shows only the rows added below.
			devicesLayout.removeAllViews();
			for (NPort port : ports) {

				if (port.getPort_number() == 101) {

					View el = getLayoutInflater().inflate(R.layout.list_item_curtain, null);
					ThreeSwitchButtonCurtain switchButton = (ThreeSwitchButtonCurtain) el.findViewById(R.id.siwtch_layout);
					ImageView imageView = (ImageView) el.findViewById(R.id.curtain_img);
					// The button carries the device as its tag.
					switchButton.setTag(deviceList.getDevice());
					imageView.setVisibility(View.GONE);
					// Each value is bound to the label at the same index: 1 to switch_on, 2 to
					// stop and 3 to switch_off.
					byte[] opvalues = new byte[] { 1, 2, 3 };
					Port p = new Port((byte) 1, opvalues);
					p.setOperateValueNames(new String[] { getResources().getString(R.string.switch_on), getResources().getString(R.string.stop), getResources().getString(R.string.switch_off) });
					p.setOperateValues(opvalues);
					switchButton.setPort(p);

					// getIs_online is a string: "0" counts as offline and resets the buttons, and
					// any other number counts as online.
					if (Integer.parseInt(deviceList.getDevice().getIs_online()) == 0) {

						imageView.setBackgroundResource(R.drawable.device_details_offline);
						switchButton.resetButtons();
					} else {
						imageView.setBackgroundResource(R.drawable.light_2);
						// The value of the list's first port is compared with leftValue,
						// rightValue and middleValue to pick state 1, 3 or 2. No match leaves the
						// state unset.
						if (deviceList.getPorts() != null && deviceList.getPorts().get(0).getPort_value().equals(switchButton.leftValue)) {

							switchButton.setState(1);

						} else if (deviceList.getPorts() != null && deviceList.getPorts().get(0).getPort_value().equals(switchButton.rightValue)) {

							switchButton.setState(3);

						} else if (deviceList.getPorts() != null && deviceList.getPorts().get(0).getPort_value().equals(switchButton.middleValue)) {
							switchButton.setState(2);
						}

					}

					switchButton.setListener(new AirerCurtainListener(this, switchButton));

					TextView tv = (TextView) el.findViewById(R.id.id_Txt);
					tv.setText(port.getName());
					// Index 0 puts this row at the top whatever its place in the port list; the
					// other rows are appended in list order.
					devicesLayout.addView(el, 0, paramsButton);

				} else if (port.getPort_number() == 102) {

					View el = getLayoutInflater().inflate(
							R.layout.list_item_onoff, null);
					SwitchButtonOne switchButton = (SwitchButtonOne) el
							.findViewById(R.id.siwtch_layout);
					ImageView imageView = (ImageView) el
							.findViewById(R.id.id_Img);
					imageView.setVisibility(View.GONE);
					// A value of "1" turns the switch on and "0" turns it off; any other value
					// leaves it as inflated.
					if (port.getPort_value().equals("1")) {

						switchButton.setState(true);
					} else if (port.getPort_value().equals("0")) {
						switchButton.setState(false);
					}

					// The listener is given the port number as a string, "102" here.
					switchButton
							.setListener(new AirerNamedSwitchListener(this, switchButton,
									"102"));

					TextView tv = (TextView) el.findViewById(R.id.id_Txt);
					tv.setText(port.getName());
					devicesLayout.addView(el, paramsButton);

				} else if (port.getPort_number() == 103) {

					View el = getLayoutInflater().inflate(
							R.layout.list_item_onoff, null);

					SwitchButtonOne switchButton = (SwitchButtonOne) el
							.findViewById(R.id.siwtch_layout);
					ImageView imageView = (ImageView) el
							.findViewById(R.id.id_Img);
					imageView.setVisibility(View.GONE);
					if (port.getPort_value().equals("1")) {

						switchButton.setState(true);
					} else if (port.getPort_value().equals("0")) {
						switchButton.setState(false);
					}

					switchButton
							.setListener(new AirerNamedSwitchListener(this, switchButton,
									"103"));

					TextView tv = (TextView) el.findViewById(R.id.id_Txt);
					tv.setText(port.getName());
					devicesLayout.addView(el, paramsButton);
				} else if (port.getPort_number() == 104) {
					View el = getLayoutInflater().inflate(
							R.layout.list_item_onoff, null);
					SwitchButtonOne switchButton = (SwitchButtonOne) el
							.findViewById(R.id.siwtch_layout);
					ImageView imageView = (ImageView) el
							.findViewById(R.id.id_Img);
					imageView.setVisibility(View.GONE);
					if (port.getPort_value().equals("1")) {

						switchButton.setState(true);
					} else if (port.getPort_value().equals("0")) {
						switchButton.setState(false);
					}
					// Port 104 alone gets AirerSwitchListener, which receives no port number.
					switchButton.setListener(new AirerSwitchListener(this, switchButton));

					TextView tv = (TextView) el.findViewById(R.id.id_Txt);
					tv.setText(port.getName());
					devicesLayout.addView(el, paramsButton);
				} else if (port.getPort_number() == 105) {
					View el = getLayoutInflater().inflate(
							R.layout.list_item_onoff, null);
					SwitchButtonOne switchButton = (SwitchButtonOne) el
							.findViewById(R.id.siwtch_layout);
					ImageView imageView = (ImageView) el
							.findViewById(R.id.id_Img);
					imageView.setVisibility(View.GONE);
					if (port.getPort_value().equals("1")) {

						switchButton.setState(true);
					} else if (port.getPort_value().equals("0")) {
						switchButton.setState(false);
					}
					switchButton
							.setListener(new AirerNamedSwitchListener(this, switchButton,
									"105"));

					TextView tv = (TextView) el.findViewById(R.id.id_Txt);
					tv.setText(port.getName());
					devicesLayout.addView(el, paramsButton);
				}

			}
		}
	}
}
