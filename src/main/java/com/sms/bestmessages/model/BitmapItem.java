/*
 * Pairs an image with a title string; the image is exposed through getBitmap.
 */
package com.sms.bestmessages.model;

import android.graphics.Bitmap;

public class BitmapItem 
{ 
	 private String title;
	    private Bitmap bitmap;
	     
	    public BitmapItem(Bitmap bitmap, String title) {
	        this.bitmap = bitmap;
	        this.title = title;
	    }
	 
	 
	    public Bitmap getBitmap() {
	        return bitmap;
	    }

	   
}
