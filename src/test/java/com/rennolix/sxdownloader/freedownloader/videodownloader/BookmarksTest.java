/*
 * Tests Downlode_App_Save_Act against a preferences file that holds two page keys and a "path"
 * entry. The data is written with commit so it is on disk before the activity is created. The list
 * shows 2 rows, not 3, so the "path" key is left out. Tapping a row starts the browser with that
 * key as its "URL" extra and finishes the list. Delete asks for confirmation first. No keeps all
 * three entries, while Yes leaves only "path", toasts "Deleted!" and finishes.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The bookmarks list and deleting it, beside a set download folder. */
@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    private final SharedPreferences bookmarks =
            RuntimeEnvironment.getApplication().getSharedPreferences("xmatevidedownloader", 0);
    private Downlode_App_Save_Act list;

    @Before
    public void openTwoBookmarks() {
        bookmarks.edit().putString("http://a.example/", "").putString("http://b.example/", "")
                .putString("path", "/sdcard/MyClips").commit();
        list = Robolectric.setupActivity(Downlode_App_Save_Act.class);
    }

    @Test
    public void tappingABookmarkOpensTheBrowserOnItAndCloses() {
        ListView urls = list.findViewById(R.id.reltive_lv);
        assertEquals(2, urls.getAdapter().getCount());
        // The row's text is read from the adapter rather than written literally, because the order
        // of preference keys is not fixed.
        String second = (String) urls.getAdapter().getItem(1);
        shadowOf(urls).performItemClick(1);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(Application_More_Video_Save_Screen.class.getName(), next.getComponent().getClassName());
        assertEquals(second, next.getStringExtra("URL"));
        assertTrue(list.isFinishing());
    }

    @Test
    public void deleteAsksOnceClearsTheBookmarksOnYesAndOnlyDismissesOnNo() {
        shadowOf(list).clickMenuItem(R.id.video_dewer_remove);
        // The first press of the delete item shows exactly one dialog and changes nothing yet.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling runs the dismissal that the button click posts to the main looper before the
        // assertions check it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(confirm.isShowing());
        // The count of 3 means both bookmarks and the "path" entry are still present.
        assertEquals(3, bookmarks.getAll().size());
        assertFalse(list.isFinishing());

        shadowOf(list).clickMenuItem(R.id.video_dewer_remove);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Collections.singleton("path"), bookmarks.getAll().keySet());
        assertEquals("Deleted!", ShadowToast.getTextOfLatestToast());
        assertTrue(list.isFinishing());
    }
}
