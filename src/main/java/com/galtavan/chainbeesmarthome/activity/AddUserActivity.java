/*
 * Adds a member to a house or changes a member's role. onCreate reads the "house" and "account"
 * extras; when an account is given, it prefills the mobile and role and stores the role as tag 1,
 * 2 or 3 on roleText. On submit, a "type" extra of "edit" sends editFamilyAccountRole for that
 * account; otherwise addAccountToFamily runs only while UserDao.getLastUser() is non-null. Both
 * paths show progress first and go through validateInput, which maps the tag back to a role name.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.Account;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.player.StringUtils;
import com.galtavan.chainbeesmarthome.storage.UserDao;
import com.galtavan.chainbeesmarthome.ui.BaseActivity;
import com.galtavan.chainbeesmarthome.ui.OptionPopup;

public class AddUserActivity extends BaseActivity {
	EditText mobileEdit;

	TextView roleText;

	private Button submitButton;
	private String mobile;
	private String role;

	House house;

	/**
	 * Validates the input and maps the role, hiding the progress only on
	 * failure; on success the caller's progress stays up for the request.
	 */
	private boolean validateInput() {
		mobile = mobileEdit.getText().toString().trim();
		role = roleText.getText().toString().trim();
		if (StringUtils.isEmpty(mobile) || StringUtils.isEmpty(role)) {
			hideProgress();
			showToast(getString(R.string.check_input));
			return false;
		} else {
			if (!StringUtils.isEmpty(role)) {
				// The tag is turned back into the server role name: 1 gives "CREATOR", 2 "MANAGER"
				// and 3 "USER". Any other tag keeps the displayed text as the role.
				switch ((Integer)roleText.getTag()) {
				case 1:
					role = "CREATOR";
					break;
				case 2:
					role = "MANAGER";
					break;
				case 3:
					role = "USER";
					break;
				}
			}
			return true;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.top_nav_back:
		case R.id.backbtn:
			finish();
			break;

		case R.id.role_edit:
			LayoutInflater popupInflater = getLayoutInflater();
			View popupView = popupInflater.inflate(R.layout.layout_popup, null);
			// A new popup is built on every tap and is handed roleText, the view whose text and
			// tag validateInput later reads.
			final OptionPopup optionPopup = new OptionPopup(popupView, roleText);

			if (!optionPopup.isShowing()) {
				optionPopup.showAsDropDown(roleText, 0, 0);
			} else

			{
				optionPopup.dismiss();
			}
			break;
		case R.id.submit_btn:
			// Without a "house" extra, the submit tap does nothing.
			if (house != null) {
				String type = getIntent().getStringExtra("type");
				// Without a "type" extra this is add mode.
				if ("edit".equals(type)) {
					showProgress(getString(R.string.send_loading));

					if (validateInput()) {
						Account account = (Account) getIntent().getSerializableExtra("account");
						// The account comes from the "account" extra, so edit mode needs both
						// "type" set to "edit" and that extra.
						SmartHomeApi.editFamilyAccountRole(house.getId(), account.getId(), role, new AddUserCallback(this));
					}
				} else if (UserDao.getLastUser() != null) {
					showProgress(getString(R.string.send_loading));
					if (validateInput()) {
						SmartHomeApi.addAccountToFamily(house.getId(), mobile, role, new AddUserFamilyCallback(this));
					}
				}

			}

			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_user);
		setTopBar(R.string.create_user, -1);
		Account account = (Account) getIntent().getSerializableExtra("account");

		house = (House) getIntent().getSerializableExtra("house");
		mobileEdit = (EditText) findViewById(R.id.mobile_edit);
		findViewById(R.id.backbtn).setVisibility(View.VISIBLE);
		submitButton = (Button) findViewById(R.id.submit_btn);
		roleText = (TextView) findViewById(R.id.role_edit);

		roleText.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		if (account != null) {

			setTopBar(R.string.edit_user, -1);
			mobileEdit.setText(account.getMobile());

			// A role other than these three leaves roleText's text and tag as the layout set them.
			switch (account.getRole()) {
			case "USER":
				roleText.setText(getString(R.string.user_member));
				roleText.setTag(3);
				break;
			case "MANAGER":
				roleText.setText(getString(R.string.admin_member));
				roleText.setTag(2);
				break;
			case "CREATOR":
				roleText.setText(getString(R.string.master_member));
				roleText.setTag(1);
				break;
			}

		} else {
			setTopBar(R.string.create_user, -1);
		}

	}
}
