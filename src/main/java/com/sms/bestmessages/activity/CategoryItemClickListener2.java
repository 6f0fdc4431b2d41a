/*
 * Handles a tap on a category row: it reads the tapped Message's category, turns it back into a
 * category key through the activity's categoryMap, shows that key in a toast and opens
 * SMSCategoryActivity with the key as the CatId extra.
 */
package com.sms.bestmessages.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.sms.bestmessages.model.Message;

class CategoryItemClickListener2 implements AdapterView.OnItemClickListener {
    final MainActivity activity;

    CategoryItemClickListener2(MainActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        String category = ((Message) parent.getItemAtPosition(position)).getCategory();
        // CategoryLoadTask2 fills categoryMap, keying each entry by a category Message's text and
        // storing its category as the value.
        String catId = MainActivity.findKeyByValue(this.activity.categoryMap, category);
        Toast.makeText(this.activity, "CatId:" + catId, Toast.LENGTH_SHORT).show();
        Intent categoryDetailIntent = new Intent(this.activity, SMSCategoryActivity.class);
        categoryDetailIntent.putExtra("CatId", catId);
        this.activity.startActivity(categoryDetailIntent);
    }
}
