/*
 * Lets the user edit one scene, passed in as the "scene" intent extra. The user can change its
 * name and icon, switch its rapid-scene and execute flags, open its timer and add-devices screens,
 * and delete it. onCreate fills the views from the scene. onFirstResume picks up the current
 * house, which the save request needs. Each onResume sends findSceneOne, and the results are drawn
 * as rows by showClauses. The flag toggles, clause switches, saving and deletion each go to
 * SmartHomeApi with a callback object that holds this activity. Child screens report back through
 * onActivityResult with request code 13 (icon) or 12 (timer and devices).
 */
package com.galtavan.chainbeesmarthome.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.Clause;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.model.Scene;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;
import com.galtavan.chainbeesmarthome.player.DialogUtil;
import com.galtavan.chainbeesmarthome.player.StringUtils;

import java.util.ArrayList;

public class EditSceneActivity extends BaseActivity{
	
	Handler handler = new EditSceneHandler(this);
	SwitchButton enableSwitch ;
	SwitchButton secondSwitch ;
	EditText nameEdit;
	ImageView iconView;
	FrameLayout iconLayout;
	FrameLayout timerLayout;
	LinearLayout clauseContainer;
	ImageView rapidToggle,exeToggle;
	ImageView backButton;
	Dialog deleteDialog;
	
	/**
	 * Scene being edited. Its id and family id go into every request, and the whole object is
	 * passed on to the timer and add-devices screens.
	 */
	private Scene scene;
	/**
	 * Current state of the two flags. After onCreate each one matches the scene's stored value,
	 * and save sends them as they stand.
	 */
	boolean rapidScene=true,exeOnOff=true;
	private House house;
	/**
	 * iconResIds and iconNames are parallel lists: the name at index i is the drawable at index i.
	 */
	private ArrayList<Integer> iconResIds;
	private ArrayList<String> iconNames;
	ArrayList<Clause> clauses;
	/**
	 * Icon name saved with the scene: either a built-in name such as sceneicon2 or the icon_url
	 * string returned by the icon picker.
	 */
	private String iconUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.galtavan.chainbeesmarthome.R.layout.activity_edit_scene);
		setTopBar(com.galtavan.chainbeesmarthome.R.string.edit_scene, com.galtavan.chainbeesmarthome.R.string.save);
		backButton = (ImageView) findViewById(com.galtavan.chainbeesmarthome.R.id.btn_back);
		backButton.setOnClickListener(this);
		backButton.setVisibility(View.VISIBLE);
		
		scene =  ( Scene) getIntent().getSerializableExtra("scene");
		// A null or empty icon_url falls back to "sceneicon1", so iconUrl is never null after
		// this.
		if(scene.getIcon_url()!=null&&!"".equals(scene.getIcon_url())){
			iconUrl = scene.getIcon_url();}else{
				iconUrl = "sceneicon1";
			}
		
		iconResIds  = new ArrayList<Integer>();
		iconResIds.add(com.galtavan.chainbeesmarthome.R.drawable.sceneicon1);
		iconResIds.add(com.galtavan.chainbeesmarthome.R.drawable.sceneicon2);
		iconResIds.add(com.galtavan.chainbeesmarthome.R.drawable.sceneicon3);
		iconResIds.add(com.galtavan.chainbeesmarthome.R.drawable.sceneicon4);
		
		iconNames = new ArrayList<String>();
		iconNames.add("sceneicon1");
		iconNames.add("sceneicon2");
		iconNames.add("sceneicon3");
		iconNames.add("sceneicon4");
		
		
		enableSwitch = (SwitchButton)findViewById(com.galtavan.chainbeesmarthome.R.id.switch1);
		secondSwitch = (SwitchButton)findViewById(com.galtavan.chainbeesmarthome.R.id.switch2);
		nameEdit = (EditText) findViewById(com.galtavan.chainbeesmarthome.R.id.et_scene_name);
		iconView = (ImageView) findViewById(com.galtavan.chainbeesmarthome.R.id.iv_scene);
		if(iconNames.contains(iconUrl)){
			// "sceneicon" is nine characters, so substring(9) keeps the trailing digit. For
			// "sceneicon3" that gives 3, and index 2 picks the third drawable. Names not in
			// iconNames keep the layout's default image.
			Integer iconResId = Integer.valueOf(iconUrl.substring(9));
			iconView.setImageResource(iconResIds.get(iconResId-1));
			
		}
		clauseContainer = (LinearLayout) findViewById(com.galtavan.chainbeesmarthome.R.id.clause_container);
		nameEdit.setText(scene.getName());
		iconLayout = (FrameLayout) findViewById(com.galtavan.chainbeesmarthome.R.id.framelayout2);
		iconLayout.setOnClickListener(this);
		
		enableSwitch.setOn(false);
		secondSwitch.setOn(false);
		rapidToggle = (ImageView) findViewById(com.galtavan.chainbeesmarthome.R.id.btn_rapid);
		exeToggle = (ImageView) findViewById(com.galtavan.chainbeesmarthome.R.id.btn_on_off);
		
		// The value is stored inverted and then toggled back, so the image and field are set in
		// one call. Stored "1": rapidScene becomes false, toggleRapid shows the on image, and
		// rapidScene ends true. Any other value ends false with the off image.
		rapidScene = !"1".equals(scene.getRapid_scene());
		toggleRapid();
		
		exeOnOff = !"1".equals(scene.getExe_on_off());
		toggleExe();
		
		rapidToggle.setOnClickListener(this);
		exeToggle.setOnClickListener(this);
		
		findViewById(com.galtavan.chainbeesmarthome.R.id.btn_del_scene).setOnClickListener(this);
		findViewById(com.galtavan.chainbeesmarthome.R.id.btn_add_devices).setOnClickListener(this);
		timerLayout = (FrameLayout) findViewById(com.galtavan.chainbeesmarthome.R.id.framelayout5);
		timerLayout.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Request code 13 marks the icon picker result in onActivityResult.
		case com.galtavan.chainbeesmarthome.R.id.framelayout2:
			startActivityForResult(new Intent(this, CheckScenIconActivity.class),
					13);
			break;
		
		case com.galtavan.chainbeesmarthome.R.id.btn_rapid:
			
			// The new state (the opposite of the shown one) is sent; the handler flips the image on success.
			if(scene!=null){
				showProgress(getString(com.galtavan.chainbeesmarthome.R.string.please_wait));
				SmartHomeApi.updateRapidScene(scene.getId(), rapidScene?"0":"1", scene.getFamily_id(), new RapidSceneUpdateCallback(this));
			}
			
			break;
		case com.galtavan.chainbeesmarthome.R.id.btn_on_off:
			
			if(scene!=null){
				showProgress(getString(com.galtavan.chainbeesmarthome.R.string.please_wait));
				// Same pattern as the rapid toggle, for the execute flag. exeOnOff is not changed
				// here, only in the callback path.
				SmartHomeApi.updateSceneExeOnOff(scene.getId(), exeOnOff?"0":"1", scene.getFamily_id(), new ExeOnOffUpdateCallback(this));
			}
			break;
		case com.galtavan.chainbeesmarthome.R.id.framelayout5:
			Intent timerIntent = new Intent(this,TimerTaskActivity.class);
			timerIntent.putExtra("scene", scene);
			// The timer screen and the add-devices screen both use request code 12, so
			// onActivityResult treats their results the same way.
			startActivityForResult(timerIntent, 12);
			break;
		case com.galtavan.chainbeesmarthome.R.id.btn_back:
			finish();
			break;
		case com.galtavan.chainbeesmarthome.R.id.btn_add_devices://进入添加设备页面
			Intent intent = new Intent(this,AddDevicesActivity.class);
			intent.putExtra("scene", scene);
			startActivityForResult(intent, 12);
			break;
		case com.galtavan.chainbeesmarthome.R.id.btn_v3: //保存编辑的设置
			// The name is trimmed, so a name of only spaces counts as empty at the check below.
			String name = nameEdit.getText().toString().trim();
			if(StringUtils.isEmpty(name) && "".equals(name)){
				showToast(getString(com.galtavan.chainbeesmarthome.R.string.enter_scene_name));
				return;
			}
			// house is set in onFirstResume, so saving relies on that having run first. The icon
			// and both flags are sent as they stand in the fields.
			SmartHomeApi.editScene(house.getId(), name,
					scene.getId(), iconUrl, rapidScene, exeOnOff, new CloseOnSuccessCallback(this));
			break;
			
		case com.galtavan.chainbeesmarthome.R.id.btn_del_scene:
			// Deletion is sent at once, with no confirmation dialog. FinishOnSuccessCallback gets
			// the result.
			SmartHomeApi.removeScene(scene.getFamily_id(), scene.getId(), new FinishOnSuccessCallback(this));
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		switch (requestCode) {
		//更换图标
		case 13:
			
			// A null intent means the picker returned nothing, so iconUrl and the shown image stay
			// as they were.
			if(intent!=null){
				iconUrl = intent.getStringExtra("icon_url");
				// If the picker sends no "icon" int, the first built-in drawable is shown.
				final int iconRes = intent.getIntExtra("icon", com.galtavan.chainbeesmarthome.R.drawable.sceneicon1);
				runOnUiThread(new SetImageResourceRunnable(this,iconRes));
			}
			break;
		case 12:
			// Returned data from the timer or devices screen triggers a clause reload. With no
			// data, the app-wide clause list is cleared instead.
			if(intent!=null){
				runOnUiThread(new ReloadSceneRunnable(this));
			}else{
				SmartHomeApp.getInstance().clearClauses();
			}
			break;
		}
	}
	
	
	/**
	 * Stores the app's current house once, for the save request's house id.
	 */
	@Override
	public final void onFirstResume() {
		//获取当前家庭
		house = SmartHomeApp.getInstance().currentHouse;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Clauses are fetched again on every resume, so changes made on child screens show up when
		// the user returns.
		loadClauses();
	}
	
	/**
	 * Shows a progress dialog and starts loading the scene's clauses.
	 */
	final void loadClauses(){//获取当前情景设置的所有条件
		showProgress(getString(com.galtavan.chainbeesmarthome.R.string.please_wait));
		// scene must be non-null here, because its id is read before the request is sent.
		// LoadSceneClausesCallback receives the clause list.
		SmartHomeApi.findSceneOne(scene.getId(), new LoadSceneClausesCallback(this));
	}
	
	public final void showDeleteConfirm(Clause clause){
		// The dialog is kept in deleteDialog so that dismissDeleteDialog can close it later from a
		// listener. The clause goes to the click listener that acts on it.
		deleteDialog = DialogUtil.showConfirmDialog(this, 
    			getString(com.galtavan.chainbeesmarthome.R.string.cancel), 
    			getString(com.galtavan.chainbeesmarthome.R.string.delete_condition),
    			new ClauseActionClickListener(this, clause));
	}

	static void dismissDeleteDialog(EditSceneActivity activity){
		// Checks that the dialog is showing first, so calling this twice, or before any dialog has
		// existed, does nothing.
		if(activity.deleteDialog != null && activity.deleteDialog.isShowing()){
			activity.deleteDialog.dismiss();
		}
	}

	/**
	 * Used by clause switch listeners to push a port value to a device in the given family.
	 * Saves the new port value into the scene clause clauseId (the clause, not the live device).
	 */
	static void sendControl(EditSceneActivity activity, String id, String port, String value, String clauseId){
		SmartHomeApi.editSceneClause(clauseId, "statc", id, port, value, new SimpleResultCallback(activity));
	}

	final void addClauseView(LinearLayout.LayoutParams params,Clause clause,
			int res,boolean isTimerClause){
		// One row per clause, inflated without a parent and sized later by the params passed to
		// addView.
		View item = getLayoutInflater().inflate(com.galtavan.chainbeesmarthome.R.layout.item_trigger_scene, null);
		SwitchButton switchBtn = (SwitchButton) item.findViewById(com.galtavan.chainbeesmarthome.R.id.switch1);
		ImageView icon = (ImageView)item.findViewById(com.galtavan.chainbeesmarthome.R.id.device_icon);
		ImageButton deleteBtn = (ImageButton) item.findViewById(com.galtavan.chainbeesmarthome.R.id.btn_delete);
		icon.setBackgroundResource(res);
		// The single-switch row hides its delete button. Deletion is reached by long-pressing the
		// row, whose listener reads the clause from the tag.
		deleteBtn.setVisibility(View.GONE);
		item.setTag(clause);
		item.setOnLongClickListener(new ClauseMenuLongClickListener(this));
		// Switch value encoding: "1" when the clause value is "1". Otherwise "0" for normal rows
		// and "2" for timer rows. Example: a timer clause with port value "0" is drawn off with
		// value "2".
		if(clause.getPort_value().equals("1")){
			switchBtn.setOn(true);
			switchBtn.setValue("1");//打开
			
		}else{
			switchBtn.setOn(false);
			if(!isTimerClause){
				switchBtn.setValue("0");//关闭
			}else{
				switchBtn.setValue("2");//打开或关闭
			}
			
		}
		switchBtn.setOnClickListener(new ClauseSwitchClickListener(this, switchBtn, isTimerClause, clause));
		
		TextView nameText = (TextView)item.findViewById(com.galtavan.chainbeesmarthome.R.id.tv_name);
		nameText.setText(clause.getName());
		clauseContainer.addView(item,params);
	}

	//按设备型号把条件逐个显示出来
	static void showClauses(EditSceneActivity activity, ArrayList<Clause> list){
		// The container is cleared first, so calling this again replaces the rows instead of
		// adding to them.
		activity.clauseContainer.removeAllViews();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		params.setMargins(0, 0, 0, 2);
		if(list != null && list.size() > 0){
			for(Clause clause : list){
				// Clauses without a model get no row.
				if(clause.getModel() != null){
					// The model is matched after upper-casing. Only the 08, 0A and 0E cases
					// (single-switch rows) and the 0B and 0C cases (multi-port rows) add anything.
					// Every other listed case and the default skip the clause.
					switch (clause.getModel().toUpperCase()) {
					case "0E00010000000002":
						continue;
					case "0E00010000000003":
						continue;
					case "0E00010000000007":
						continue;
					case "0E00010000000008":
						activity.addClauseView(params, clause, com.galtavan.chainbeesmarthome.R.drawable.icon_model_08, true);
						continue;
					case "0E00010000000009":
						continue;
					case "0E0001000000000A":
						activity.addClauseView(params, clause, com.galtavan.chainbeesmarthome.R.drawable.icon_model_0a, false);
						continue;
					case "0E0001000000000B": {//两路开关
						View item = activity.getLayoutInflater().inflate(com.galtavan.chainbeesmarthome.R.layout.item_two_switch_scene, null);
						item.setTag(clause);
						item.setOnLongClickListener(new ClauseDeleteLongClickListener(activity));
						SwitchButton firstSwitch = (SwitchButton) item.findViewById(com.galtavan.chainbeesmarthome.R.id.switch1);
						SwitchButton secondSwitch = (SwitchButton) item.findViewById(com.galtavan.chainbeesmarthome.R.id.switch_second);
						ImageButton firstDelete = (ImageButton) item.findViewById(com.galtavan.chainbeesmarthome.R.id.btn_delete_first);
						ImageButton secondDelete = (ImageButton) item.findViewById(com.galtavan.chainbeesmarthome.R.id.btn_delete_second);
						((ImageView) item.findViewById(com.galtavan.chainbeesmarthome.R.id.device_icon))
								.setBackgroundResource(com.galtavan.chainbeesmarthome.R.drawable.icon_two_switch);
						// The clause's port number picks which of the row's switches is set up.
						// The switch value holds the clause's string form. A port value other than
						// "1" or "0" leaves the switch state as the layout set it.
						switch (clause.getPort_number()) {
						case "101":
							firstSwitch.setVisibility(View.VISIBLE);
							firstDelete.setVisibility(View.GONE);
							secondDelete.setVisibility(View.GONE);
							firstSwitch.setValue(String.valueOf(clause));
							if(clause.getPort_value().equals("1")){
								firstSwitch.setOn(true);
								break;
							}
							if(clause.getPort_value().equals("0")){
								firstSwitch.setOn(false);
							}
							break;
						case "102":
							secondSwitch.setValue(String.valueOf(clause));
							secondSwitch.setVisibility(View.VISIBLE);
							secondDelete.setVisibility(View.GONE);
							firstDelete.setVisibility(View.GONE);
							if(clause.getPort_value().equals("1")){
								secondSwitch.setOn(true);
								break;
							}
							if(clause.getPort_value().equals("0")){
								secondSwitch.setOn(false);
							}
							break;
						default:
							break;
						}
						// Both switches get listeners whatever the port. The label appends the
						// port number with "10" removed, so port 102 of a clause named Hall reads
						// "Hall2".
						firstSwitch.setOnClickListener(new SwitchPortClickListener(activity, firstSwitch, clause));
						secondSwitch.setOnClickListener(new SwitchPortOnClickListener(activity, secondSwitch, clause));
						((TextView) item.findViewById(com.galtavan.chainbeesmarthome.R.id.tv_name))
								.setText(String.valueOf(clause.getName()) + clause.getPort_number().replace("10", ""));
						activity.clauseContainer.addView(item, params);
						continue;
					}
					case "0E0001000000000C": {//三路开关
						View item = activity.getLayoutInflater().inflate(com.galtavan.chainbeesmarthome.R.layout.item_three_switch_scene, null);
						SwitchButton firstSwitch = (SwitchButton) item.findViewById(com.galtavan.chainbeesmarthome.R.id.switch1);
						SwitchButton secondSwitch = (SwitchButton) item.findViewById(com.galtavan.chainbeesmarthome.R.id.switch_second);
						SwitchButton thirdSwitch = (SwitchButton) item.findViewById(com.galtavan.chainbeesmarthome.R.id.switch_third);
						ImageButton firstDelete = (ImageButton) item.findViewById(com.galtavan.chainbeesmarthome.R.id.btn_delete_first);
						ImageButton secondDelete = (ImageButton) item.findViewById(com.galtavan.chainbeesmarthome.R.id.btn_delete_second);
						ImageButton thirdDelete = (ImageButton) item.findViewById(com.galtavan.chainbeesmarthome.R.id.btn_delete_third);
						ImageView icon = (ImageView) item.findViewById(com.galtavan.chainbeesmarthome.R.id.device_icon);
						item.setTag(clause);
						item.setOnLongClickListener(new ClauseLongClickListener(activity));
						icon.setBackgroundResource(com.galtavan.chainbeesmarthome.R.drawable.icon_three_switch);
						// Ports 101, 102 and 103 map to the first, second and third switch. All
						// three delete buttons are hidden in each case, and any other port number
						// leaves the row unchanged.
						switch (clause.getPort_number()) {
						case "101":
							firstSwitch.setVisibility(View.VISIBLE);
							firstDelete.setVisibility(View.GONE);
							secondDelete.setVisibility(View.GONE);
							thirdDelete.setVisibility(View.GONE);
							firstSwitch.setValue(String.valueOf(clause));
							if(clause.getPort_value().equals("1")){
								firstSwitch.setOn(true);
								break;
							}
							if(clause.getPort_value().equals("0")){
								firstSwitch.setOn(false);
							}
							break;
						case "102":
							secondSwitch.setValue(String.valueOf(clause));
							secondSwitch.setVisibility(View.VISIBLE);
							secondDelete.setVisibility(View.GONE);
							firstDelete.setVisibility(View.GONE);
							thirdDelete.setVisibility(View.GONE);
							if(clause.getPort_value().equals("1")){
								secondSwitch.setOn(true);
								break;
							}
							if(clause.getPort_value().equals("0")){
								secondSwitch.setOn(false);
							}
							break;
						case "103":
							thirdSwitch.setValue(String.valueOf(clause));
							thirdSwitch.setVisibility(View.VISIBLE);
							thirdDelete.setVisibility(View.GONE);
							secondDelete.setVisibility(View.GONE);
							firstDelete.setVisibility(View.GONE);
							if(clause.getPort_value().equals("1")){
								thirdSwitch.setOn(true);
								break;
							}
							if(clause.getPort_value().equals("0")){
								thirdSwitch.setOn(false);
							}
							break;
						default:
							break;
						}
						firstSwitch.setOnClickListener(new SwitchPortActionListener(activity, firstSwitch, clause));
						secondSwitch.setOnClickListener(new SwitchPortStateListener(activity, secondSwitch, clause));
						thirdSwitch.setOnClickListener(new SwitchPortToggleListener(activity, thirdSwitch, clause));
						((TextView) item.findViewById(com.galtavan.chainbeesmarthome.R.id.tv_name))
								.setText(String.valueOf(clause.getName()) + clause.getPort_number().replace("10", ""));
						activity.clauseContainer.addView(item, params);
						continue;
					}
					case "0E0001000000000E":
						activity.addClauseView(params, clause, com.galtavan.chainbeesmarthome.R.drawable.icon_model_0e, false);
						continue;
					case "0E00010000000012":
						continue;
					case "0E00010000000022":
						continue;
					case "0E00010000000A01":
						continue;
					case "0E00010000000A02":
						continue;
					case "0E00010000000A03":
						continue;
					case "0e00010000000006":
						continue;
					// Models not listed above are also skipped.
					default:
						continue;
					}
				}
			}
			return;
		}
	}
	
	
	/**
	 * Flips rapidScene and shows the image for the new value: a true result shows
	 * switch_button_on, false shows switch_button_off.
	 */
	final void toggleRapid(){
		if(rapidScene){
			rapidToggle.setImageDrawable(getResources().getDrawable(com.galtavan.chainbeesmarthome.R.drawable.switch_button_off));
			rapidScene = false;
		}else{
			rapidToggle.setImageDrawable(getResources().getDrawable(com.galtavan.chainbeesmarthome.R.drawable.switch_button_on));
			rapidScene = true;
		}
	}
	
	/**
	 * Same flip-and-show logic as toggleRapid, for exeOnOff and exeToggle.
	 */
	final void toggleExe(){
		if(exeOnOff){
			exeToggle.setImageDrawable(getResources().getDrawable(com.galtavan.chainbeesmarthome.R.drawable.switch_button_off));
			exeOnOff = false;
		}else{
			exeToggle.setImageDrawable(getResources().getDrawable(com.galtavan.chainbeesmarthome.R.drawable.switch_button_on));
			exeOnOff = true;
		}
	}
	
}
