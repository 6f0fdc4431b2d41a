/*
 * Lists favourite messages: each row shows a message's text, slides in, and wires its share icon
 * and favourite toggle to helper classes in this package. Those helpers read and write this
 * adapter's package fields directly. FavouriteClickListener stores the tapped row in the static
 * selectedPosition and starts FavouriteTask. That task reads favourite, deleted and list back from
 * this adapter. filter rebuilds the shown rows from a copy taken at construction, matching message
 * text without regard to case.
 */
package com.sms.bestmessages.adapter;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sms.bestmessages.R;
import com.sms.bestmessages.database.ContactsDbHelper;
import com.sms.bestmessages.database.DatabaseAdapter;
import com.sms.bestmessages.compose.CategoriesFragment;
import com.sms.bestmessages.model.FavouriteMessage;

import java.util.ArrayList;
import java.util.Locale;

public class CategoryListAdapter extends ArrayAdapter {

    Context context;
    Activity activity;
    String shareText;
    ArrayList list;
    /**
     * Static, so every instance shares one list; each constructor replaces it. ShareClickListener
     * and FavouriteTask read rows from it by position.
     */
    static ArrayList categories;
    private ArrayList allCategories;
    /**
     * Static; FavouriteClickListener sets it just before starting FavouriteTask, which reads it in
     * the background.
     */
    static int selectedPosition;
    boolean deleted;
    /**
     * Written by FavouriteToggleListener. FavouriteTask deletes the selected row only while this
     * is false.
     */
    boolean favourite;
    DatabaseAdapter database;
    ContactsDbHelper helper;
    CategoryListAdapter refreshedAdapter;
    CategoriesFragment listener;
    private int lastPosition;

    public CategoryListAdapter(Activity context, ArrayList categories, ContactsDbHelper helper, CategoriesFragment listener) {
        super(context, R.layout.sms_category_row, categories);
        this.context = context;
        activity = context;
        this.categories = categories;
        this.listener =  listener;
        // Snapshot of the rows given at construction. filter refills from it because it clears
        // categories first.
        allCategories = new ArrayList();
        allCategories.addAll(categories);
        this.helper = helper;
        database = new DatabaseAdapter(this.context);
    }

    public void filter(String query) {
        query = query.toLowerCase(Locale.getDefault());
        // Clearing and refilling from allCategories matches each query against the full list, not
        // the previous result. For example, typing "ab" and then "a" brings back every row
        // containing "a".
        categories.clear();
        // An empty query restores every original row.
        if (query.length() == 0) {
            categories.addAll(allCategories);
        } else  {
            for (FavouriteMessage category : (ArrayList<FavouriteMessage>) allCategories) {
                if (category.getMessage().toLowerCase(Locale.getDefault()).contains(query))
                   categories.add(category);
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        FavouriteViewHolder holder;

        // A row is inflated and its views looked up only when there is no recycled view. The
        // holder in its tag saves the lookup next time.
        if (view == null) {
            view = inflater.inflate(R.layout.sms_category_row, null);
            holder = new FavouriteViewHolder();

            holder.title = (TextView) view.findViewById(R.id.job_text);
            holder.image = (ImageView) view.findViewById(R.id.feed_image);
            holder.date = (TextView) view.findViewById(R.id.job_date);
            holder.shareIcon = (ImageView) view.findViewById(R.id.share_icon);
            holder.favouriteToggle = (ToggleButton) view.findViewById(R.id.fav_icon);

            // New toggles start with the favourite_on image. FavouriteToggleListener swaps it to
            // favourite_off when the toggle is checked.
            holder.favouriteToggle.setBackgroundResource(R.drawable.favourite_on);
            view.setTag(holder);
        }
        else {
            holder = (FavouriteViewHolder) view.getTag();
            // A recycled row's toggle starts over as a new row's does, before its listener is set.
            holder.favouriteToggle.setOnCheckedChangeListener(null);
            holder.favouriteToggle.setChecked(false);
            holder.favouriteToggle.setBackgroundResource(R.drawable.favourite_on);
        }

        try {
            holder.title.setText(((FavouriteMessage) categories.get(position)).getMessage());
            ImageView image = holder.image;

            // A row at or after the last bound position starts 500 px below and slides up; a row
            // before it starts 500 px above. For example, after binding position 7, binding
            // position 3 starts at -500. Both slide to 0 over 300 ms.
            view.setTranslationY( (lastPosition <= position) ? 500 : -500 );
            view.animate()
                    .setInterpolator(new DecelerateInterpolator(1.0f))
                    .translationY(0)
                    .setDuration(300)
                    .setListener(null);
            // Keep track of the last position we loaded
            lastPosition = position;

            // A new listener is made on each bind, holding the position now shown, so a recycled
            // row acts on its current item.
            holder.shareIcon.setOnClickListener(new ShareClickListener(this, position));
            holder.favouriteToggle.setOnCheckedChangeListener(new FavouriteToggleListener(this, position));
            holder.favouriteToggle.setOnClickListener(new FavouriteClickListener(this, position));

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return view;
    }

}
