package com.sms.bestmessages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.sms.bestmessages.activity.HomeActivity;

import org.junit.Test;

public class SmilesTest extends AppTest {

    @Test
    public void tappingASmileySharesItsImage() {
        HomeActivity home = home();
        ListView list = (ListView) ((ViewGroup) page(home, 3).getView()).getChildAt(0);
        assertEquals(3, list.getAdapter().getCount());
        assertNotNull(((ImageView) row(list, 0).findViewById(R.id.image)).getDrawable());

        row(list, 1).findViewById(R.id.root).performClick();
        idle();
        Intent shared = chosen();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("image/*", shared.getType());
        Uri image = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared Uri must be an external MediaStore image entry, so the smiley is put into the
        // media store before it is sent.
        assertTrue(image.toString().startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/"));
    }
}
