/*
 * Drives the family list, family editor and add-member screens through clicks and dialogs, then
 * checks both the widgets and the records `ApiServer` keeps, such as `families`, `members` and
 * `rooms`. Most tests begin with `homeWithMember`, which signs in the owner, creates "Home" and
 * adds a second account with role "USER", so `ApiServer.members` starts with two entries and index
 * 1 is that member. Replies arrive asynchronously, so each check that depends on the server is
 * passed to `settle` as a condition rather than asserted at once. `dialog()` is read again after
 * every click because each click can show a new dialog.
 */
package com.galtavan.chainbeesmarthome.activity;

import static com.galtavan.chainbeesmarthome.Jobs.call;
import static com.galtavan.chainbeesmarthome.Jobs.house;
import static com.galtavan.chainbeesmarthome.Jobs.nextScreen;
import static com.galtavan.chainbeesmarthome.Jobs.open;
import static com.galtavan.chainbeesmarthome.Jobs.settle;
import static com.galtavan.chainbeesmarthome.Jobs.signIn;
import static com.galtavan.chainbeesmarthome.Jobs.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galtavan.chainbeesmarthome.R;
import com.galtavan.chainbeesmarthome.SmartHomeApp;
import com.galtavan.chainbeesmarthome.http.SmartHomeApi;
import com.galtavan.chainbeesmarthome.model.House;
import com.galtavan.chainbeesmarthome.model.User;
import com.galtavan.chainbeesmarthome.storage.UserDao;
import com.galtavan.chainbeesmarthome.stub.ApiServer;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The family list, family editor and add-member screens, driven as a user would, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FamilyJobsTest {

    /**
     * Robolectric tracks the most recently shown dialog, so calling this after each click returns
     * the dialog that click opened; keeping an earlier reference would point at a dialog that is
     * already gone.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Reads the title of row `i` in the family container; rows are child views of the layout, not
     * adapter items.
     */
    private static String rowName(ViewGroup rows, int i) {
        return ((TextView) rows.getChildAt(i).findViewById(R.id.top_house_title)).getText().toString();
    }

    @Test
    public void allFamiliesListedOneAddedMadeCurrentOneDeleted() {
        signIn("13800000001", "secret1");
        House home = house("Home");
        // The list screen builds its rows from `houses`, so it is set before `open`; wrapping it
        // in an `ArrayList` keeps it mutable for later adds and removals.
        SmartHomeApp.getInstance().houses = new ArrayList<>(java.util.List.of(home));
        MyAllFamilyActivity screen = open(MyAllFamilyActivity.class, null);
        ViewGroup rows = screen.findViewById(R.id.layout_family);
        assertEquals(1, rows.getChildCount());
        assertEquals("Home", rowName(rows, 0));

        // The top-right control opens the name dialog, and confirming it creates a family on the
        // server.
        screen.findViewById(R.id.txt_top_right).performClick();
        ((EditText) dialog().findViewById(R.id.layout_rename_dialog_editText)).setText("Cottage");
        dialog().findViewById(R.id.layout_rename_dialog_ok_button).performClick();
        // The new row is appended once the reply arrives, so "Cottage" lands at index 1, after
        // "Home".
        settle(() -> rows.getChildCount() == 2);
        assertEquals("Cottage", rowName(rows, 1));
        assertEquals(2, ApiServer.families.size());
        // Adding a family leaves the current house unchanged.
        assertEquals("Home", SmartHomeApp.getInstance().currentHouse.getName());

        // The icon on a row opens the delete confirmation for that family; index 1 is "Cottage".
        rows.getChildAt(1).findViewById(R.id.top_house_icon).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        settle(() -> ApiServer.families.size() == 1);
        settle(() -> "Done".equals(toast()));
        // A successful delete ends by starting `LoginActivity` with "nologin" set to true.
        Intent login = nextScreen();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("nologin", false));
        // Only "Home" remains, which shows it was the second family that was removed.
        assertEquals("Home", ApiServer.families.values().iterator().next().getString("name"));
    }

    /** The owner with a second account as a plain member of the house. */
    private static House homeWithMember() {
        signIn("13800000001", "secret1");
        House home = house("Home");
        ApiServer.addAccount("13800000002", "pw");
        call(cb -> SmartHomeApi.addAccountToFamily(home.getId(), "13800000002", "USER", cb));
        return home;
    }

    /**
     * The editor reads the house from the "house" extra, so the `House` object travels in the
     * intent.
     */
    private static EditMyFamilyActivity editor(House house) {
        Intent intent = new Intent();
        intent.putExtra("house", house);
        return open(EditMyFamilyActivity.class, intent);
    }

    /**
     * `populateItems` lays out the list first, and `getView` with a null convertView then builds a
     * new row view for position `i`.
     */
    private static View row(ListView list, int i) {
        shadowOf(list).populateItems();
        return list.getAdapter().getView(i, null, list);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Calls the long-click listener directly, passing the built row together with `i` as both
     * position and id.
     */
    private static void longPress(ListView list, int i) {
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, i), i, i);
    }

    @Test
    public void editFamilyRoomsAddedRenamedDeleted() {
        House home = homeWithMember();
        EditMyFamilyActivity screen = editor(home);
        ListView rooms = screen.findViewById(R.id.roomlist);

        // Adding and renaming a room use the same dialog ids, `edt_content` and `txt_ok`.
        screen.findViewById(R.id.add_room).performClick();
        ((EditText) dialog().findViewById(R.id.edt_content)).setText("Kitchen");
        dialog().findViewById(R.id.txt_ok).performClick();
        settle(() -> rooms.getAdapter().getCount() == 1);
        assertEquals("Kitchen", text(row(rooms, 0), R.id.wigetName));

        // A long press on a room reopens that dialog to rename the room.
        longPress(rooms, 0);
        ((EditText) dialog().findViewById(R.id.edt_content)).setText("Dining room");
        dialog().findViewById(R.id.txt_ok).performClick();
        settle(() -> "Dining room".equals(text(row(rooms, 0), R.id.wigetName)));
        assertEquals("Dining room", ApiServer.rooms.values().iterator().next().getString("name"));

        // A plain item click asks for confirmation, and the dialog message is the room's name.
        shadowOf(rooms).performItemClick(0);
        assertEquals("Dining room", ((TextView) dialog().findViewById(R.id.message)).getText().toString());
        dialog().findViewById(R.id.confirm).performClick();
        settle(() -> rooms.getAdapter().getCount() == 0);
        assertTrue(ApiServer.rooms.isEmpty());
        assertEquals("Room deleted", toast());
    }

    @Test
    public void editFamilyMembersListedEditedRemoved() {
        House home = homeWithMember();
        EditMyFamilyActivity screen = editor(home);
        ListView members = screen.findViewById(R.id.list);
        settle(() -> members.getAdapter().getCount() == 2);
        assertEquals("13800000002", text(row(members, 1), R.id.account_mobile_view));
        // The role "USER" is shown in the list as "User".
        assertEquals("User", text(row(members, 1), R.id.account_role_view));

        // A long press on a member starts `AddUserActivity` prefilled with that member's number.
        longPress(members, 1);
        AddUserActivity edit = open(AddUserActivity.class, nextScreen());
        assertEquals("13800000002", ((TextView) edit.findViewById(R.id.mobile_edit)).getText().toString());
        edit.findViewById(R.id.role_edit).performClick();
        // The role control opens a popup; `option_two_text` selects "MANAGER", which the list
        // later shows as "Manager".
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.option_two_text).performClick();
        edit.findViewById(R.id.submit_btn).performClick();
        settle(() -> "MANAGER".equals(ApiServer.members.get(1).getString("role")));
        settle(() -> edit.isFinishing());
        // Submitting closes both the edit screen and the editor, and a fresh editor is started,
        // which is why `again` is opened from `nextScreen()`.
        assertTrue(screen.isFinishing());
        EditMyFamilyActivity again = open(EditMyFamilyActivity.class, nextScreen());
        ListView list = again.findViewById(R.id.list);
        settle(() -> list.getAdapter().getCount() == 2);
        assertEquals("Manager", text(row(list, 1), R.id.account_role_view));

        shadowOf(list).performItemClick(1);
        assertEquals("Remove 13800000002 from this family?", ((TextView) dialog().findViewById(R.id.message)).getText().toString());
        dialog().findViewById(R.id.confirm).performClick();
        // The row disappears before the server replies, so the adapter count drops to 1 at once,
        // while the server count is checked through `settle`.
        assertEquals(1, list.getAdapter().getCount());
        settle(() -> ApiServer.members.size() == 1);
    }

    @Test
    public void editFamilyRenamedThenLeft() {
        House home = homeWithMember();
        // A second family is created so that, after leaving "Home", "Cottage" is left as
        // `houses.get(0)`.
        house("Cottage");
        EditMyFamilyActivity screen = editor(home);
        assertEquals("Home", ((EditText) screen.findViewById(R.id.fname)).getText().toString());
        ((EditText) screen.findViewById(R.id.fname)).setText(" Villa ");
        screen.findViewById(R.id.txt_top_right).performClick();
        settle(() -> "Family name saved".equals(toast()));
        assertEquals("Villa", ApiServer.families.get(home.getId()).getString("name"));

        // Leaving the family finishes the editor and opens the family list.
        screen.findViewById(R.id.leave).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        settle(() -> screen.isFinishing());
        assertEquals(1, ApiServer.families.size());
        assertEquals(MyAllFamilyActivity.class.getName(), nextScreen().getComponent().getClassName());
        assertEquals("Cottage", SmartHomeApp.getInstance().houses.get(0).getName());
    }

    @Test
    public void memberAddedByAccountAndRoleThenListed() {
        House home = homeWithMember();
        ApiServer.addAccount("13800000003", "pw");
        EditMyFamilyActivity screen = editor(home);
        screen.findViewById(R.id.add).performClick();
        AddUserActivity add = open(AddUserActivity.class, nextScreen());
        ((EditText) add.findViewById(R.id.mobile_edit)).setText("13800000003");
        add.findViewById(R.id.role_edit).performClick();
        // `option_three_text` selects the plain role, which is stored as "USER" and shown as
        // "User".
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.option_three_text).performClick();
        add.findViewById(R.id.submit_btn).performClick();
        settle(() -> add.isFinishing());
        assertEquals("Member added", toast());
        EditMyFamilyActivity again = open(EditMyFamilyActivity.class, nextScreen());
        ListView list = again.findViewById(R.id.list);
        settle(() -> list.getAdapter().getCount() == 3);
        // The new member is appended after the two existing ones, at index 2.
        assertEquals("13800000003", text(row(list, 2), R.id.account_mobile_view));
        assertEquals("User", text(row(list, 2), R.id.account_role_view));
    }

    @Test
    public void familyListEmptyNameCancelAndRefusedDelete() {
        signIn("13800000001", "secret1");
        // With `houses` null the list screen shows no rows instead of failing.
        SmartHomeApp.getInstance().houses = null;
        MyAllFamilyActivity empty = open(MyAllFamilyActivity.class, null);
        assertEquals(0, ((ViewGroup) empty.findViewById(R.id.layout_family)).getChildCount());
        empty.findViewById(R.id.txt_top_right).performClick();
        // An empty name only shows a toast, and the dialog stays open until it is cancelled.
        dialog().findViewById(R.id.layout_rename_dialog_ok_button).performClick();
        assertEquals("Please enter a name", toast());
        assertTrue(dialog().isShowing());
        dialog().findViewById(R.id.layout_rename_dialog_cancel_button).performClick();
        assertFalse(dialog().isShowing());

        House home = house("Home");
        SmartHomeApp.getInstance().houses = new ArrayList<>(java.util.List.of(home));
        MyAllFamilyActivity screen = open(MyAllFamilyActivity.class, null);
        ViewGroup rows = screen.findViewById(R.id.layout_family);
        rows.getChildAt(0).findViewById(R.id.top_house_icon).performClick();
        // Cancelling the delete confirmation leaves the server records untouched.
        dialog().findViewById(R.id.cancel).performClick();
        assertFalse(dialog().isShowing());
        assertEquals(1, ApiServer.families.size());

        // With the family gone from the server, the delete fails: the toast carries the server's
        // message, no next screen starts, and the local `houses` list keeps its entry.
        ApiServer.families.clear();   // deleted meanwhile elsewhere: the server refuses
        rows.getChildAt(0).findViewById(R.id.top_house_icon).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        settle(() -> "No such family".equals(toast()));
        assertEquals(null, nextScreen());
        assertEquals(1, SmartHomeApp.getInstance().houses.size());
    }

    @Test
    public void editFamilyEmptyNamesCancelledDeletesAndRefusals() {
        House home = homeWithMember();
        call(cb -> SmartHomeApi.addRoom("Kitchen", home.getId(), cb));
        EditMyFamilyActivity screen = editor(home);
        ListView members = screen.findViewById(R.id.list);
        ListView rooms = screen.findViewById(R.id.roomlist);
        settle(() -> members.getAdapter().getCount() == 2 && rooms.getAdapter().getCount() == 1);

        ((EditText) screen.findViewById(R.id.fname)).setText("   ");
        screen.findViewById(R.id.txt_top_right).performClick();
        settle(() -> "Family name cannot be empty".equals(toast()));
        screen.findViewById(R.id.add_room).performClick();
        dialog().findViewById(R.id.txt_ok).performClick();
        assertEquals("Room name cannot be empty", toast());
        dialog().findViewById(R.id.txt_cancel).performClick();

        shadowOf(members).performItemClick(1);
        dialog().findViewById(R.id.cancel).performClick();
        // The action control on a room row shows its dialog only after `settle`, so `dialog()` is
        // read after that.
        row(rooms, 0).findViewById(R.id.wigetAction).performClick();
        settle();
        dialog().findViewById(R.id.cancel).performClick();
        shadowOf(rooms).performItemClick(0);
        dialog().findViewById(R.id.cancel).performClick();
        // Every cancel path is taken here, and the asserts below confirm that the server and both
        // adapters still hold what they started with.
        settle();
        assertEquals("Home", ApiServer.families.get(home.getId()).getString("name"));
        assertEquals(2, ApiServer.members.size());
        assertEquals(1, ApiServer.rooms.size());
        assertEquals(2, members.getAdapter().getCount());
        assertEquals(1, rooms.getAdapter().getCount());

        // the plain member may not remove the owner: the server refuses and says why
        UserDao.saveUser("13800000002", "pw", User.AUTO_LOGIN, ApiServer.account("13800000002").getString("token"));
        SmartHomeApp.getInstance().setCurrentUser(UserDao.getLastUser());
        EditMyFamilyActivity asMember = editor(home);
        ListView list = asMember.findViewById(R.id.list);
        settle(() -> list.getAdapter().getCount() == 2);
        // Row 0 is the owner, whom a plain member is not allowed to remove.
        shadowOf(list).performItemClick(0);
        dialog().findViewById(R.id.confirm).performClick();
        settle(() -> "Only the creator or a manager can do this".equals(toast()));
        assertEquals(2, ApiServer.members.size());

        ApiServer.families.clear();   // gone meanwhile: leaving is refused, the progress closes, the screen stays
        asMember.findViewById(R.id.leave).performClick();
        dialog().findViewById(R.id.confirm).performClick();
        // When leaving fails, the progress dialog is closed and the screen does not finish.
        settle(() -> dialog() instanceof android.app.ProgressDialog && !dialog().isShowing());
        assertFalse(asMember.isFinishing());
    }

    @Test
    public void addMemberEmptyOrUnknownAndRoleKeptOnEdit() {
        House home = homeWithMember();
        Intent intent = new Intent();
        intent.putExtra("house", home);
        AddUserActivity add = open(AddUserActivity.class, intent);
        EditText mobile = add.findViewById(R.id.mobile_edit);
        // Submitting with neither a number nor a role shows a single combined message.
        add.findViewById(R.id.submit_btn).performClick();
        settle(() -> "Please enter a mobile number and choose a role".equals(toast()));
        add.findViewById(R.id.role_edit).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.option_three_text).performClick();
        mobile.setText("13900000000");
        add.findViewById(R.id.submit_btn).performClick();
        // An unknown number leaves the screen open and `members` unchanged.
        settle(() -> "This phone number is not registered".equals(toast()));
        assertFalse(add.isFinishing());
        assertEquals(2, ApiServer.members.size());

        EditMyFamilyActivity screen = editor(home);
        ListView members = screen.findViewById(R.id.list);
        settle(() -> members.getAdapter().getCount() == 2);
        longPress(members, 1);
        AddUserActivity edit = open(AddUserActivity.class, nextScreen());
        // When editing, the role control shows "Member" for "USER", and submitting without a
        // change keeps the stored role as "USER".
        assertEquals("Member", ((TextView) edit.findViewById(R.id.role_edit)).getText().toString());
        edit.findViewById(R.id.submit_btn).performClick();
        settle(() -> edit.isFinishing());
        assertEquals("USER", ApiServer.members.get(1).getString("role"));
    }
}
