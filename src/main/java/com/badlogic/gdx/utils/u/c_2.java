/*
 * Wraps one reflective constructor so callers can read its declaring class, toggle its access
 * check and create instances, with every reflective creation failure rethrown as the checked
 * exception d naming the class and keeping the original cause.
 */
package com.badlogic.gdx.utils.u;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class c_2 {
	private final Constructor a;

	/**
	 * Package-private, so only code in this package creates these wrappers.
	 */
	c_2 (Constructor m) {
		this.a = m;
	}

	public Class a () {
		return a.getDeclaringClass();
	}

	public Object a (Object... args) throws d {
		try {
			return a.newInstance(args);
		} catch (IllegalArgumentException e) {
			throw new d("Illegal argument(s) supplied to constructor for class: " + a().getName(), e);
		} catch (InstantiationException e) {
			throw new d("Could not instantiate instance of class: " + a().getName(), e);
		} catch (IllegalAccessException e) {
			throw new d("Could not instantiate instance of class: " + a().getName(), e);
		} catch (InvocationTargetException e) {
			// InvocationTargetException means the constructor body itself threw; that exception
			// stays reachable through e, which is passed on as the cause.
			throw new d("Exception occurred in constructor for class: " + a().getName(), e);
		}
	}

	public void a (boolean access) {
		a.setAccessible(access);
	}
}
