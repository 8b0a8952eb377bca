package c.a.a;

import android.content.SharedPreferences;

/** Stand-in for the engine's preferences, backed by Android's SharedPreferences. */
public class o {
	private final SharedPreferences preferences;
	private final SharedPreferences.Editor editor;

	o (SharedPreferences preferences) {
		this.preferences = preferences;
		this.editor = preferences.edit();
	}

	/**
	 * Puts return void here, but libGDX put methods return the Preferences for chaining.
	 */
	public void a (String key, String value) {
		editor.putString(key, value);
	}

	public void a (String key, int value) {
		editor.putInt(key, value);
	}

	public boolean a (String key) {
		return preferences.contains(key);
	}

	public String b (String key) {
		return preferences.getString(key, "");
	}

	public int c (String key) {
		return preferences.getInt(key, 0);
	}

	public void flush () {
		editor.commit();
	}
}
