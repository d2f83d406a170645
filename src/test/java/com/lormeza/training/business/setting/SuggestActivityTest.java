/*
 * Tests SuggestActivity: the length counter, submit, and the picture round trip through
 * PickerLauncher. The round trip is run by hand, because Robolectric only records the activity
 * that was started.
 */
package com.lormeza.training.business.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;

import com.lormeza.training.TestBackend;
import com.lormeza.training.popup.PickerLauncher;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuggestActivityTest {

    private final SuggestActivity activity = Robolectric.setupActivity(SuggestActivity.class);

    @Test
    public void counterFollowsTextAndSubmitCloses() {
        activity.textContext.setText("你好, world");
        // The text has 9 chars (2 Chinese characters, a comma, a space and 5 letters), shown out
        // of 140.
        assertEquals("9/140", activity.number.getText().toString());
        activity.submit.performClick();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickedPictureIsShown() throws Exception {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera");
        dir.mkdirs();
        File picture = new File(dir, "photo.png");
        TestBackend.png(picture);
        // The txt file must be skipped and the png found inside the Camera subfolder, so the list
        // holds exactly one entry.
        new File(dir, "notes.txt").createNewFile();

        activity.imageAdd.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        PickerLauncher picker = Robolectric.buildActivity(PickerLauncher.class, request).setup().get();
        ListView list = picker.getListView();
        assertEquals(1, list.getCount());
        shadowOf(list).performItemClick(0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        // PickerLauncher uses REQUEST_CODE as text, "2001", as the extra's key.
        assertEquals(picture.getPath(), result.getStringExtra("2001"));

        assertNull(activity.imageAdd.getDrawable());
        // The result is handed back by hand, and the test waits for the drawable instead of
        // checking at once.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, result);
        TestBackend.waitFor(() -> activity.imageAdd.getDrawable() != null);
    }
}
