/*
 * Checks HomeActivity's action bar, its four tabs, the four-page ViewPager that must stay in step
 * with them both ways, the hints on empty pages and the compose dialog opened from the options
 * menu. Every test starts from a fresh home(). Pages are read through page(home, index), where
 * index 1 is favourites and index 2 the user's own messages.
 */
package com.sms.bestmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.ads.AdView;
import com.sms.bestmessages.activity.HomeActivity;
import com.sms.bestmessages.compose.SettingsFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

    @Test
    public void tabsAndPagesFollowEachOther() {
        HomeActivity home = home();
        ActionBar bar = home.getActionBar();
        assertEquals(home.getString(R.string.actionbar_title), bar.getTitle());
        assertEquals(home.getString(R.string.actiobar_subtitle), bar.getSubtitle());
        // Tab texts are trimmed before comparing, so padding around a label does not fail the
        // check.
        String[] labels = { "CATEGORIES", "FAVOURITES", "MESSAGES", "SMILES" };
        assertEquals(labels.length, bar.getTabCount());
        for (int i = 0; i < labels.length; i++) {
            assertEquals(labels[i], bar.getTabAt(i).getText().toString().trim());
        }
        ViewPager pager = (ViewPager) home.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());

        // Tab to page: selecting the third tab must move the pager to item 2. Page to tab: once
        // page(home, 3) has reached the fourth page, the selected tab must follow it to index 3.
        // That page is labelled SMILES but holds a SettingsFragment.
        bar.selectTab(bar.getTabAt(2));
        assertEquals(2, pager.getCurrentItem());
        assertTrue(page(home, 3) instanceof SettingsFragment);
        assertEquals(3, bar.getSelectedNavigationIndex());
        assertTrue(((ViewGroup) home.findViewById(R.id.adsContainerInPostView2)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void emptyFavouritesAndMessagesPagesShowTheirHint() {
        HomeActivity home = home();
        // On a fresh database both pages have nothing to list, so each shows its hint.
        assertEquals(View.VISIBLE, page(home, 1).getView().findViewById(R.id.hint).getVisibility());
        assertEquals(View.VISIBLE, page(home, 2).getView().findViewById(R.id.hint).getVisibility());
    }

    @Test
    public void composeSavesToMyMessagesAndTheMessagesPageReloads() {
        HomeActivity home = home();
        // The list is taken before composing, so the count of 1 below proves that this same
        // on-screen page got a new adapter.
        ListView messages = list(page(home, 2));
        compose(home, "See you at eight");

        assertEquals("Inserted successfully", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog().isShowing());
        assertEquals(1, messages.getAdapter().getCount());
        assertEquals("See you at eight", text(messages, 0));
    }

    @Test
    public void composeRefusesABlankMessage() {
        HomeActivity home = home();
        ListView messages = list(page(home, 2));
        // Three spaces are refused just like empty text. The empty page keeps a null adapter
        // rather than an empty one.
        compose(home, "   ");

        assertEquals("Please enter a valid message", ShadowToast.getTextOfLatestToast());
        assertNull(messages.getAdapter());
    }

    @Test
    public void composeSharesToWhatsAppOrCancels() {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_compose);
        ((TextView) dialog().findViewById(R.id.editText1)).setText("Call me");
        assertSharesToWhatsApp("Call me");

        shadowOf(home).clickMenuItem(R.id.action_compose);
        // The dialog is held in a local so that the cancelled dialog is the one checked.
        Dialog dialog = dialog();
        click(dialog, R.id.btn_cancel);
        assertFalse(dialog.isShowing());
    }
}
