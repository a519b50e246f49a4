package com.galtavan.chainbeesmarthome.activity;

import android.view.View;

import com.galtavan.chainbeesmarthome.model.House;

/**
 * Removes the family whose House is stored as the clicked view's tag.
 */
final class FamilyClickListener implements View.OnClickListener {
    final MyAllFamilyActivity activity;

    FamilyClickListener(MyAllFamilyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        House house = (House) view.getTag();
        MyAllFamilyActivity.deleteFamily(this.activity, house.getId());
    }
}
