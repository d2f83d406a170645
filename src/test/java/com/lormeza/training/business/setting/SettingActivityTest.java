/*
 * Tests SettingActivity's buttons: help and suggestion navigation, clearing the cache, going back,
 * and the update check. For the update check, the highest <version>.apk in BackendStub's folder
 * counts as the latest version. The update tests write apk files there and delete them after each
 * test. The download test also routes public storage paths through PhoneEnvironment, so the saved
 * apk lands under external storage.
 */
package com.lormeza.training.business.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.lormeza.training.R;
import com.lormeza.training.TestBackend;
import com.lormeza.training.business.web.H5Activity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Random;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    private final SettingActivity activity = Robolectric.setupActivity(SettingActivity.class);

    private Intent click(int id) {
        activity.findViewById(id).performClick();
        // Idling the main looper runs the work the click posted; the next started activity, or
        // null if none, shows where the click navigated.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void opensHelpAndSuggestion() {
        Intent help = click(R.id.use_help);
        assertEquals(H5Activity.class.getName(), help.getComponent().getClassName());
        assertEquals("http://edu.example:8091/#/my/applicationsettings/usehelp", help.getStringExtra("web_url"));
        assertEquals(SuggestActivity.class.getName(), click(R.id.suggest).getComponent().getClassName());
    }

    @Test
    public void clearCacheEmptiesCacheAndCloses() throws Exception {
        File cached = new File(activity.getCacheDir(), "page");
        assertTrue(cached.createNewFile());
        click(R.id.clear);
        assertEquals("缓存已清除", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertFalse(cached.exists());
    }

    /** A phone joins an absolute type under external storage; Robolectric resolves it to the host's root. */
    @Implements(Environment.class)
    public static class PhoneEnvironment extends ShadowEnvironment {
        @Implementation
        protected static File getExternalStoragePublicDirectory(String type) {
            // new File(parent, child) appends the type even when it starts with a slash, so
            // "/download/x.apk" stays under external storage; a null type keeps the default
            // behaviour.
            return type == null ? ShadowEnvironment.getExternalStoragePublicDirectory(null)
                    : new File(Environment.getExternalStorageDirectory(), type);
        }
    }

    private static void apk(String name, byte[] bytes) throws Exception {
        Files.write(new File(TestBackend.start(), name).toPath(), bytes);
    }

    @After
    public void deleteApks() throws Exception {
        // The server folder is shared for the whole run, so deleting the apks keeps one test's
        // versions from becoming the latest in the next test.
        for (File apk : TestBackend.start().listFiles((dir, name) -> name.endsWith(".apk"))) {
            apk.delete();
        }
    }

    @Test
    @Config(shadows = PhoneEnvironment.class)
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // A fixed seed gives the same 200000 bytes on every run, enough to compare the download
        // byte for byte.
        byte[] bytes = new byte[200000];
        new Random(7).nextBytes(bytes);
        apk("1.1.0.apk", bytes);
        Application app = RuntimeEnvironment.getApplication();
        // Initialises the utilcode helpers with the Application, which they need before use.
        Utils.init(app);
        // Registers 1000 total, free and available blocks for that folder, so a StatFs query there
        // reports free space.
        ShadowStatFs.registerStats(Environment.getExternalStoragePublicDirectory(""), 1000, 1000, 1000);
        // Granting both permissions up front skips the permission request that the last test
        // relies on.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(R.id.update);
        TestBackend.waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog.findViewById(R.id.circle_progress));
        // Robolectric records startService without running the service, so the test creates the
        // download service itself and delivers the start command.
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 0);
        // The test expects the finished download to start the installer with the apk MIME type and
        // to close the progress dialog.
        TestBackend.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertFalse(dialog.isShowing());
        // With PhoneEnvironment, this absolute type resolves to download/1.1.0.apk under external
        // storage.
        File local = Environment.getExternalStoragePublicDirectory("/download/1.1.0.apk");
        assertArrayEquals(bytes, Files.readAllBytes(local.toPath()));
    }

    @Test
    public void updateToastsWhenNoNewerVersionOrPermissionRefused() throws Exception {
        // Only 1.0.9 is on the server, so the expected toast says there is no update and names
        // version 1.0.9.
        apk("1.0.9.apk", new byte[1]);
        click(R.id.update);
        TestBackend.waitFor(() -> "没有更新，当前版本：1.0.9".equals(ShadowToast.getTextOfLatestToast()));
        // Once 1.0.10 is added, it must count as newer than 1.0.9, which needs a part-by-part
        // numeric order (10 > 9) rather than string order; with no permission granted, the app
        // requests it and toasts the refusal.
        apk("1.0.10.apk", new byte[1]);
        click(R.id.update);
        TestBackend.waitFor(() -> "请同意权限！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.WRITE_EXTERNAL_STORAGE));
    }

    @Test
    public void backCloses() {
        click(R.id.setting_back);
        assertTrue(activity.isFinishing());
    }
}
