/*
 * Reads per-finger touch data and per-key hit counts straight from the shared g_device arrays, and
 * an index outside an array throws.
 */
package com.sydarex;

class bb_input {
	static BBInputDevice g_device;

	public static int g_TouchHit(int finger){
		return g_device.m_touchHits[finger];
	}

	public static int g_KeyHit(int key){
		return g_device.m_keyHits[key];
	}

	public static float g_TouchX(int finger){
		return g_device.m_touchX[finger];
	}

	public static float g_TouchY(int finger){
		return g_device.m_touchY[finger];
	}
}
