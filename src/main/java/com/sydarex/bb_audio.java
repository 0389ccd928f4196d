/*
 * Forwards loading and playback to the shared BBAudioDevice and wraps pool ids in c_Sound;
 * g_device must be set before any call.
 */
package com.sydarex;

class bb_audio {
	static BBAudioDevice g_device;

	public static c_Sound g_LoadSound(String path){
		return new c_Sound().m_Sound_new(g_device.LoadSound(path));
	}

	public static int g_PlaySound(c_Sound sound,int channel,int flags){
		g_device.PlaySound(sound,channel,flags);
		return 0;
	}

	public static int g_PlayMusic(String path,int flags){
		g_device.PlayMusic(path,flags);
		return 0;
	}

	public static int g_StopMusic(){
		g_device.StopMusic();
		return 0;
	}
}
