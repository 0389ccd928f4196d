/*
 * Checks level building, collision, pickup, trophy, scrolling and stack rules by calling
 * GameGlobals and Game directly, with no activity. Each test gets a fresh all-zero level from
 * emptyLevel. A cell sits at row*ROW+column, and the pixel positions below map to cells 32 pixels
 * square.
 */
package com.sydarex;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

public class RulesTest {
	static final int ROW=8192;

	@Before public void emptyLevel(){
		GameGlobals.level=new int[294948];
	}

	@Test public void buildingsFromTheSameSeedAreTheSame(){
		bb_random.g_Seed=1234;
		GameGlobals.setupBuildings();
		int[] first=GameGlobals.level.clone();
		GameGlobals.level=new int[294948];
		bb_random.g_Seed=1234;
		GameGlobals.setupBuildings();
		assertArrayEquals(first,GameGlobals.level);
		// The first building: 40 columns wide and 20 high, from row 12 down to row 31.
		for(int column=0;column<40;column++){
			assertEquals(0,first[11*ROW+column]);
			for(int row=12;row<=31;row++) assertTrue((first[row*ROW+column]&0x80)!=0);
		}
		assertEquals(0,first[31*ROW+40]);
		// The roof's right edge adds 2 to a roof cell.
		assertEquals(first[12*ROW+1]+2,first[12*ROW+39]);
		int drinks=0, items=0;
		boolean[] baseTypes=new boolean[4];
		for(int cell:first){
			// (cell-128)/32 maps 128 to 255 onto types 0 to 3; for example, 200 gives type 2.
			if(cell>=128 && cell<256) baseTypes[(cell-128)/32]=true;
			if(cell==16) drinks++;
			else if(cell>=257 && cell<=262) items++;
			else assertTrue(cell==0 || (cell&0x80)!=0);
		}
		assertTrue(drinks>0);
		assertTrue(items>0);
		// All four base types, 128, 160, 192 and 224, make buildings.
		assertArrayEquals(new boolean[]{true,true,true,true},baseTypes);
	}

	@Test public void solidCellsStopFallsAndBlockTheWay(){
		GameGlobals.level[10*ROW+3]=128;
		GameGlobals.level[5*ROW+8]=257;
		GameGlobals.level[20*ROW+2]=16;
		// Row 10, column 3 covers y 320 to 351. A 64-high box at y 256 reaches y 320 above it and
		// can't drop, while one at y 200 can.
		assertFalse(GameGlobals.canDrop(80,256,32,64));
		assertTrue(GameGlobals.canDrop(80,200,32,64));
		// The item cell 257 also stops a drop, the drink cell 16 doesn't, and x -1 is allowed.
		assertFalse(GameGlobals.canDrop(240,96,32,64));
		assertTrue(GameGlobals.canDrop(48,576,32,64));
		assertTrue(GameGlobals.canDrop(-1,256,32,64));
		// A box at y 300 overlaps row 10. From x 40 its right edge at 104 enters column 3, and
		// from x 20 it ends at 84. The drink doesn't block.
		assertTrue(GameGlobals.blockedToRight(40,300,64,64));
		assertFalse(GameGlobals.blockedToRight(20,300,64,64));
		assertFalse(GameGlobals.blockedToRight(0,630,64,64));
	}

	@Test public void anEnergyDrinkIsPickedUpOnce(){
		GameGlobals.level[20*ROW+2]=16;
		GameGlobals.level[20*ROW+5]=16;
		// Pickup clears the drink cell, so a second pass finds nothing, and x 160 reaches the
		// other drink in column 5.
		assertTrue(GameGlobals.hitsEnergyDrink(0,630,64,64));
		assertEquals(0,GameGlobals.level[20*ROW+2]);
		assertFalse(GameGlobals.hitsEnergyDrink(0,630,64,64));
		assertTrue(GameGlobals.hitsEnergyDrink(160,630,64,64));
	}

	@Test public void trophiesAtTheirThresholds(){
		GameGlobals.trophy=new int[16];
		GameGlobals.newTrophies=new c_Stack4().m_Stack_new();
		GameGlobals.score=100;
		GameGlobals.playCount=9;
		// Score 100 awards nothing and 101 awards trophy 0, so the threshold is strictly above
		// 100.
		assertEquals(0,Game.trophiesAwarded());
		GameGlobals.score=101;
		assertEquals(1,Game.trophiesAwarded());
		assertEquals(1,GameGlobals.trophy[0]);
		GameGlobals.score=5001;
		GameGlobals.playCount=100;
		// With score 5001 and 100 plays, the call returns 1 and queues six entries, the last being
		// 6. The next call returns 0 and leaves the queue empty.
		assertEquals(1,Game.trophiesAwarded());
		assertEquals(6,GameGlobals.newTrophies.p_Length2());
		assertEquals(6,GameGlobals.newTrophies.m_data[5]);
		assertEquals(0,Game.trophiesAwarded());
		assertEquals(0,GameGlobals.newTrophies.p_Length2());
	}

	@Test public void scrollingWraps(){
		GameGlobals.farBgX=1201;
		GameGlobals.bgX=1200;
		GameGlobals.sceneX=32*8192+1;
		GameGlobals.sceneY=-8;
		Game.preventOverScroll();
		assertEquals(0,GameGlobals.farBgX,0);
		assertEquals(1200,GameGlobals.bgX,0);
		assertEquals(0,GameGlobals.sceneX,0);
		assertEquals(0,GameGlobals.sceneY,0);
		GameGlobals.bgX=-1;
		Game.preventOverScroll();
		assertEquals(0,GameGlobals.bgX,0);
	}

	@Test public void stacksGrowAndShrink(){
		c_Stack2 zombies=new c_Stack2().m_Stack_new();
		for(int i=0;i<11;i++) zombies.p_Push4(new ZombieSprite());
		// Eleven pushes leave a capacity of 30. Shrinking to 5 nulls slot 10, and growing to 40
		// makes both length and array size 40.
		assertEquals(30,zombies.m_data.length);
		ZombieSprite last=zombies.m_data[10];
		zombies.p_Length(5);
		assertNull(zombies.m_data[10]);
		zombies.p_Length(40);
		assertEquals(40,zombies.m_data.length);
		assertEquals(40,zombies.p_Length2());
		assertNotSame(last,zombies.m_data[10]);
	}

	/** updateOther drops the aircraft that left the view while it enumerates them. */
	@Test public void aircraftOutsideTheViewAreDropped(){
		GameGlobals.aircraft=new c_Stack3().m_Stack_new();
		AircraftSprite kept=new AircraftSprite();
		// Of x 900, 400 and -5, only 400 stays: it moves to slot 0, and slot 1 is nulled.
		for(float x:new float[]{900,400,-5}){
			AircraftSprite aircraft=x==400 ? kept : new AircraftSprite();
			aircraft.m_ax=x;
			GameGlobals.aircraft.p_Push7(aircraft);
		}
		Game.updateOther();
		assertEquals(1,GameGlobals.aircraft.p_Length2());
		assertSame(kept,GameGlobals.aircraft.m_data[0]);
		assertNull(GameGlobals.aircraft.m_data[1]);
	}
}
