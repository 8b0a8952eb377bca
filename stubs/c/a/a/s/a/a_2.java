package c.a.a.s.a;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import c.a.a.h;
import c.a.a.i;
import c.a.a.l;

/**
 * Stand-in for the engine's Android backend (the engine is not rebuilt here). a(game, config)
 * fills the hub and returns a view that creates the game once it has a size, passes later sizes
 * on, ticks frames about every 16 ms, and turns touches into the input processor's calls in view
 * pixels. Destroying the activity disposes the game.
 */
public class a_2 extends Activity {
	private static final long FRAME_MS = 16;

	public h game;
	private GameView view;

	public View a (h listener, c_2 config) {
		game = listener;
		i.a = new i.Application(this);
		i.b = new i.Graphics();
		i.c = new i.Audio();
		i.d = new i.Input();
		i.e = new i.Files(this);
		i.f = new i.GL();
		view = new GameView(this);
		return view;
	}

	@Override
	protected void onDestroy () {
		view.removeCallbacks(view);
		if (view.created) game.a();
		super.onDestroy();
	}

	private class GameView extends View implements Runnable {
		boolean created;
		private long lastFrame;

		GameView (Context context) {
			super(context);
		}

		@Override
		protected void onSizeChanged (int width, int height, int oldWidth, int oldHeight) {
			if (width == 0 || height == 0) return;
			i.b.width = width;
			i.b.height = height;
			if (!created) {
				created = true;
				game.d();
				lastFrame = System.nanoTime();
				postDelayed(this, FRAME_MS);
			} else {
				game.resize(width, height);
			}
		}

		/** One frame. */
		@Override
		public void run () {
			long now = System.nanoTime();
			float delta = (now - lastFrame) / 1e9f;
			lastFrame = now;
			game.render(delta);
			if (!isFinishing()) postDelayed(this, FRAME_MS);
		}

		@Override
		public boolean onTouchEvent (MotionEvent event) {
			l processor = i.d.processor;
			int x = (int)event.getX();
			int y = (int)event.getY();
			int pointer = event.getPointerId(event.getActionIndex());
			switch (event.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_POINTER_DOWN:
				processor.a(x, y, pointer, 0);
				break;
			case MotionEvent.ACTION_MOVE:
				processor.a(x, y, pointer);
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
			case MotionEvent.ACTION_CANCEL:
				processor.b(x, y, pointer, 0);
				break;
			}
			return true;
		}
	}
}
