/*
 * Registers itself and a new c_GameDelegate in bb_app and hands that delegate to BBGame, so BBGame
 * must be constructed first; its lifecycle hooks just return 0.
 */
package com.sydarex;

class App extends Object{
	public final App m_App_new(){
		bb_app.g__app=this;
		bb_app.g__delegate=new c_GameDelegate();
		BBGame.Game().m_delegate=bb_app.g__delegate;
		return this;
	}

	public int p_OnCreate(){
		return 0;
	}

	public int p_OnUpdate(){
		return 0;
	}

	public int p_OnRender(){
		return 0;
	}

	public int p_OnSuspend(){
		return 0;
	}

	public int p_OnResume(){
		return 0;
	}
}
