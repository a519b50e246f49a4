package com.galtavan.chainbeesmarthome.activity;

/**
 * Runnable posted from the settings load thread to show the update dialog on the UI thread.
 */
final class SettingRefreshTask
    implements Runnable
{

    SettingRefreshTask(SettingLoadThread loadThread)
    {
        thread = loadThread;
    }

    final SettingLoadThread thread;

    @Override
    public final void run()
    {
        thread.activity.showUpdateDialog();
    }
}
