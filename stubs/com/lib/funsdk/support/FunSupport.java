/*
 * Stand-in for the XM camera SDK's FunSupport (the SDK talks to real cameras, which can't be had here).
 */
package com.lib.funsdk.support;

import android.content.Context;

public class FunSupport {
    private static final FunSupport INSTANCE = new FunSupport();
    private Context context;

    public static FunSupport getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void term() {
    }
}
