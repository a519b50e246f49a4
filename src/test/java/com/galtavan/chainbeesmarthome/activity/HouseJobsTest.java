/*
 * Drives the house list, its right-hand drawer and the house activation form through clicks, and
 * checks the rows, toasts, saved preference and the intents of the screens each control starts.
 * `opened` clicks a control and turns the next started intent into a short string, so each
 * navigation check is a single string comparison. Loading and adding houses are asynchronous, so
 * those checks go through `settle`.
 */
package com.galtavan.chainbeesmarthome.activity;

import static com.galtavan.chainbeesmarthome.Jobs.house;
import static com.galtavan.chainbeesmarthome.Jobs.nextScreen;
import static com.galtavan.chainbeesmarthome.Jobs.open;
import static com.galtavan.chainbeesmarthome.Jobs.settle;
import static com.galtavan.chainbeesmarthome.Jobs.signIn;
import static com.galtavan.chainbeesmarthome.Jobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.espressif.iot.esptouch.demo_activity.EsptouchDemoActivity;
import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.model.User;
import com.galtavan.chainbeesmarthome.storage.UserDao;
import com.galtavan.chainbeesmarthome.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The house list and house activation screens, driven as a user would, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HouseJobsTest {

    /**
     * Reads the title of row `i` from the house list container.
     */
    private static String title(ViewGroup rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.top_house_title)).getText().toString();
    }

    /**
     * Returns the started component's short class name, plus ":" and the string resource from an
     * int "title" extra when one is present; for example, the repair entry gives
     * ".activity.WebActivity:Repair service".
     */
    private static String opened(android.app.Activity screen, int id) {
        screen.findViewById(id).performClick();
        Intent next = nextScreen();
        String title = next.hasExtra("title") ? ":" + screen.getString(next.getIntExtra("title", 0)) : "";
        // `getShortClassName` drops the package prefix only for classes in the app's own package,
        // which is why the esptouch entry is compared against its full class name.
        return next.getComponent().getShortClassName() + title;
    }

    @Test
    public void housesListedOneAddedOneChosenDrawerEntries() {
        signIn("13800000001", "secret1");
        house("Home");
        house("Cottage");
        SelectHouseActivity screen = open(SelectHouseActivity.class, null);
        ViewGroup rows = screen.findViewById(R.id.ll_list);
        // The rows come from an asynchronous load, in creation order.
        settle(() -> rows.getChildCount() == 2);
        assertEquals("Home", title(rows, 0));
        assertEquals("Cottage", title(rows, 1));

        screen.findViewById(R.id.ui_btn_add_house).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.layout_rename_dialog_editText)).setText("Lake house");
        dialog.findViewById(R.id.layout_rename_dialog_ok_button).performClick();
        settle(() -> rows.getChildCount() == 3);
        assertEquals("Lake house", title(rows, 2));
        assertEquals(3, ApiServer.families.size());

        // Clicking a row makes that house current, shows its name in `mid_txt`, and stores its id
        // under "saveChoiceFamillyIndex" in the "smarthome" preferences.
        rows.getChildAt(1).performClick();
        assertEquals("Cottage", SmartHomeApp.getInstance().currentHouse.getName());
        assertEquals("Cottage", ((TextView) screen.findViewById(R.id.mid_txt)).getText().toString());
        String saved = screen.getSharedPreferences("smarthome", Context.MODE_PRIVATE).getString("saveChoiceFamillyIndex", null);
        assertEquals(SmartHomeApp.getInstance().currentHouse.getId(), saved);

        DrawerLayout drawer = screen.findViewById(R.id.drawer_layout);
        screen.findViewById(R.id.txt_top_right).performClick();
        settle(() -> {
            // Each check advances the drawer's slide animation, so `isDrawerOpen` can become true
            // without real frames.
            drawer.computeScroll();   // the frames that slide the menu in
            return drawer.isDrawerOpen(Gravity.RIGHT);
        });
        assertEquals(".activity.WebActivity:Repair service", opened(screen, R.id.ui_btn_menu_repair));
        assertEquals(".activity.WebActivity:Common problems", opened(screen, R.id.ui_btn_menu_problem));
        assertEquals(".activity.SettingActivity", opened(screen, R.id.ui_btn_left_drawer_setting));
        assertEquals(EsptouchDemoActivity.class.getName(), opened(screen, R.id.ui_btn_esptouch_demo));
    }

    @Test
    public void enableHouseFieldsCheckedThenActivationShown() {
        signIn("13800000001", "secret1");
        EnableHouseActivity screen = open(EnableHouseActivity.class, null);
        EditText name = screen.findViewById(R.id.et_username);
        EditText password = screen.findViewById(R.id.et_password);
        EditText confirm = screen.findViewById(R.id.et_confirm);

        // The form is checked in order: name first, then password, then whether the two passwords
        // match; each click reports only the first problem it finds.
        screen.findViewById(R.id.btn_enable).performClick();
        settle(() -> "Please enter the house name".equals(toast()));
        name.setText("Home");
        screen.findViewById(R.id.btn_enable).performClick();
        settle(() -> "Please enter the house password".equals(toast()));
        password.setText("abc123");
        confirm.setText("abc124");
        screen.findViewById(R.id.btn_enable).performClick();
        settle(() -> "The two passwords do not match".equals(toast()));

        // Focusing the password field selects its icon and label and leaves the username label
        // unselected.
        password.requestFocus();
        assertTrue(screen.findViewById(R.id.iv_password_icon).isSelected());
        assertTrue(screen.findViewById(R.id.tv_password).isSelected());
        assertFalse(screen.findViewById(R.id.tv_username).isSelected());

        confirm.setText("abc123");
        screen.findViewById(R.id.btn_enable).performClick();
        // Valid input shows a progress dialog, yet no family is created on `ApiServer`, as the
        // next line checks.
        settle(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ApiServer.families.isEmpty());

        assertEquals(".activity.WebActivity:Service agreement", opened(screen, R.id.txt_agreement));
        assertEquals(".activity.WebActivity:Privacy policy", opened(screen, R.id.txt_privacy));
        assertEquals(".activity.SettingActivity", opened(screen, R.id.btn_setting));
    }

    @Test
    public void houseListEmptyBlankNameAndSignedOut() {
        signIn("13800000001", "secret1");
        SelectHouseActivity screen = open(SelectHouseActivity.class, null);
        ViewGroup rows = screen.findViewById(R.id.ll_list);
        settle();
        // With no houses on the server, `houses` becomes an empty list rather than staying null.
        assertEquals(0, rows.getChildCount());
        assertTrue(SmartHomeApp.getInstance().houses.isEmpty());
        screen.findViewById(R.id.ui_btn_add_house).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.layout_rename_dialog_editText)).setText("   ");
        dialog.findViewById(R.id.layout_rename_dialog_ok_button).performClick();
        settle(() -> "Please enter a name".equals(toast()));
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.layout_rename_dialog_cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(ApiServer.families.isEmpty());

        // Saves the user with a token the server does not recognise, so loading the house list
        // fails with "not logged in".
        UserDao.saveUser("13800000001", "x", User.AUTO_LOGIN, "stale-token");   // the server no longer knows this sign-in
        SmartHomeApp.getInstance().setCurrentUser(UserDao.getLastUser());
        open(SelectHouseActivity.class, null);
        settle(() -> "not logged in".equals(toast()));
    }
}
