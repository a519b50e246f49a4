package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;

/**
 * Applies the switch result on the UI thread: the new state on success, the opposite of the
 * requested state on failure.
 */
final class SwitchCommandCallback implements
        ResultCallback {


    final DevinceFragment fragment;
    private final SwitchButton button;
    private final boolean on;

    SwitchCommandCallback(DevinceFragment devincefragment, SwitchButton switchbutton, boolean flag) {
        fragment = devincefragment;
        button = switchbutton;
        on = flag;
    }

    @Override
    public final void onResult(HttpResult httpresult) {
        fragment.dismissLoading();
        if (httpresult.resultCode == 9999) {
            fragment.getActivity().runOnUiThread(new SwitchOnRunnable(this, button, on));
            return;
        } else {
            fragment.getActivity().runOnUiThread(new SwitchOffRunnable(this, button, on));
            return;
        }
    }
}
