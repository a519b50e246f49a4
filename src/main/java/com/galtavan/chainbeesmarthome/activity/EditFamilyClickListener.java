/*
 * Opens EditMyFamilyActivity for the House stored as the clicked view's tag and passes it as the
 * "house" extra. The cast fails with ClassCastException if the tag is a non-null object other than
 * a House.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;
import android.view.View;

import com.galtavan.chainbeesmarthome.model.House;

final class EditFamilyClickListener implements View.OnClickListener {
    final MyAllFamilyActivity activity;

    EditFamilyClickListener(MyAllFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, EditMyFamilyActivity.class);
        intent.putExtra("house", (House) view.getTag());
        this.activity.startActivity(intent);
    }
}
