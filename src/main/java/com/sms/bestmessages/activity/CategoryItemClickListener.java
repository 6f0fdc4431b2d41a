package com.sms.bestmessages.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.sms.bestmessages.model.ContactInfo;

/**
 * Click listener implementation for the each item of the category list.
 *
 */

class CategoryItemClickListener implements AdapterView.OnItemClickListener {

    final SMSCategoryActivity activity;

    CategoryItemClickListener(SMSCategoryActivity smsCategoryActivity) {
        super();
        activity = smsCategoryActivity;
    }

    /**
     * position indexes activity.items, which is the same list given to the list adapter, so the
     * positions line up. The flag is sent as the string "false", not a boolean.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        Intent intent = new Intent(activity, MessageDetailActivity.class);
        intent.putExtra("isfromFavourite", "false");
        intent.putExtra("Message", ((ContactInfo) activity.items.get(position)).getEmail());
        intent.putExtra("CatId", ((ContactInfo) activity.items.get(position)).getName());
        intent.putExtra("Category", ((ContactInfo) activity.items.get(position)).getNumber());
        intent.putExtra("CategoryName", activity.categoryName);
        activity.startActivity(intent);
    }
}
