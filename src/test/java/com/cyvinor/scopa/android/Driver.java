package com.cyvinor.scopa.android;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvinor.scopa.android.game.GameTable;
import com.cyvinor.scopa.android.screens.GameScreen;
import com.cyvinor.scopa.android.screens.MenuScreen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Starts AndroidLauncher as the user does and taps its game view. */
final class Driver {
	final ActivityController<AndroidLauncher> controller;
	final AndroidLauncher activity;
	final ScopaGame game;
	final View view;

	Driver() {
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		game = (ScopaGame) activity.game;
		view = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		frames(50);
	}

	void frames(long ms) {
		ShadowLooper.idleMainLooper(ms, MILLISECONDS);
	}

	void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
		frames(50);
	}

	MenuScreen menu() {
		return (MenuScreen) game.getScreen();
	}

	GameTable table() {
		return ((GameScreen) game.getScreen()).table;
	}
}
