/*
 * Checks the FAVOURITES page, index 1 of the home pager, and FavouriteDetailActivity against three
 * favourites saved straight into the app database before home starts. Their timestamps 1000, 2000
 * and 3000 fix the newest-first order, so New one is row 0 and Old one is row 2. The tests cover
 * tap extras, star removal and the reload that follows, row recycling, search surviving
 * recreation, reload on resume, and the detail pager's position, counter, label, share, copy, star
 * and compose.
 */
package com.sms.bestmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sms.bestmessages.activity.FavouriteDetailActivity;
import com.sms.bestmessages.activity.HomeActivity;
import com.sms.bestmessages.model.FavouriteMessage;
import com.sms.bestmessages.model.Post;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class FavouritesTest extends AppTest {

    /**
     * The controller is kept so that tests can recreate home, or pause and resume it.
     */
    private ActivityController<HomeActivity> home;
    private Fragment page;
    private ListView list;

    /**
     * Writes straight to the database without any screen, so favourites can appear the way another
     * screen's save would leave them.
     */
    private static void save(String message, String categoryId, String timeStamp) {
        FavouriteMessage favourite = new FavouriteMessage();
        favourite.setMessage(message);
        favourite.setCategoryId(categoryId);
        favourite.setTimeStamp(timeStamp);
        appDatabase().insertFavourite(favourite);
    }

    @Before
    public void openThePage() {
        save("Old one", "1", "1000");
        save("Middle one", "3", "2000");
        save("New one", "3", "3000");
        // The favourites are saved before setup, so the page's first onResume already reads all
        // three.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        page = page(home.get(), 1);
        list = list(page);
    }

    @Test
    public void newestFirstAndTappingOpensTheFavouritePagerAtIt() {
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("New one", text(list, 0));
        assertEquals("Old one", text(list, 2));

        // Position 1 is Middle one, which has category 3.
        shadowOf(list).performItemClick(1);
        Intent open = nextStarted();
        assertEquals(FavouriteDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Middle one", open.getStringExtra("Message"));
        assertEquals("3", open.getStringExtra("CatId"));
    }

    @Test
    public void theStarDeletesTheFavouriteAndTheListReloads() {
        row(list, 0).findViewById(R.id.fav_icon).performClick();
        // The delete runs through a background task whose result is posted to the main looper, so
        // the list still shows three rows until idle.
        assertEquals(3, list.getAdapter().getCount());
        idle();
        assertEquals("Message Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(2, appDatabase().getFavourites().size());
        assertEquals(2, list.getAdapter().getCount());
        // After the reload Middle one is the newest remaining favourite, so it is row 0.
        assertEquals("Middle one", text(list, 0));
        // Both remaining names contain one, so the search keeps both rows, and the tap maps to the
        // reloaded list.
        type(page.getView(), R.id.searchBox, "one");
        assertEquals(2, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        assertEquals("Middle one", nextStarted().getStringExtra("Message"));
    }

    @Test
    public void aRecycledRowStartsWithItsStarOn() {
        View recycled = row(list, 0);
        ((ToggleButton) recycled.findViewById(R.id.fav_icon)).setChecked(true);
        // Binding position 1 into a row whose star was on must turn the star off and replace the
        // text, so a recycled view shows no stale state.
        list.getAdapter().getView(1, recycled, list);
        assertFalse(((ToggleButton) recycled.findViewById(R.id.fav_icon)).isChecked());
        assertEquals("Middle one", ((TextView) recycled.findViewById(R.id.job_text)).getText().toString());
    }

    @Test
    public void homeComesBackRecreatedWithTheSearchedFavourites() {
        // The typed text is restored with the recreated page, and show() applies it to the rebuilt
        // list.
        type(page.getView(), R.id.searchBox, "MIDDLE");
        // recreate builds a new activity, so page() must look up its fragment again by tag.
        home.recreate();
        idle();
        ListView again = list(page(home.get(), 1));
        assertEquals(1, again.getAdapter().getCount());
        assertEquals("Middle one", text(again, 0));
    }

    @Test
    public void shareAndSearchActOnTheRowsShown() {
        row(list, 2).findViewById(R.id.share_icon).performClick();
        assertEquals("Old one", chosen().getStringExtra(Intent.EXTRA_TEXT));
        type(page.getView(), R.id.searchBox, "MIDDLE");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Middle one", text(list, 0));
    }

    @Test
    public void favouritesSavedElsewhereShowWhenThePageComesBack() {
        // This favourite is saved while the page is open, and only a resume reloads the list,
        // which pause then resume triggers.
        save("Newest one", "2", "4000");
        home.pause().resume();
        idle();
        assertEquals(4, list.getAdapter().getCount());
        // Timestamp 4000 makes it the newest, so it is row 0.
        assertEquals("Newest one", text(list, 0));
    }

    private FavouriteDetailActivity pagerAt(int position) {
        shadowOf(list).performItemClick(position);
        // The tap's intent is used to start the detail screen, as the system would.
        return start(FavouriteDetailActivity.class, nextStarted());
    }

    @Test
    public void thePagerOpensAtTheTappedFavouriteAndSharesAndCopiesIt() {
        FavouriteDetailActivity screen = pagerAt(1);
        // Index 1 shows the pager opened at the tapped favourite, and the counter reads position
        // plus one over the total, 2/3.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals("2/3", ((TextView) screen.findViewById(R.id.count)).getText().toString());
        // Middle one has category id 3, and Birthday is that category's name.
        assertEquals("Birthday", ((TextView) screen.findViewById(R.id.messageCategory)).getText().toString());

        assertSharesAndCopies(screen, "Middle one");
    }

    @Test
    public void starOffInThePagerRemovesTheFavouriteInView() {
        FavouriteDetailActivity screen = pagerAt(2);
        // Position 2 is Old one; a single star tap deletes it.
        screen.findViewById(R.id.fav_icon).performClick();
        idle();
        assertEquals("Post Deleted Successfully", ShadowToast.getTextOfLatestToast());
        ArrayList favourites = appDatabase().getFavourites();
        assertEquals(2, favourites.size());
        // Newest first, New one and Middle one remain.
        assertEquals("Middle one", ((FavouriteMessage) favourites.get(1)).getMessage());

        // A second tap on the same page deletes nothing: the failure toast shows and the count
        // stays at two.
        screen.findViewById(R.id.fav_icon).performClick();
        idle();
        assertEquals("Exception in Deleting post", ShadowToast.getTextOfLatestToast());
        assertEquals(2, appDatabase().getFavourites().size());
    }

    @Test
    public void starOffInAPagerWithoutFavouritesRemovesNothing() {
        // Empties the favourites so that the pager starts with none.
        for (String timeStamp : new String[] { "1000", "2000", "3000" })
            appDatabase().deleteFavourite(timeStamp);
        // Started with no extras, since no row was tapped.
        FavouriteDetailActivity screen = start(FavouriteDetailActivity.class, null);
        screen.findViewById(R.id.fav_icon).performClick();
        screen.findViewById(R.id.fav_icon).performClick();
        // After two taps the last toast is the delete failure.
        idle();
        assertEquals("Exception in Deleting post", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void swipingToABuiltPageStarsItAgain() {
        FavouriteDetailActivity screen = pagerAt(1);
        // Page 1 is Middle one and page 2 is Old one; both are deleted, which leaves only New one.
        starSwipeAndStar(screen, 2);
        assertEquals("Post Deleted Successfully", ShadowToast.getTextOfLatestToast());
        ArrayList favourites = appDatabase().getFavourites();
        assertEquals(1, favourites.size());
        assertEquals("New one", ((FavouriteMessage) favourites.get(0)).getMessage());
    }

    @Test
    public void composeInThePagerSavesToMyMessages() {
        FavouriteDetailActivity screen = pagerAt(0);
        // Compose in the pager saves to my messages, not to the favourites.
        compose(screen, "Kept for later");
        assertEquals("Inserted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals("Kept for later", ((Post) appDatabase().getMyMessages().get(0)).getTimeStamp());
    }
}
