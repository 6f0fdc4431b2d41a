/*
 * Plain holder for a contact's name, number and email, with public fields alongside the accessors.
 */
package com.sms.bestmessages.model;

public class ContactInfo {

	public String name;
	public String number;
	public String email;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNumber() {
		return number;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

}
