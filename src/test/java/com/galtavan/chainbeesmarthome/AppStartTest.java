/*
 * Checks that a first launch, with ApiServer emptied and no saved user, ends on LoginActivity once
 * AppStart.launch has turned the guide to its last page.
 */
package com.galtavan.chainbeesmarthome;

import static org.junit.Assert.assertEquals;

import com.galtavan.chainbeesmarthome.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstLaunchPassesTheGuideToTheLoginScreen() throws Exception {
        Jobs.freshServer();   // a first launch: no saved user left by another test
        assertEquals(LoginActivity.class, AppStart.launch().getClass());
    }
}
