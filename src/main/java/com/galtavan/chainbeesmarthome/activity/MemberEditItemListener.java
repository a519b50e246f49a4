/*
 * Opens AddUserActivity in edit mode for a tapped member, passing that member's account, the
 * current house and the type string "edit" as extras.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class MemberEditItemListener implements AdapterView.OnItemClickListener {
    final EditMyFamilyActivity activity;

    MemberEditItemListener(EditMyFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, AddUserActivity.class);
        // The tapped position indexes the member adapter, so the list and the adapter must share
        // the same order.
        intent.putExtra("account", activity.memberAdapter.getAccount(position));
        intent.putExtra("house", activity.house);
        intent.putExtra("type", "edit");
        activity.startActivity(intent);
    }
}
