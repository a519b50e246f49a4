/*
 * Finishes a switch command by closing the loading indicator and then setting the button on the UI
 * thread. A 9999 reply sets it to the requested state, and any other code sets it to the opposite.
 * No message is shown for other codes.
 */
package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.ui.SwitchButton;

final class SwitchCommandCallback implements
        ResultCallback {


    final DevinceFragment fragment;
    private final SwitchButton button;
    private final boolean on;

    SwitchCommandCallback(DevinceFragment devinceFragment, SwitchButton switchButton, boolean newState) {
        fragment = devinceFragment;
        button = switchButton;
        on = newState;
    }

    @Override
    public final void onResult(HttpResult httpResult) {
        fragment.dismissLoading();
        if (httpResult.resultCode == 9999) {
            fragment.getActivity().runOnUiThread(new SwitchApplyRunnable(this, button, on));
            return;
        } else {
            fragment.getActivity().runOnUiThread(new SwitchRevertRunnable(this, button, on));
            return;
        }
    }
}
