/*
 * Checks the CATEGORIES page, index 0 of the home pager, against the bundled database's four
 * categories. It covers the row text and the extras a tap sends, the row share icon, and search
 * narrowing together with the empty hint.
 */
package com.sms.bestmessages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.sms.bestmessages.activity.SMSCategoryActivity;

import org.junit.Before;
import org.junit.Test;

public class CategoriesPageTest extends AppTest {

    private Fragment page;
    private ListView list;

    @Before
    public void openThePage() {
        page = page(home(), 0);
        list = list(page);
    }

    @Test
    public void listsTheCategoriesAndOpensTheOneTapped() {
        // There are four categories: row 1 is Friendship with id 2, row 2 is Birthday, and Good
        // Morning has id 4.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("Friendship", text(list, 1));

        shadowOf(list).performItemClick(1);
        Intent open = nextStarted();
        assertEquals(SMSCategoryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("2", open.getStringExtra("CatId"));
        assertEquals("Friendship", open.getStringExtra("Category"));
    }

    @Test
    public void theShareIconSharesTheRowsText() {
        // The share icon shares the category's shown name, Birthday for row 2.
        row(list, 2).findViewById(R.id.share_icon).performClick();
        Intent shared = chosen();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("Birthday", shared.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void searchNarrowsTheRowsAndEmptyRestoresThem() {
        // The search ignores case, so MORN matches Good Morning.
        type(page.getView(), R.id.searchBox, "MORN");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Good Morning", text(list, 0));
        shadowOf(list).performItemClick(0);
        // Position 0 of the narrowed list maps to the matching category, id 4, not to the first
        // unfiltered row.
        assertEquals("4", nextStarted().getStringExtra("CatId"));

        type(page.getView(), R.id.searchBox, "none such");
        assertEquals(0, list.getAdapter().getCount());
        // With no rows left, the hint set as the empty view becomes visible.
        assertEquals(View.VISIBLE, page.getView().findViewById(R.id.hint).getVisibility());
        // Clearing the box brings back all four rows.
        type(page.getView(), R.id.searchBox, "");
        assertEquals(4, list.getAdapter().getCount());
    }
}
