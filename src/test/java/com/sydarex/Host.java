package com.sydarex;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The host's part: starts GameActivity, lets host time pass, taps the screen, presses back. */
class Host {
	final GameActivity activity;

	Host(){
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000,0));
		activity=Robolectric.buildActivity(GameActivity.class).setup().get();
	}

	Host waitMs(long ms){
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
		return this;
	}

	/** A finger down and up at device pixels, then one tick so the game reads it. */
	Host tap(float x,float y){
		long now=SystemClock.uptimeMillis();
		activity.view.dispatchTouchEvent(MotionEvent.obtain(now,now,MotionEvent.ACTION_DOWN,x,y,0));
		activity.view.dispatchTouchEvent(MotionEvent.obtain(now,now,MotionEvent.ACTION_UP,x,y,0));
		return waitMs(20);
	}

	Host back(){
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN,KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP,KeyEvent.KEYCODE_BACK));
		return waitMs(20);
	}

	String music(){
		return bb_audio.g_device.m_musicPath;
	}
}
