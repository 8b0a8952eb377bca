/*
 * Holds two `i` values, a and b; the two-argument constructor passes its arguments to a.d and b.d
 * and then calls b.b(), while equals, hashCode and toString all depend on both fields.
 */
package com.badlogic.gdx.math.k;

import com.badlogic.gdx.math.i;

import java.io.Serializable;

public class a_2 implements Serializable {

    public final i a = new i();
    public final i b = new i();

    static {
        new i();
    }

    public a_2 () {
    }

    public a_2 (i origin, i direction) {
        this.a.d(origin);
        this.b.d(direction);
        this.b.b();
    }

    @Override
    public boolean equals (Object obj) {
        if (obj == this) return true;
        // The exact class check on both sides keeps subclasses from ever comparing equal, so
        // equals stays symmetric.
        if (obj == null || obj.getClass() != a_2.class || getClass() != a_2.class) return false;
        a_2 ray = (a_2)obj;
        return b.equals(ray.b) && a.equals(ray.a);
    }

    @Override
    public int hashCode () {
        final int prime = 73;
        int result = 1;
        // With prime 73 the result works out to 5329 + 73 * b.hashCode() + a.hashCode(), and it
        // uses the same two fields as equals, so equal objects get equal hashes.
        result = prime * result + b.hashCode();
        result = prime * result + a.hashCode();
        return result;
    }

    @Override
    public String toString () {
        return "ray [" + a + ":" + b + "]";
    }

}
