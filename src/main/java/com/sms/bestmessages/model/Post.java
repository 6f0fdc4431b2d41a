/*
 * Holds a message and time stamp pair; DatabaseAdapter.cursorToMessage fills it with the two
 * columns swapped.
 */
package com.sms.bestmessages.model;

public class Post {

	private String message;
	private String timeStamp;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

}
