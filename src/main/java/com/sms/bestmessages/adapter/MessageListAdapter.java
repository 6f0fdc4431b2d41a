/*
 * Shows messages as rows of text with a share icon. It uses the same slide-in animation and
 * filtering scheme as the favourites list. The text shown and searched is each Message's category.
 * allItems keeps the rows given at construction so that filtering can restore them.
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

import com.sms.bestmessages.R;
import com.sms.bestmessages.model.Message;

import java.util.ArrayList;
import java.util.Locale;

public class MessageListAdapter extends ArrayAdapter {

    private Context context;
    private ArrayList items;
    private ArrayList allItems =  new ArrayList();
    private int lastPosition;

    public MessageListAdapter(Context context, ArrayList items) {
        // Resource 0 is passed because getView inflates its own layout.
        super(context, 0, items);
        this.context = context;
        this.items = items;
        allItems.addAll(items);
    }

    public void filter(String query) {
        query = query.toLowerCase(Locale.getDefault());
        // items is the caller's list object itself, so filtering also changes that list. The match
        // is a case-insensitive substring of the category.
        items.clear();
        if (query.length() == 0) {
            items.addAll(allItems);
        } else  {
            for (Message item : (ArrayList<Message>) allItems) {
                if (item.getCategory().toLowerCase(Locale.getDefault()).contains(query))
                    items.add(item);
            }
        }

        notifyDataSetChanged();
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
        MessageViewHolder holder;

        if (view == null) {
            view = inflater.inflate(R.layout.image_text_layout, null);
            holder = new MessageViewHolder();

            holder.title = (TextView) view.findViewById(R.id.job_text);
            holder.image = (ImageView) view.findViewById(R.id.feed_image);
            holder.date = (TextView) view.findViewById(R.id.job_date);
            holder.shareIcon = (ImageView) view.findViewById(R.id.share_icon);
            view.setTag(holder);
        }
        else
            holder = (MessageViewHolder) view.getTag();

        try {
            holder.title.setText(((Message) items.get(position)).getCategory());

            // Rows at or after the last bound position slide up from 500 px below; earlier rows
            // slide down from 500 px above.
            view.setTranslationY( (lastPosition <= position) ? 500 : -500 );
            view.animate()
                    .setInterpolator(new DecelerateInterpolator(1.0f))
                    .translationY(0)
                    .setDuration(300)
                    .setListener(null);
            // Keep track of the last position we loaded
            lastPosition = position;

            // The listener carries the current position, so a recycled row shares the message now
            // shown.
            holder.shareIcon.setOnClickListener(new MessageClickListener(this, position));

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return view;
    }
}
