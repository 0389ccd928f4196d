/*
 * Shared app globals over BBGame: device size and update rate are plain fields, Millisecs counts
 * from the game's start, and saved state is one preferences string.
 */
package com.sydarex;

import android.os.SystemClock;

class bb_app {
	static App g__app;
	static c_GameDelegate g__delegate;
	static BBGame g__game;
	static int g__devWidth;
	static int g__devHeight;
	static int g__devWinWidth;
	static int g__devWinHeight;
	static c_DisplayMode[] g__displayModes;
	static c_DisplayMode g__desktopMode;
	static int g__updateRate;

	public static int g_DeviceWidth(){
		return g__devWidth;
	}

	public static int g_DeviceHeight(){
		return g__devHeight;
	}

	public static int g_Millisecs(){
		// Needs g__game set, as bbInit does, and truncates the uptime difference to int.
		return (int)(SystemClock.uptimeMillis()-g__game.m_startTime);
	}

	public static int g_SetUpdateRate(int hertz){
		g__updateRate=hertz;
		return 0;
	}

	public static int g_SaveState(String state){
		g__game.m_prefs.edit().putString("state",state).apply();
		return 0;
	}

	public static String g_LoadState(){
		// Returns empty text when nothing has been saved.
		return g__game.m_prefs.getString("state","");
	}
}
