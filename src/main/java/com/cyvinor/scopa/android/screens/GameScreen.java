package com.cyvinor.scopa.android.screens;

import c.a.a.Screen;

import com.cyvinor.scopa.android.ScopaGame;
import com.cyvinor.scopa.android.game.GameTable;
import com.cyvinor.scopa.android.game.TableRenderer;

/**
 * The match screen: the table, advanced once a frame, and its renderer. The renderer's resize
 * installs the table touch handler.
 */
public class GameScreen implements Screen {
	public final GameTable table;
	public final TableRenderer renderer;

	public GameScreen(ScopaGame game, float width, float height) {
		table = new GameTable(game);
		renderer = new TableRenderer(game, table, height, width, 1, 1);
	}

	@Override
	public void render(float delta) {
		// The wait's Timer tasks change the table from their own thread under the same lock.
		synchronized (table) {
			// The table advances before it is drawn, so each frame shows the state after this
			// step; both run inside the lock.
			table.update(delta);
			renderer.render(delta);
		}
	}

	@Override
	public void resize(int width, int height) {
		renderer.resize(width, height);
	}
}
