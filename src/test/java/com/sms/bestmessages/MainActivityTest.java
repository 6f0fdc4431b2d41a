/*
 * Checks MainActivity's category list: four categories load, a toast reports the count and the
 * hint stays hidden. Tapping a row opens SMSCategoryActivity for that category.
 */
package com.sms.bestmessages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.sms.bestmessages.activity.MainActivity;
import com.sms.bestmessages.activity.SMSCategoryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTest {

    @Test
    public void listsTheCategoriesAndOpensTheOneTapped() {
        MainActivity screen = start(MainActivity.class, null);
        ListView list = (ListView) screen.findViewById(R.id.list);
        assertEquals("List Size::4", ShadowToast.getTextOfLatestToast());
        assertEquals(4, list.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.hint).getVisibility());

        // The third row (position 2) must send category id "3", as a String extra named CatId.
        shadowOf(list).performItemClick(2);
        Intent open = nextStarted();
        assertEquals(SMSCategoryActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("3", open.getStringExtra("CatId"));
    }
}
