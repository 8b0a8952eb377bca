/*
 * Builds a new array of any component type and length reflectively.
 */
package com.badlogic.gdx.utils.u;

import java.lang.reflect.Array;

public final class a_2 {
	public static Object a (Class component, int length) {
		return Array.newInstance(component, length);
	}
}
