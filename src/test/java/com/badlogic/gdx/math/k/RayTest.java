/*
 * Checks a_2, built from two i values. The tests expect it to keep its own copy of the first
 * value, hold a unit-length copy of the second, and show the expected equality, hash and text.
 */
package com.badlogic.gdx.math.k;

import static org.junit.Assert.*;

import com.badlogic.gdx.math.i;

import org.junit.Test;

public class RayTest {

	/**
	 * Builds an i by setting its fields a, b and c directly.
	 */
	private static i vector(float x, float y, float z) {
		i v = new i();
		v.a = x;
		v.b = y;
		v.c = z;
		return v;
	}

	@Test
	public void copiesTheOriginAndNormalisesItsOwnDirection() {
		i origin = vector(1, 2, 3);
		// Length of (0, 3, 4) is 5, so the expected stored direction is (0, 0.6, 0.8). The
		// caller's own direction must stay unscaled.
		i direction = vector(0, 3, 4);
		a_2 ray = new a_2(origin, direction);
		// Changing the origin after construction must not reach ray.a.
		origin.a = 9;
		assertEquals(vector(1, 2, 3), ray.a);
		assertEquals(vector(0, 0.6f, 0.8f), ray.b);
		assertEquals(vector(0, 3, 4), direction);
		assertEquals("ray [(1.0,2.0,3.0):(0.0,0.6,0.8)]", ray.toString());
	}

	@Test
	public void equalRaysHaveEqualHashesAndASubclassIsNeverEqual() {
		a_2 ray = new a_2(vector(1, 0, 0), vector(0, 0, 2));
		// Both (0,0,2) and (0,0,5) scale to (0,0,1), so the two rays are expected equal with equal
		// hashes.
		a_2 same = new a_2(vector(1, 0, 0), vector(0, 0, 5));
		assertEquals(ray, same);
		assertEquals(ray.hashCode(), same.hashCode());
		assertNotEquals(ray, new a_2(vector(1, 0, 0), vector(0, 1, 0)));
		// This anonymous subclass has the same fields, yet it must be unequal in both directions.
		a_2 sub = new a_2(vector(1, 0, 0), vector(0, 0, 1)) {
		};
		assertNotEquals(ray, sub);
		assertNotEquals(sub, ray);
	}
}
