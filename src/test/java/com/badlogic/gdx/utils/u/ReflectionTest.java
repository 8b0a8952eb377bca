/*
 * Checks the array factory and how failures of the constructor wrapper c_2 surface as d, with the
 * underlying cause kept.
 */
package com.badlogic.gdx.utils.u;

import static org.junit.Assert.*;

import org.junit.Test;

public class ReflectionTest {

	/**
	 * Its constructor always throws, to see the message travel through the wrapping.
	 */
	public static class Failing {
		public Failing() {
			throw new IllegalStateException("boom");
		}
	}

	/**
	 * Its private constructor makes a plain call fail until access is granted.
	 */
	static class Hidden {
		private Hidden() {
		}
	}

	@Test
	public void newArrayHasTheComponentTypeAndLength() {
		String[] array = (String[]) a_2.a(String.class, 3);
		assertEquals(3, array.length);
	}

	@Test
	public void reflectionFailuresAreWrappedKeepingTheConstructorsCause() throws Exception {
		c_2 failing = new c_2(Failing.class.getConstructor());
		try {
			failing.a(new Object[0]);
			fail();
		} catch (d e) {
			assertTrue(e.getMessage().contains(Failing.class.getName()));
			// The constructor's own exception is expected two causes down from the caught d.
			assertEquals("boom", e.getCause().getCause().getMessage());
		}

		c_2 hidden = new c_2(Hidden.class.getDeclaredConstructor());
		try {
			hidden.a(new Object[0]);
			fail();
		} catch (d e) {
			assertTrue(e.getCause() instanceof IllegalAccessException);
		}
		// After a(true), the call that failed on the private constructor is expected to succeed.
		hidden.a(true);
		assertTrue(hidden.a(new Object[0]) instanceof Hidden);

		try {
			// A no-argument constructor given one argument must fail with IllegalArgumentException
			// as the cause.
			hidden.a("extra");
			fail();
		} catch (d e) {
			assertTrue(e.getCause() instanceof IllegalArgumentException);
		}
	}
}
