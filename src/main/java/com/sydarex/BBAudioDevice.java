/*
 * Loads sounds from the assets into the SoundPool and plays each one on an indexed channel,
 * stopping that channel's previous stream first. Music runs on a single MediaPlayer: PlayMusic
 * replaces it and StopMusic releases it. Pause and resume do something only while a track is
 * loaded.
 */
package com.sydarex;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.SoundPool;
import java.io.IOException;

/**
 * Sounds on a SoundPool with one stream for each of the 9 channels; one music track on a
 * MediaPlayer. Both read the app's assets.
 */
class BBAudioDevice {
	final SoundPool m_pool=new SoundPool.Builder().setMaxStreams(9).build();
	final int[] m_streams=new int[9];
	MediaPlayer m_music;
	String m_musicPath;

	final int LoadSound(String path){
		try(AssetFileDescriptor fd=BBGame.Game().m_assets.openFd(path)){
			return m_pool.load(fd,1);
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}

	final void PlaySound(c_Sound sound,int channel,int flags){
		// The channel must be 0 to 8, or m_streams throws. Stopping first keeps one sound per
		// channel. Flag bit 1 loops forever (-1); otherwise the sound plays once.
		m_pool.stop(m_streams[channel]);
		m_streams[channel]=m_pool.play(sound.m_id,1.0f,1.0f,0,(flags&1)!=0 ? -1 : 0,1.0f);
	}

	final void PlayMusic(String path,int flags){
		// Any earlier player is released, so only one track exists.
		StopMusic();
		m_music=new MediaPlayer();
		try(AssetFileDescriptor fd=BBGame.Game().m_assets.openFd(path)){
			m_music.setDataSource(fd.getFileDescriptor(),fd.getStartOffset(),fd.getLength());
			m_music.setLooping((flags&1)!=0);
			m_music.prepare();
		}catch(IOException e){
			throw new RuntimeException(e);
		}
		m_music.start();
		m_musicPath=path;
	}

	final void StopMusic(){
		if(m_music!=null){
			m_music.release();
			m_music=null;
			m_musicPath=null;
		}
	}

	final void PauseMusic(){
		if(m_music!=null){
			m_music.pause();
		}
	}

	final void ResumeMusic(){
		if(m_music!=null){
			m_music.start();
		}
	}
}
