/*
 * Drives the whole game through Host and checks GameGlobals fields, the music path and pixels of
 * the last frame. By default the screen is 800 by 480 landscape. Most tests start from the title
 * after one second of host time and tap the centre, 400, 240, which gives state 2. A later 4
 * follows a fall or a zombie's touch, and 5 follows the pause button.
 */
package com.sydarex;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers="w800dp-h480dp-land")
public class GameTest {
	/**
	 * Expected colours in 0xRRGGBB form, which is what Host.pixel returns once alpha is masked
	 * off.
	 */
	static final int SKY=0x80b0e0, TITLE=0xe08020, MAN=0x2060c0, PAUSE=0x5050a0;

	@Test public void aTapOnTheTitleStartsAGame(){
		Host host=Host.title();
		assertEquals(SKY,host.pixel(400,300));
		assertEquals(TITLE,host.pixel(400,80));
		host.tap(400,240);
		assertEquals(2,GameGlobals.gameState);
		assertEquals(17,GameGlobals.zombies.p_Length2());
		assertEquals("yzr.ogg",host.music());
		assertTrue(bb_audio.g_device.m_music.isPlaying());
		assertEquals(MAN,host.pixel((int)GameGlobals.manX+32,(int)GameGlobals.manY+32));
		assertEquals(PAUSE,host.pixel(32,448));
	}

	@Test public void aMinuteOfPlayScrollsMovesAndFlies(){
		Host host=Host.title().tap(400,240);
		float zombieX=GameGlobals.zombies.m_data[0].x;
		// Level cells are stored as row*8192+column, so this is row 31, column 39, and the test
		// later requires its 0x80 bit.
		int firstBuilding=GameGlobals.level[31*8192+39];
		int lastCount=0, aircraftDropped=0, aircraftMoved=0, furthest=0;
		for(int step=0;step<1200;step++){
			// Tapping on every tenth 50 ms step gives about two taps a second across the 1200
			// steps, one minute of host time.
			if(step%10==0) host.tap(400,240);
			c_Stack3 aircraft=GameGlobals.aircraft;
			// The first aircraft's x is read before the wait, so a different value after it counts
			// as movement. An empty stack reads 0.
			float ax=aircraft.p_Length2()>0 ? aircraft.m_data[0].m_ax : 0;
			host.waitMs(50);
			if(aircraft.p_Length2()<lastCount) aircraftDropped++;
			if(aircraft.p_Length2()>0 && aircraft.m_data[0].m_ax!=ax) aircraftMoved++;
			lastCount=aircraft.p_Length2();
			furthest=Math.max(furthest,(int)GameGlobals.sceneX);
		}
		assertTrue((firstBuilding&0x80)!=0);
		// 40 columns of 32 pixels: the view must have scrolled past 1280 pixels at some point.
		assertTrue(furthest>40*32);
		assertNotEquals(zombieX,GameGlobals.zombies.m_data[0].x,0.0f);
		assertTrue(aircraftMoved>0);
		assertTrue(aircraftDropped>0);
	}

	@Test public void theRunnerJumpsAndDiesInAGap(){
		Host host=Host.title().tap(400,240).waitMs(1000);
		assertFalse(GameGlobals.jumping);
		host.tap(400,240);
		assertTrue(GameGlobals.jumping);
		assertEquals(-8.0f,GameGlobals.velocityY,0.0f);
		// Every column past the one under the runner is a gap.
		int column=(int)(GameGlobals.manX+GameGlobals.sceneX)/32+2;
		for(int row=0;row<=32;row++){
			Arrays.fill(GameGlobals.level,row*8192+column,row*8192+8192,0);
		}
		host.waitMs(3000);
		assertEquals(4,GameGlobals.gameState);
		host.waitMs(6000);
		assertEquals(0,GameGlobals.gameState);
		// After this one finished game, the second comma-separated field of the saved state reads
		// 1.
		assertEquals("1",bb_std_lang.split(bb_app.g_LoadState(),",")[1]);
	}

	@Test public void aZombieThatReachesTheRunnerKillsHim(){
		Host.title().tap(400,240);
		ZombieSprite zombie=GameGlobals.zombies.m_data[0];
		zombie.m_zmaxx=800;
		// Placed 100 pixels left of the runner, one update leaves state 2; placed on him, the next
		// update gives 4.
		zombie.x=GameGlobals.manX-100;
		zombie.y=GameGlobals.manY;
		zombie.p_Update();
		assertEquals(2,GameGlobals.gameState);
		zombie.x=GameGlobals.manX;
		zombie.y=GameGlobals.manY;
		zombie.p_Update();
		assertEquals(4,GameGlobals.gameState);
	}

	@Test public void pauseButtons(){
		Host host=Host.title().tap(400,240).tap(30,450);
		assertEquals(5,GameGlobals.gameState);
		// Buttons along y 384: 472 toggles music, 632 toggles sound, 232 leaves state 5, 150
		// resumes to 2, and 312 returns to 0 with the title music.
		host.tap(472,384);
		assertFalse(GameGlobals.musicOn);
		assertNull(host.music());
		host.tap(472,384);
		assertEquals("yzr.ogg",host.music());
		host.tap(632,384);
		assertFalse(GameGlobals.soundOn);
		host.tap(632,384);
		assertTrue(GameGlobals.soundOn);
		host.tap(232,384);
		assertEquals(5,GameGlobals.gameState);
		host.tap(150,384);
		assertEquals(2,GameGlobals.gameState);
		host.back();
		assertEquals(5,GameGlobals.gameState);
		host.tap(312,384);
		assertEquals(0,GameGlobals.gameState);
		assertEquals("titlescreen.ogg",host.music());
	}

	@Test public void aScoreAbove100WinsATrophy(){
		Host host=Host.title().tap(400,240);
		// Past 101 columns with every level cell emptied, the runner drops, giving state 4, then
		// 7, with trophy[0] set.
		GameGlobals.sceneX=101*32;
		Arrays.fill(GameGlobals.level,0);
		host.waitMs(3000);
		assertEquals(4,GameGlobals.gameState);
		host.waitMs(6000);
		assertEquals(7,GameGlobals.gameState);
		assertEquals(1,GameGlobals.trophy[0]);
		assertEquals(0,GameGlobals.trophy[1]);
		assertTrue(bb_app.g_LoadState().endsWith(",1,1,0,0,0,0,0,0,0,0,0,0,0"));
		assertEquals("trophy.ogg",host.music());
		host.tap(400,240);
		assertEquals(0,GameGlobals.gameState);
		assertEquals("titlescreen.ogg",host.music());
	}

	@Test public void withATrophyTheTitleOpensTheTrophyScreen(){
		// The first launch is closed before the save is written, so the next launch reads that
		// state, and its title tap gives 6 instead of 2.
		new Host().close();
		bb_app.g_SaveState("7,3,1,0,0,0,0,0,0,0,0,0,0,0");
		Host host=Host.title().tap(400,240);
		assertEquals(6,GameGlobals.gameState);
		host.back();
		assertEquals(0,GameGlobals.gameState);
	}

	@Test public void backOnTheTitleSavesAndQuits(){
		Host host=Host.title();
		GameGlobals.hiScore=42;
		GameGlobals.playCount=5;
		host.back();
		assertTrue(host.activity.isFinishing());
		Host.title();
		assertEquals(42,GameGlobals.hiScore);
		assertEquals(5,GameGlobals.playCount);
		assertFalse(GameGlobals.hasTrophies);
	}

	@Test @Config(qualifiers="w1600dp-h960dp-land")
	public void onADoubleSizeScreenThePauseButtonIsTwiceAsLarge(){
		Host host=Host.title().tap(800,480);
		assertEquals(PAUSE,host.pixel(120,940));
		host.tap(120,940);
		assertEquals(5,GameGlobals.gameState);
	}

	@Test @Config(qualifiers="w320dp-h470dp-port")
	public void aNarrowScreenIsLetterboxed(){
		Host host=Host.title();
		// On this narrow portrait screen, y 130 and y 340 are black bars with the title between
		// them, and the pause tap moves to 12, 320.
		assertEquals(0,host.pixel(160,130));
		assertEquals(TITLE,host.pixel(160,145));
		assertEquals(0,host.pixel(160,340));
		host.tap(160,240).tap(12,320);
		assertEquals(5,GameGlobals.gameState);
	}
}
