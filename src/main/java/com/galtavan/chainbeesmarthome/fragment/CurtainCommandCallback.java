/*
 * Handles the reply to a curtain command. The loading indicator is closed first on every reply. On
 * result code 9999 the curtain widget is then moved to the requested position on the UI thread; on
 * any other code the reply data is shown as a message and the widget stays as it was.
 */
package com.galtavan.chainbeesmarthome.fragment;

import com.galtavan.chainbeesmarthome.http.HttpResult;
import com.galtavan.chainbeesmarthome.http.callback.ResultCallback;
import com.galtavan.chainbeesmarthome.ui.ThreeSwitchButtonCurtain;

final class CurtainCommandCallback implements
        ResultCallback {


    final DevinceFragment fragment;
    private final ThreeSwitchButtonCurtain curtain;
    private final int position;

    CurtainCommandCallback(DevinceFragment devinceFragment, ThreeSwitchButtonCurtain threeSwitchButtonCurtain, int index) {
        fragment = devinceFragment;
        curtain = threeSwitchButtonCurtain;
        position = index;
    }

    @Override
    public final void onResult(HttpResult httpResult) {
        fragment.dismissLoading();
        if (httpResult.resultCode == 9999) {
            fragment.getActivity().runOnUiThread(new CurtainCommandRunnable(this, curtain, position));
            return;
        } else {
            fragment.sendMessage(httpResult.data.toString());
            return;
        }
    }
}
