/*
 * Ties host lifecycle calls to bb_app.g__app. The devices exist before its OnCreate. Input is
 * cleared only after each OnUpdate, so a hit is seen by one update. Each render starts from a
 * reset matrix, white colour and full-device scissor.
 */
package com.sydarex;

/**
 * What BBGame runs: the app's start, updates, renders, suspends and resumes.
 */
class c_GameDelegate extends Object{
	public final void StartGame(){
		bb_graphics.g_device=new BBGraphicsDevice();
		bb_audio.g_device=new BBAudioDevice();
		bb_input.g_device=new BBInputDevice();
		bb_app.g__app.p_OnCreate();
	}

	public final void UpdateGame(){
		bb_app.g__app.p_OnUpdate();
		bb_input.g_device.Clear();
	}

	public final void RenderGame(){
		bb_graphics.g_context.m_matrix.reset();
		bb_graphics.g_SetColor(255.0f,255.0f,255.0f);
		bb_graphics.g_SetScissor(0.0f,0.0f,bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight());
		bb_app.g__app.p_OnRender();
	}

	public final void SuspendGame(){
		bb_app.g__app.p_OnSuspend();
		bb_audio.g_device.PauseMusic();
	}

	public final void ResumeGame(){
		bb_audio.g_device.ResumeMusic();
		bb_app.g__app.p_OnResume();
	}
}
