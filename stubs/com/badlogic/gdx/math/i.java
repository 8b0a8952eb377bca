package com.badlogic.gdx.math;

import java.io.Serializable;

/** Stand-in for the engine's 3-D vector: a is x, b is y, c is z. */
public class i implements Serializable {
	public float a;
	public float b;
	public float c;

	public i () {
	}

	/** Sets this vector to the other's values. */
	public i d (i other) {
		a = other.a;
		b = other.b;
		c = other.c;
		return this;
	}

	/** Scales this vector to length 1; a zero vector stays zero. */
	public i b () {
		float length2 = a * a + b * b + c * c;
		if (length2 == 0f || length2 == 1f) return this;
		float scale = 1f / (float)Math.sqrt(length2);
		a *= scale;
		b *= scale;
		c *= scale;
		return this;
	}

	@Override
	public boolean equals (Object obj) {
		if (this == obj) return true;
		if (obj == null || getClass() != obj.getClass()) return false;
		i other = (i)obj;
		return Float.floatToIntBits(a) == Float.floatToIntBits(other.a)
			&& Float.floatToIntBits(b) == Float.floatToIntBits(other.b)
			&& Float.floatToIntBits(c) == Float.floatToIntBits(other.c);
	}

	@Override
	public int hashCode () {
		int result = 1;
		result = 31 * result + Float.floatToIntBits(a);
		result = 31 * result + Float.floatToIntBits(b);
		result = 31 * result + Float.floatToIntBits(c);
		return result;
	}

	@Override
	public String toString () {
		return "(" + a + "," + b + "," + c + ")";
	}
}
