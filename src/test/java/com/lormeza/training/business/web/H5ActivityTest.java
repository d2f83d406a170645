/*
 * Checks which URL H5Activity loads and that the page's "android" bridge starts the settings and
 * login screens.
 */
package com.lormeza.training.business.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lormeza.training.business.login.LoginActivity;
import com.lormeza.training.business.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class H5ActivityTest {

    @Test
    public void loadsExtraUrlOrHomePage() {
        // Built without the web_url extra, so HOME_URL must load.
        H5Activity home = Robolectric.setupActivity(H5Activity.class);
        assertEquals("http://edu.example:8091/", shadowOf(home.webView).getLastLoadedUrl());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), H5Activity.class)
                .putExtra("web_url", "http://edu.example:8091/#/my");
        H5Activity page = Robolectric.buildActivity(H5Activity.class, intent).setup().get();
        assertEquals("http://edu.example:8091/#/my", shadowOf(page.webView).getLastLoadedUrl());
    }

    @Test
    public void pageOpensSettingsAndLogin() {
        H5Activity activity = Robolectric.setupActivity(H5Activity.class);
        // The shadow keeps each interface under the name it was added with, so this returns the
        // JsBridge instance the page would call.
        H5Activity.JsBridge bridge = (H5Activity.JsBridge) shadowOf(activity.webView).getJavascriptInterface("android");
        // Called directly on the test thread; each call's started activity is taken before the
        // next call, so the checks line up.
        bridge.openSetting();
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        bridge.openLogin();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
