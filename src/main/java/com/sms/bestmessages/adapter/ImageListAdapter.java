/*
 * Shows a list of bitmaps. Tapping a row's root layout records that row and starts an
 * ImageShareTask. toUri saves a bitmap into the device's media store and returns a URI for it, so
 * the bitmap can be passed to a share intent.
 */
package com.sms.bestmessages.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sms.bestmessages.R;
import com.sms.bestmessages.model.BitmapItem;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class ImageListAdapter extends ArrayAdapter {

    Context context;
    ArrayList items = new ArrayList();
    int position;
    private int layoutResource;

    /**
     * layoutResource is kept because getView inflates it for each new row.
     */
    public ImageListAdapter(Context context, int layoutResource, ArrayList items) {
        super(context, layoutResource, items);
        this.layoutResource = layoutResource;
        this.context = context;
        this.items = items;
    }

    public Uri toUri(Bitmap bitmap){
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 70, bytes);
        // insertImage adds a new media store image titled "Title" on each call, so sharing the
        // same picture twice stores it twice.
        return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Title", null));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        ImageViewHolder holder = null;

        if(view == null)
        {
            LayoutInflater inflater = ((Activity)context).getLayoutInflater();
            // Inflating against parent without attaching gives the row the parent's layout params;
            // the list attaches the row itself.
            view = inflater.inflate(layoutResource, parent, false);

            holder = new ImageViewHolder();
            holder.image = (ImageView)view.findViewById(R.id.image);
            holder.root = (LinearLayout)view.findViewById(R.id.root);
            view.setTag(holder);
        }
        else
        {
            holder = (ImageViewHolder)view.getTag();
        }

        BitmapItem item = (BitmapItem) items.get(position);

        // A fresh listener carries this position, so a recycled row shares the image now bound to
        // it.
        holder.root.setOnClickListener(new ImageShareClickListener(this, position));

        holder.image.setImageBitmap(item.getBitmap());
        return view;
    }
}
