/*
 * Feeds message rows to the fragment's ListView and supports text filtering. It keeps two lists:
 * items, which the list shows and row listeners index into, and allItems, a snapshot taken at
 * construction that filter() rebuilds items from. getView binds each row's text and attaches share
 * and delete listeners carrying the row's position.
 */
package com.sms.bestmessages.compose;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.sms.bestmessages.R;
import com.sms.bestmessages.model.Post;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public class MessageListAdapter extends BaseAdapter {

    final SmsFragment fragment;
	ArrayList items;
	private ArrayList allItems;

	public MessageListAdapter(SmsFragment fragment, ArrayList items) {
        this.fragment = fragment;
		// This is the caller's own list, so filter() changes it too. LoadMessagesTask passes
		// fragment.posts here.
		this.items = items;
		// A separate list holding the same Post references, so clearing items in filter() does not
		// lose any rows.
		this.allItems = new ArrayList();
		allItems.addAll(items);
	}

    public Post getItemAt(int position) {
		return (Post) items.get(position);

	}

	public void filter(String charText) {
		// Both sides are lowercased with the default locale, so matching ignores case: "ab" keeps
		// a row whose timestamp is "XaBc" and drops one with "xyz".
		charText = charText.toLowerCase(Locale.getDefault());
		this.items.clear();

		// An empty query restores every row from the snapshot.
		if (charText.length() == 0) {
			this.items.addAll(allItems);

		} else {
			for (Iterator it = allItems.iterator(); it.hasNext();) {
                Post message = (Post) it.next();
				if (message.getTimeStamp().toLowerCase(Locale.getDefault())
						.contains(charText)) {
					this.items.add(message);
				}
			}
		}

		this.notifyDataSetChanged();
	}

	public int getCount() {

		return this.items.size();
	}

	public Object getItem(int position) {
		return getItemAt(position);
	}

	public long getItemId(int position) {
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		MessageViewHolder holder = null;
		LayoutInflater inflator = fragment.getActivity().getLayoutInflater();
		// Recycled rows reuse their holder; only fresh rows inflate the layout and look up their
		// views.
		if (convertView == null) {
			convertView = inflator.inflate(R.layout.compose_messages, parent,
					false);
			holder = new MessageViewHolder(this);
			holder.text = (TextView) convertView.findViewById(R.id.job_text);
            holder.shareIcon = (ImageView) convertView.findViewById(R.id.share_icon);
            holder.favIcon = (ToggleButton) convertView.findViewById(R.id.fav_icon);
            holder.favIcon.setBackgroundResource(R.drawable.delete);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();

		}

        Post job = (Post) items.get(position);
		holder.text.setText(job.getTimeStamp());

		// Listeners are replaced on every bind so a recycled row carries its new position, not the
		// one it was first built for.
		holder.shareIcon.setOnClickListener(new ShareItemClickListener(this, position));

		holder.favIcon.setOnClickListener(new FavoriteClickListener(this, position));

		return convertView;
	}

}
