/*
 * Checks MessageDetailActivity, the pager over one category's messages, opened the way a tap on
 * the Birthday category (id "3") opens it. It tests the "n/total" counter, the category label,
 * share and copy of the page in view, the favourite star, compose and both kinds of ad. Expected
 * texts come from CategoryScreenTest.BIRTHDAY, indexed like the pages.
 */
package com.sms.bestmessages;

import static com.sms.bestmessages.CategoryScreenTest.BIRTHDAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.AdView;
import com.sms.bestmessages.activity.MessageDetailActivity;
import com.sms.bestmessages.model.FavouriteMessage;
import com.sms.bestmessages.model.Post;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

public class MessagePagerTest extends AppTest {

    /** Opens the pager as the category screen does when its row is tapped. */
    private static MessageDetailActivity pagerAt(int position) {
        home();
        shadowOf(CategoryScreenTest.list(CategoryScreenTest.category("3", "Birthday"))).performItemClick(position);
        // The activity starts with the very intent the tap produced, so its extras are the ones
        // the category screen really sends.
        return start(MessageDetailActivity.class, nextStarted());
    }

    private static String text(MessageDetailActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void opensAtTheTappedMessageAndSharesAndCopiesThePageInView() {
        MessageDetailActivity screen = pagerAt(1);
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewPager);
        assertEquals(1, pager.getCurrentItem());
        // The counter is one-based: item 1 of three messages reads "2/3".
        assertEquals("2/3", text(screen, R.id.count));
        assertEquals("Birthday", text(screen, R.id.messageCategory));

        pager.setCurrentItem(2);
        // Runs the queued main-thread work, so the page change reaches the counter before it is
        // read.
        idle();
        assertEquals("3/3", text(screen, R.id.count));
        assertSharesAndCopies(screen, BIRTHDAY[2]);
    }

    @Test
    public void theStarSavesTheMessageInViewAndStarOffRemovesIt() {
        MessageDetailActivity screen = pagerAt(0);
        screen.findViewById(R.id.fav_icon).performClick();
        idle();
        assertEquals("Post added Successfully", ShadowToast.getTextOfLatestToast());
        ArrayList favourites = appDatabase().getFavourites();
        assertEquals(1, favourites.size());
        assertEquals(BIRTHDAY[0], ((FavouriteMessage) favourites.get(0)).getMessage());

        screen.findViewById(R.id.fav_icon).performClick();
        idle();
        assertEquals("Post Deleted Successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(appDatabase().getFavourites().isEmpty());
    }

    @Test
    public void swipingToABuiltPageClearsTheStar() {
        MessageDetailActivity screen = pagerAt(1);
        // Starting at item 1 means item 0 is already built. The second press must add again,
        // giving two favourites. If the star kept its on state across the swipe, the press would
        // delete instead and leave one.
        starSwipeAndStar(screen, 0);
        assertEquals("Post added Successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(2, appDatabase().getFavourites().size());
    }

    @Test
    public void composeInThePagerSavesToMyMessages() {
        MessageDetailActivity screen = pagerAt(0);
        compose(screen, "Cake at four");
        assertEquals("Inserted successfully", ShadowToast.getTextOfLatestToast());
        // The database started empty, so the first entry of getMyMessages is the text just
        // composed.
        assertEquals("Cake at four", ((Post) appDatabase().getMyMessages().get(0)).getTimeStamp());
    }

    @Test
    public void theBannerAndTheReceivedInterstitialShow() {
        MessageDetailActivity screen = pagerAt(0);
        assertTrue(((ViewGroup) screen.findViewById(R.id.adsContainerInPostView2)).getChildAt(0) instanceof AdView);
        // The interstitial appears as a Dialog titled "Ad", which is how InterstitialAd.show
        // presents it here. So the screen must call show once the ad is received.
        Dialog interstitial = dialog();
        assertTrue(interstitial.isShowing());
        assertEquals("Ad", shadowOf(interstitial).getTitle());
    }
}
