package com.app.error;

public class MessageException extends AppException {

	/**
	 * Not passed to the superclass; getMessage returns this field, which may be null.
	 */
	private String message = null;
	
	public MessageException(String message) {
		this.message = message;
	}
	
	@Override
	public String getMessage() {
		return message;
	}

	/** Prints the message, if any, before the stack trace. */
	@Override
	public void printStackTrace() {
		if(message != null) {
			System.err.println(message);
		}
		super.printStackTrace();
	}
}
