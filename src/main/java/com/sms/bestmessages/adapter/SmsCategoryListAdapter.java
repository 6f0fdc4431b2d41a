/*
 * Lists ContactInfo items for an SMS category. Each row shows the item's email text, alternates
 * grey and white backgrounds, and slides in. SmsToggleListener builds newItem and sets favourited.
 * SmsClickListener then starts SmsSaveTask, which inserts or deletes that item through the shared
 * database adapter. The fields favourited, newItem, lastInsertId and deleted carry state between
 * these helpers, so a save uses whatever the last toggle recorded.
 */
package com.sms.bestmessages.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sms.bestmessages.R;
import com.sms.bestmessages.common.Globals;
import com.sms.bestmessages.database.ContactsDbHelper;
import com.sms.bestmessages.database.DatabaseAdapter;
import com.sms.bestmessages.model.ContactInfo;
import com.sms.bestmessages.model.FavouriteMessage;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class SmsCategoryListAdapter extends ArrayAdapter implements CompoundButton.OnCheckedChangeListener {

    Context context;
    ArrayList items;
    /**
     * Set by SmsToggleListener; read by SmsClickListener for the toggle image and by SmsSaveTask
     * to choose insert or delete.
     */
    boolean favourited;
    private ContactsDbHelper helper;
    private SQLiteDatabase db;
    private String categoryId;
    DatabaseAdapter database;
    /**
     * Built by SmsToggleListener when a toggle is checked. SmsSaveTask inserts it, or deletes the
     * favourite with its timestamp.
     */
    FavouriteMessage newItem;
    boolean deleted;
    /**
     * Row id returned by insertFavourite. SmsSaveTask logs when it is 0 or below.
     */
    long lastInsertId;
    private int lastPosition;

    public SmsCategoryListAdapter(Context context, ArrayList items, ContactsDbHelper helper, String categoryId) {
        super(context, 0, items);
        this.context = context;
        this.items = items;
        this.helper = helper;
        this.categoryId = categoryId;
        // A writable database is opened from the helper as soon as the adapter is built.
        this.db = helper.getWritableDatabase();
        Log.d("Sam", "Database Test::"+db);
        database = new DatabaseAdapter(this.context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        SmsViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.sms_category_row, null);
            holder = new SmsViewHolder();

            holder.title = (TextView) view.findViewById(R.id.job_text);
            holder.image = (ImageView) view.findViewById(R.id.feed_image);
            holder.date = (TextView) view.findViewById(R.id.job_date);
            holder.shareIcon = (ImageView) view.findViewById(R.id.share_icon);
            holder.favouriteToggle = (ToggleButton) view.findViewById(R.id.fav_icon);
            holder.background = (LinearLayout) view.findViewById(R.id.bg);

            for(int i =0 ;i < items.size(); i++) {
                holder.favouriteToggle.setTag(i);
            }
            view.setTag(holder);
        } else {
            holder = (SmsViewHolder) view.getTag();
            // A recycled row's toggle is tagged with the item now bound to it.
            holder.favouriteToggle.setTag(items.get(position));
        }

        // Odd positions get light grey and even ones white, so rows 0, 1 and 2 show white, grey,
        // white. Both colors are set on every bind, so a recycled row never keeps its previous
        // color.
        if(position % 2 != 0) {
            holder.background.setBackgroundColor(context.getResources().getColor(R.color.light_grey));
        } else {
            holder.background.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        try {
            // When the shared cache exists, each category id and its values are written to the
            // debug log.
            if (Globals.cache != null) {

                Set<Map.Entry<String, ArrayList>> entrySet = Globals.cache.entrySet();

                for (Map.Entry<String, ArrayList> entry : entrySet) {
                    String key = entry.getKey();
                    ArrayList value = entry.getValue();
                    // Printing the key-value pairs
                    Log.d("SMSCategoryListAdapter", "CategoryID::" + key);
                    for (int i = 0; i < value.size(); i++) {
                        Log.d("SMSCategoryListAdapter", "CategoryID Values::" + value.get(i));
                    }

                }

                for (int i = 0; i < Globals.cache.size(); i++) {
                    ArrayList arrayList = (ArrayList) Globals.cache.get(i);
                    int favourited = (int) arrayList.get(i);
                }
            }

            // The row title is the item's email field, the same field SmsToggleListener saves as
            // the message text.
            holder.title.setText(((ContactInfo) items.get(position)).getEmail());

            // Rows at or after the last bound position slide up from 500 px below; earlier ones
            // slide down from 500 px above.
            view.setTranslationY( (lastPosition <= position) ? 500 : -500 );
            view.animate()
                    .setInterpolator(new DecelerateInterpolator(1.0f))
                    .translationY(0)
                    .setDuration(300)
                    .setListener(null);
            // Keep track of the last position we loaded
            lastPosition = position;

            // New listeners carry the current position, so a recycled row's toggle and share icon
            // act on the item now shown.
            holder.shareIcon.setOnClickListener(new SmsShareClickListener(this, position));
            holder.favouriteToggle.setOnCheckedChangeListener(new SmsToggleListener(this, position));
            holder.favouriteToggle.setOnClickListener(new SmsClickListener(this, position));

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return view;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

    }
}
