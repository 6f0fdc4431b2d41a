/*
 * Checks the user's own messages page (page 2 of HomeActivity), loaded with three messages: order,
 * tap to open, search, share, delete, long-press editing and the MyMessagesDetailActivity pager.
 * On this page a row's fav_icon deletes the message, while in the pager it stars the message as a
 * favourite. Both the list and getMyMessages run newest first, so index 0 is "Third note" and
 * index 2 is "First note".
 */
package com.sms.bestmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sms.bestmessages.activity.MyMessagesDetailActivity;
import com.sms.bestmessages.model.FavouriteMessage;
import com.sms.bestmessages.model.Post;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class MessagesTest extends AppTest {

    private Fragment page;
    private ListView list;

    @Before
    public void openThePage() {
        // The messages are inserted before the page opens, so its first load lists all three.
        appDatabase().insertMyMessage("First note", "1000");
        appDatabase().insertMyMessage("Second note", "2000");
        appDatabase().insertMyMessage("Third note", "3000");
        page = page(home(), 2);
        list = list(page);
    }

    private static String myMessage(int index) {
        return ((Post) appDatabase().getMyMessages().get(index)).getTimeStamp();
    }

    @Test
    public void showsTheTextsNewestFirstAndOpensTheOneTapped() {
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("Third note", text(list, 0));
        assertEquals("First note", text(list, 2));

        shadowOf(list).performItemClick(1);
        Intent open = nextStarted();
        assertEquals(MyMessagesDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Second note", open.getStringExtra("Message"));
    }

    @Test
    public void searchShareAndDeleteActOnTheChosenRow() {
        // The upper-case query still matches "First note", so the search ignores case.
        type(page.getView(), R.id.searchBox, "FIRST");
        assertEquals(1, list.getAdapter().getCount());
        row(list, 0).findViewById(R.id.share_icon).performClick();
        assertEquals("First note", chosen().getStringExtra(Intent.EXTRA_TEXT));

        // Clearing the search brings back all three rows. Deleting row 1 of Third, Second, First
        // removes "Second note", so the database and the list both read Third, First.
        type(page.getView(), R.id.searchBox, "");
        row(list, 1).findViewById(R.id.fav_icon).performClick();
        idle();
        assertEquals(2, appDatabase().getMyMessages().size());
        assertEquals("First note", myMessage(1));
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("First note", text(list, 1));
    }

    @Test
    public void deletingTheLastMessagesEmptiesThePage() {
        // Each press targets row 0 with idle() between presses, because each delete reloads the
        // list and the next press must hit the new first row.
        for (int i = 0; i < 3; i++) {
            row(list, 0).findViewById(R.id.fav_icon).performClick();
            idle();
        }
        assertEquals(0, appDatabase().getMyMessages().size());
        // With nothing left, the page sets no adapter at all instead of an empty one.
        assertNull(list.getAdapter());
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.hint).getVisibility());
    }

    private Dialog longPress(int position) {
        // The listener is called directly with a null view and the position as id, so it has to
        // find the message by position alone.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, position);
        return dialog();
    }

    @Test
    public void longPressEditsTheMessageAndThePageReloads() {
        Dialog dialog = longPress(1);
        TextView text = (TextView) dialog.findViewById(R.id.editText1);
        assertEquals("Second note", text.getText().toString());
        text.setText("Second note, edited");
        click(dialog, R.id.btn_save);

        assertFalse(dialog.isShowing());
        // The edited text keeps index 1 in both the database and the list, so an edit does not
        // move a message.
        assertEquals("Second note, edited", myMessage(1));
        assertEquals("Second note, edited", text(list, 1));
    }

    @Test
    public void longPressRefusesABlankTextSharesToWhatsAppAndCancels() {
        Dialog dialog = longPress(0);
        ((TextView) dialog.findViewById(R.id.editText1)).setText("");
        click(dialog, R.id.btn_save);
        assertEquals("Please enter a valid message", ShadowToast.getTextOfLatestToast());
        assertEquals("Third note", myMessage(0));

        // The dialog for position 2 holds "First note", and that is the text sent to WhatsApp.
        longPress(2);
        assertSharesToWhatsApp("First note");

        dialog = longPress(0);
        click(dialog, R.id.btn_cancel);
        assertFalse(dialog.isShowing());
    }

    private MyMessagesDetailActivity pagerAt(int position) {
        shadowOf(list).performItemClick(position);
        return start(MyMessagesDetailActivity.class, nextStarted());
    }

    @Test
    public void thePagerOpensAtTheTappedMessageAndSharesAndCopiesIt() {
        MyMessagesDetailActivity screen = pagerAt(1);
        assertEquals("My Messages", ((TextView) screen.findViewById(R.id.messageCategory)).getText().toString());
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("2/3", ((TextView) screen.findViewById(R.id.count)).getText().toString());

        assertSharesAndCopies(screen, "Second note");
    }

    @Test
    public void thePagersStarSavesTheMessageInViewAsAFavouriteAndStarOffRemovesIt() {
        MyMessagesDetailActivity screen = pagerAt(1);
        screen.findViewById(R.id.fav_icon).performClick();
        idle();
        assertEquals("Post added Successfully", ShadowToast.getTextOfLatestToast());
        ArrayList favourites = appDatabase().getFavourites();
        assertEquals(1, favourites.size());
        assertEquals("Second note", ((FavouriteMessage) favourites.get(0)).getMessage());
        // The favourite is filed under "My Composed Messages", although this pager's header reads
        // "My Messages".
        assertEquals("My Composed Messages", ((FavouriteMessage) favourites.get(0)).getMessageCategory());

        screen.findViewById(R.id.fav_icon).performClick();
        idle();
        assertEquals("Post Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(0, appDatabase().getFavourites().size());
    }

    @Test
    public void swipingToABuiltPageClearsTheStar() {
        MyMessagesDetailActivity screen = pagerAt(1);
        // From item 1, item 0 is already built. The second press must add "Third note", the newest
        // message, instead of deleting.
        starSwipeAndStar(screen, 0);
        assertEquals("Post added Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Third note", ((FavouriteMessage) appDatabase().getFavourites().get(0)).getMessage());
    }

    @Test
    public void composeInThePagerSavesAndThePageReloads() {
        MyMessagesDetailActivity screen = pagerAt(0);
        compose(screen, "Fourth note");
        assertEquals("Inserted successfully", ShadowToast.getTextOfLatestToast());
        // The home page behind the pager still holds list, so a compose in the pager must reload
        // it from three rows to four.
        assertEquals(4, list.getAdapter().getCount());
    }
}
