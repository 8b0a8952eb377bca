package c.a.a;

/** Stand-in for the engine's input processor: the eight calls the touch handlers override. */
public interface l {
	boolean a (float amountX, float amountY);

	boolean a (int screenX, int screenY);

	boolean a (int keycode);

	boolean a (char character);

	/** Touch down. */
	boolean a (int screenX, int screenY, int pointer, int button);

	/** Drag. */
	boolean a (int screenX, int screenY, int pointer);

	boolean b (int keycode);

	/** Touch up. */
	boolean b (int screenX, int screenY, int pointer, int button);
}
