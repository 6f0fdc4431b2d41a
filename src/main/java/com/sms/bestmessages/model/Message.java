/*
 * Plain holder for a message's text, time stamp and category, with public fields alongside the
 * accessors.
 */
package com.sms.bestmessages.model;

public class Message {

	public String text;
	public String timeStamp;
	public String category;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

}
