/*
 * Checks the first second after launch and the pause and resume path, using Host on an 800 by 480
 * screen.
 */
package com.sydarex;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w800dp-h480dp-land")
public class LaunchTest {
	@Test public void loadsThenShowsTheTitle(){
		Host host=new Host();
		assertEquals(8,GameGlobals.gameState);
		// The first BBAdmob log line records the banner asked for during setup, with style 3 and
		// layout 3.
		assertTrue(ShadowLog.getLogsForTag("BBAdmob").get(0).msg.contains("style 3, layout 3"));
		host.waitMs(100);
		assertEquals(8,GameGlobals.gameState);
		host.waitMs(900);
		assertEquals(0,GameGlobals.gameState);
		assertEquals("titlescreen.ogg",host.music());
	}

	@Test public void leavingTheScreenSuspendsTheGame(){
		Host host=Host.title();
		host.controller.pause();
		assertFalse(bb_audio.g_device.m_music.isPlaying());
		// scrollerX is sampled while paused: one second of host time leaves it unchanged, and 100
		// ms after resume it has moved.
		float credits=GameGlobals.scrollerX;
		host.waitMs(1000);
		assertEquals(credits,GameGlobals.scrollerX,0.0f);
		host.controller.resume();
		assertTrue(bb_audio.g_device.m_music.isPlaying());
		host.waitMs(100);
		assertNotEquals(credits,GameGlobals.scrollerX,0.0f);
	}
}
