package com.cyvinor.scopa.android.screens;

import c.a.a.Screen;

import com.cyvinor.scopa.android.ScopaGame;
import com.cyvinor.scopa.android.game.MenuRenderer;
import com.cyvinor.scopa.android.game.ScreenLayout;

/**
 * The menu screens (main menu, statistics, rules, options): the layout and its renderer. The
 * renderer's resize installs the menu touch handler.
 */
public class MenuScreen implements Screen {
	public final ScreenLayout layout;
	public final MenuRenderer renderer;

	public MenuScreen(ScopaGame game, float width, float height) {
		layout = new ScreenLayout(game);
		renderer = new MenuRenderer(game, layout, height, width, 1, 1);
	}

	@Override
	public void render(float delta) {
		// The layout advances before it is drawn, so a frame shows its state after this step.
		// Unlike the match screen, no lock is taken.
		layout.update(delta);
		renderer.render(delta);
	}

	@Override
	public void resize(int width, int height) {
		renderer.resize(width, height);
	}
}
