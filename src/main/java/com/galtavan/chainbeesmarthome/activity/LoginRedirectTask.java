/*
 * Finishes the password-retrieval flow by calling the navigator's finishAll and then opening the
 * login screen.
 */
package com.galtavan.chainbeesmarthome.activity;

import android.content.Intent;

import com.galtavan.chainbeesmarthome.ui.ActivityNavigator;

final class LoginRedirectTask implements Runnable {
    LoginRedirectTask(RetrievePwdStepThreeCallback holder, String name){
        owner = holder;
        userName = name;
    }

    @Override
    public final void run(){
        ActivityNavigator.finishAll();
        Intent intent = new Intent(owner.activity, LoginActivity.class);
        // The user name travels under the extra key userName.
        intent.putExtra("userName", userName);
        owner.activity.startActivity(intent);
    }

    private final String userName;
    final RetrievePwdStepThreeCallback owner;
}
