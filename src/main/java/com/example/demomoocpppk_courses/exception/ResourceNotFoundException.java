/*
 * Unchecked exception that holds only a message, so methods can throw it without declaring it.
 */
package com.example.demomoocpppk_courses.exception;

public class ResourceNotFoundException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ResourceNotFoundException(final String msg) {
		super(msg);
	}
}
