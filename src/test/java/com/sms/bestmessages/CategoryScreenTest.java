/*
 * Checks SMSCategoryActivity opened for a category id and name. It must show only that category's
 * messages in alternating row colours, or the hint when there are none. The tests cover share, tap
 * to open the detail pager, a star that adds and then removes a favourite, and a long-press dialog
 * that saves to my messages, refuses blank text, shares or cancels. Saved data is read back
 * through appDatabase().
 */
package com.sms.bestmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sms.bestmessages.activity.MessageDetailActivity;
import com.sms.bestmessages.activity.SMSCategoryActivity;
import com.sms.bestmessages.model.FavouriteMessage;
import com.sms.bestmessages.model.Post;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class CategoryScreenTest extends AppTest {

    /**
     * The bundled messages of category 3, Birthday, in the order the screen lists them.
     */
    static final String[] BIRTHDAY = {
            "Happy birthday! May this year bring you every good thing.",
            "Another year older, another year more wonderful. Happy birthday!",
            "Wishing you cake, laughter and a day as bright as you." };

    /**
     * The screen reads the CatId and Category extras, and the title check shows Category becomes
     * the action bar title.
     */
    static SMSCategoryActivity category(String catId, String name) {
        return start(SMSCategoryActivity.class, new Intent(RuntimeEnvironment.getApplication(), SMSCategoryActivity.class)
                .putExtra("CatId", catId).putExtra("Category", name));
    }

    static ListView list(SMSCategoryActivity screen) {
        return (ListView) screen.findViewById(R.id.list);
    }

    private static int background(View row) {
        // The row colour is read from the bg view's ColorDrawable, so the cast throws if that
        // background is another kind of drawable.
        return ((ColorDrawable) row.findViewById(R.id.bg).getBackground()).getColor();
    }

    @Test
    public void showsOnlyItsCategorysMessagesInAlternatingRows() {
        SMSCategoryActivity screen = category("3", "Birthday");
        ListView list = list(screen);
        assertEquals("Birthday", screen.getActionBar().getTitle());
        assertEquals(BIRTHDAY.length, list.getAdapter().getCount());
        for (int i = 0; i < BIRTHDAY.length; i++) {
            assertEquals(BIRTHDAY[i], ((TextView) row(list, i).findViewById(R.id.job_text)).getText().toString());
        }
        int white = screen.getResources().getColor(R.color.white);
        int grey = screen.getResources().getColor(R.color.light_grey);
        // Even positions are white and odd ones light grey: rows 0 and 2 are white and row 1 is
        // grey.
        assertEquals(white, background(row(list, 0)));
        assertEquals(grey, background(row(list, 1)));
        assertEquals(white, background(row(list, 2)));
        assertEquals(View.GONE, screen.findViewById(R.id.hint).getVisibility());
    }

    @Test
    public void aCategoryWithoutMessagesShowsTheHint() {
        // Id 99 matches no messages, so the screen leaves the list without an adapter and shows
        // the hint.
        SMSCategoryActivity screen = category("99", "Nothing");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.hint).getVisibility());
        assertNull(list(screen).getAdapter());
    }

    @Test
    public void shareSharesTheRowAndTappingOpensThePagerAtIt() {
        ListView list = list(category("3", "Birthday"));
        row(list, 1).findViewById(R.id.share_icon).performClick();
        assertEquals(BIRTHDAY[1], chosen().getStringExtra(Intent.EXTRA_TEXT));

        // Tapping position 2 sends that message and the category id, so the pager can open at it.
        shadowOf(list).performItemClick(2);
        Intent open = nextStarted();
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(BIRTHDAY[2], open.getStringExtra("Message"));
        assertEquals("3", open.getStringExtra("CatId"));
    }

    @Test
    public void theStarSavesAFavouriteAndASecondTapRemovesIt() {
        View star = row(list(category("3", "Birthday")), 1).findViewById(R.id.fav_icon);
        // Idle lets the background insert finish before the database is read.
        star.performClick();
        idle();
        ArrayList favourites = appDatabase().getFavourites();
        assertEquals(1, favourites.size());
        assertEquals(BIRTHDAY[1], ((FavouriteMessage) favourites.get(0)).getMessage());
        assertEquals("3", ((FavouriteMessage) favourites.get(0)).getCategoryId());

        // A second tap on the same star view removes the favourite and shows the deletion toast.
        star.performClick();
        idle();
        assertEquals("Message Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(appDatabase().getFavourites().isEmpty());
    }

    private static Dialog longPress(SMSCategoryActivity screen, int position) {
        ListView list = list(screen);
        // The listener is called directly with a null view, so it must work from the position
        // alone.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        return dialog();
    }

    @Test
    public void longPressPrefillsADialogWhoseSaveAddsToMyMessages() {
        Dialog dialog = longPress(category("3", "Birthday"), 0);
        TextView text = (TextView) dialog.findViewById(R.id.editText1);
        assertEquals(BIRTHDAY[0], text.getText().toString());
        // The edited text, not the prefilled one, is what gets saved.
        text.setText("Happy birthday, Sam!");
        click(dialog, R.id.btn_save);

        assertEquals("Inserted successfully", ShadowToast.getTextOfLatestToast());
        // A successful save also closes the dialog.
        assertFalse(dialog.isShowing());
        ArrayList mine = appDatabase().getMyMessages();
        assertEquals(1, mine.size());
        // The saved text comes back through getTimeStamp.
        assertEquals("Happy birthday, Sam!", ((Post) mine.get(0)).getTimeStamp());
    }

    @Test
    public void longPressRefusesABlankMessageSharesToWhatsAppAndCancels() {
        SMSCategoryActivity screen = category("3", "Birthday");
        Dialog dialog = longPress(screen, 0);
        ((TextView) dialog.findViewById(R.id.editText1)).setText(" ");
        // A single space counts as blank, so the save is refused and nothing is stored.
        click(dialog, R.id.btn_save);
        assertEquals("Please enter a valid message", ShadowToast.getTextOfLatestToast());
        assertTrue(appDatabase().getMyMessages().isEmpty());

        // Opening the dialog on row 2 makes it the latest dialog, so the inherited share helper
        // acts on BIRTHDAY[2].
        longPress(screen, 2);
        assertSharesToWhatsApp(BIRTHDAY[2]);

        dialog = longPress(screen, 1);
        // Cancel closes the dialog without saving.
        click(dialog, R.id.btn_cancel);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void composeSavesToMyMessages() {
        SMSCategoryActivity screen = category("3", "Birthday");
        // The compose menu item is available on the category screen as well.
        compose(screen, "Party at six");
        assertEquals("Inserted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Party at six", ((Post) appDatabase().getMyMessages().get(0)).getTimeStamp());
    }
}
