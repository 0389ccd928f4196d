package com.sydarex;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.SystemClock;

/**
 * The running game beneath the modules: its delegate, start time, saved state and assets.
 */
class BBGame {
	static BBGame m_game;
	c_GameDelegate m_delegate;
	final long m_startTime=SystemClock.uptimeMillis();
	final SharedPreferences m_prefs;
	final AssetManager m_assets;

	BBGame(Activity activity){
		m_prefs=activity.getPreferences(Activity.MODE_PRIVATE);
		m_assets=activity.getAssets();
		m_game=this;
	}

	static BBGame Game(){
		return m_game;
	}
}
