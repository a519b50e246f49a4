/*
 * Finishes the AddCateyeActivity held by its owning AddCateyeCallback; that callback posts this
 * runnable with runOnUiThread after a code-0 reply.
 */
package com.galtavan.chainbeesmarthome.activity;

final class FinishActivityRunnable implements Runnable {
    final AddCateyeCallback owner;

    FinishActivityRunnable(AddCateyeCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.activity.finish();
    }
}
