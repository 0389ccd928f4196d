package com.sydarex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's part: starts GameActivity, lets host time pass, taps the screen, presses back. */
class Host {
	final ActivityController<GameActivity> controller;
	final GameActivity activity;

	Host(){
		// Ten minutes a track: the host's looping player doubles its events on every loop.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000,0));
		controller=Robolectric.buildActivity(GameActivity.class).setup();
		activity=controller.get();
	}

	/** The activity leaves the screen, as when another one starts. */
	void close(){
		controller.pause().stop().destroy();
	}

	Host waitMs(long ms){
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		return this;
	}

	/** A finger down and up at device pixels, then the one tick in which the game reads it. */
	Host tap(float x,float y){
		long now=SystemClock.uptimeMillis();
		activity.view.dispatchTouchEvent(MotionEvent.obtain(now,now,MotionEvent.ACTION_DOWN,x,y,0));
		activity.view.dispatchTouchEvent(MotionEvent.obtain(now,now,MotionEvent.ACTION_UP,x,y,0));
		return waitMs(16);
	}

	Host back(){
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_BACK));
		return waitMs(16);
	}

	/** A launch that has loaded and shows the title screen. */
	static Host title(){
		return new Host().waitMs(1000);
	}

	/** The colour of the last frame rendered at device pixel x, y, as 0xRRGGBB. */
	int pixel(int x,int y){
		return activity.frame.getPixel(x,y)&0xffffff;
	}

	String music(){
		return bb_audio.g_device.m_musicPath;
	}
}
