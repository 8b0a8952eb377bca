package c.a.a;

import android.app.Activity;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the game engine's static hub (the engine is not rebuilt here). The Android backend
 * c.a.a.s.a.a_2 fills these fields: a application, b graphics, c audio, d input, e files, f GL.
 */
public class i {
	public static Application a;
	public static Graphics b;
	public static Audio c;
	public static Input d;
	public static Files e;
	public static GL f;

	/** Preferences by name, and exit. */
	public static class Application {
		private final Activity activity;

		public Application (Activity activity) {
			this.activity = activity;
		}

		public o a (String name) {
			return new o(activity.getSharedPreferences(name, Context.MODE_PRIVATE));
		}

		public void b () {
			activity.finish();
		}
	}

	/** The game view's size in pixels. */
	public static class Graphics {
		public int width;
		public int height;

		public int getWidth () {
			return width;
		}

		public int getHeight () {
			return height;
		}
	}

	public static class Audio {
		public c.a.a.r.b_2 a (FileHandle file) {
			return new c.a.a.r.b_2(file);
		}
	}

	/** Holds the one input processor that receives the view's touches. */
	public static class Input {
		public l processor;

		public void a (l processor) {
			this.processor = processor;
		}

		public void setInputProcessor (l processor) {
			this.processor = processor;
		}
	}

	/** Internal files are the app's assets. */
	public static class Files {
		private final Context context;

		public Files (Context context) {
			this.context = context;
		}

		public FileHandle a (String path) {
			return new FileHandle(context, path);
		}
	}

	/** GL calls do nothing: there is no renderer here. */
	public static class GL {
		public void a (float r, float g, float b, float alpha) {
		}

		public void p (int mask) {
		}
	}

	public static class FileHandle {
		private final Context context;
		private final String path;

		FileHandle (Context context, String path) {
			this.context = context;
			this.path = path;
		}

		/** Reads the whole file; a missing file fails with its name. */
		public byte[] read () {
			try (InputStream in = context.getAssets().open(path)) {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[8192];
				for (int n; (n = in.read(buffer)) > 0;) {
					out.write(buffer, 0, n);
				}
				return out.toByteArray();
			} catch (IOException ex) {
				throw new RuntimeException("Couldn't load file: " + path, ex);
			}
		}
	}
}
