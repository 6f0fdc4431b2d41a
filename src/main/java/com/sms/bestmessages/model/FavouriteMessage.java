/*
 * Holds one row of favourite_table: DatabaseAdapter fills these four fields from the matching
 * columns in cursorToFavourite and reads them back in insertFavourite.
 */
package com.sms.bestmessages.model;

public class FavouriteMessage {

	public String message;
	public String categoryId;
	public String messageCategory;
	public String timeStamp;

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getMessageCategory() {
		return messageCategory;
	}

	public void setMessageCategory(String messageCategory) {
		this.messageCategory = messageCategory;
	}

	public String getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(String categoryId) {
		this.categoryId = categoryId;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
