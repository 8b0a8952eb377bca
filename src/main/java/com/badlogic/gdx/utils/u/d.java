/*
 * Checked exception that always carries both a message and a cause.
 */
package com.badlogic.gdx.utils.u;

public class d extends Exception {
	public d (String message, Throwable cause) {
		super(message, cause);
	}
}
