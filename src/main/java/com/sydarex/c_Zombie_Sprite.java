package com.sydarex;

@SuppressWarnings("unused")
class c_Zombie_Sprite extends Object{
	float m_zy;
	float m_zx;
	float m_zvy;
	int m_zombiestate;
	boolean m_zombiepsycho;
	float m_zvx;
	float m_zmaxx;
	float m_zminx;
	int m_zombietype;
	float m_zombiescale;
	
	public c_Zombie_Sprite() {
		m_zy=.0f;
		m_zx=.0f;
		m_zvy=.0f;
		m_zombiestate=0;
		m_zombiepsycho=false;
		m_zvx=.0f;
		m_zmaxx=.0f;
		m_zminx=.0f;
		m_zombietype=0;
		m_zombiescale=.0f;
	}
	
	public final int p_Update(){
		// When g_candrop is false, vertical speed resets to 2 and the state becomes 1. Otherwise
		// the sprite falls, gaining 0.4 per update up to a cap of 8.
		if(!bb_.g_candrop(bb_.g_x+m_zx,bb_.g_y+m_zy,64.0f,64.0f)){
			m_zvy=2.0f;
			m_zombiestate=1;
		}else{
			m_zy+=m_zvy;
			m_zvy+=0.4f;
			if(m_zvy>8.0f){
				m_zvy=8.0f;
			}
			if(m_zy>480.0f){
				m_zy=480.0f;
				if(m_zombiestate!=2){
					// Screams play only when entering state 2, and at most once per 250 ms. The
					// timer is shared, so the limit applies across all sprites.
					if(bb_.g_soundon && bb_app.g_Millisecs()-bb_.g_lastscreamtimer>250.0f){
						// Channels cycle 1 to 8 through g_activechannel%8+1.
						bb_audio.g_PlaySound(bb_.g_zombiescreamsound[0],(bb_.g_activechannel%8)+1,0);
						bb_.g_activechannel+=1;
						bb_.g_lastscreamtimer=bb_app.g_Millisecs();
					}
				}
				m_zombiestate=2;
			}
		}
		// m_zx is reduced by g_dx only when g_blockedtoright is true, because && short-circuits.
		if(bb_.g_blockedtoright(bb_.g_x+m_zx,bb_.g_y+m_zy,64.0f,64.0f) && (m_zx-=bb_.g_dx)<0.0f){
			if(m_zombiestate!=2){
				if(bb_.g_soundon && bb_app.g_Millisecs()-bb_.g_lastscreamtimer>250.0f){
					bb_audio.g_PlaySound(bb_.g_zombiescreamsound[0],(bb_.g_activechannel%8)+1,0);
					bb_.g_activechannel+=1;
					bb_.g_lastscreamtimer=bb_app.g_Millisecs();
				}
			}
			m_zombiestate=2;
		}
		// A roll above 99984 out of 100000 is about a 0.016% chance per update. It needs
		// g_zombiesgonepsycho at 0, so only one sprite turns psycho at a time.
		if(m_zombiestate!=2 && bb_random.g_Rnd3(100000.0f)>99984.0f && bb_.g_zombiesgonepsycho==0 && bb_.g_score>100 && bb_.g_manx>=400.0f){
			bb_.g_zombiesgonepsycho+=1;
			m_zombiepsycho=true;
			if(bb_.g_soundon){
				bb_audio.g_PlaySound(bb_.g_psychowarningsound,(bb_.g_activechannel%8)+1,0);
				bb_.g_activechannel+=1;
			}
			bb_.g_mytimer=bb_app.g_Millisecs();
		}
		m_zx+=m_zvx;
		if(m_zx<0.0f){
			m_zx=0.0f;
			m_zvx=bb_random.g_Rnd2(0.1f,0.6f)-0.25f;
		}
		if(!m_zombiepsycho){
			if(m_zx>m_zmaxx){
				m_zx=m_zmaxx;
				m_zvx=bb_random.g_Rnd2(0.1f,0.6f)-0.25f;
			}
		}else{
			// A psycho sprite moves right 3 per update unless in state 3. At 800 it stops and
			// enters state 2.
			if(m_zombiestate!=3){
				m_zx+=3.0f;
			}
			if(m_zx>=800.0f){
				m_zx=800.0f;
				m_zombiestate=2;
			}
		}
		// The jump happens with a 90% roll and sets an upward speed of 7 to 7.5.
		if(bb_random.g_Rnd3(1.0f)>0.1f && m_zombiestate!=3 && bb_.g_candrop(bb_.g_x+m_zx+bb_random.g_Rnd3(64.0f),bb_.g_y+m_zy,64.0f,64.0f) && !bb_.g_candrop(bb_.g_x+m_zx-64.0f,bb_.g_y+m_zy,64.0f,64.0f)){
			m_zombiestate=3;
			m_zvy=-(bb_random.g_Rnd3(0.5f)+7.0f);
			m_zy+=m_zvy;
		}
		if(bb_random.g_Rnd3(1.0f)>0.1f && m_zombiestate!=3 && bb_.g_blockedtoright(bb_.g_x+m_zx+bb_random.g_Rnd3(64.0f),bb_.g_y+m_zy,64.0f,64.0f) && !bb_.g_candrop(bb_.g_x+m_zx,bb_.g_y+m_zy,64.0f,64.0f)){
			m_zombiestate=3;
			m_zvy=-(bb_random.g_Rnd3(0.5f)+7.0f);
			m_zy+=m_zvy;
		}
		// Coming within 12 units of the man on both axes sets gamestate 4.
		if(bb_math.g_Abs2(bb_.g_manx-m_zx)<12.0f && bb_math.g_Abs2(bb_.g_many-m_zy)<12.0f){
			if(bb_.g_soundon){
				bb_audio.g_PlaySound(bb_.g_mandeadsound,0,0);
			}
			bb_.g_gamestate=4;
			bb_.g_mytimer=bb_app.g_Millisecs();
		}
		return 0;
	}
	
	public final int p_Respawn(){
		m_zx=0.0f;
		m_zmaxx=bb_random.g_Rnd2(-80.0f,80.0f)+200.0f;
		m_zminx=0.0f;
		m_zvx=bb_random.g_Rnd2(0.0f,0.6f)-0.25f;
		m_zy=bb_.g_zombierespawnheight;
		m_zvy=2.0f;
		m_zombietype=(int)bb_random.g_Rnd3(5.0f);
		m_zombiescale=1.1f+bb_random.g_Rnd3(0.5f);
		m_zombiestate=1;
		// The psycho count is released so another sprite can turn psycho.
		if(m_zombiepsycho){
			bb_.g_zombiesgonepsycho-=1;
		}
		m_zombiepsycho=false;
		return 0;
	}
	
	public final c_Zombie_Sprite m_Zombie_Sprite_new(){
		m_zx=bb_random.g_Rnd2(0.0f,128.0f);
		m_zmaxx=bb_random.g_Rnd2(-80.0f,80.0f)+200.0f;
		m_zminx=0.0f;
		m_zvx=bb_random.g_Rnd2(0.0f,0.6f)-0.25f;
		m_zy=240.0f;
		m_zvy=2.0f;
		m_zombietype=(int)bb_random.g_Rnd3(5.0f);
		m_zombiescale=1.1f+bb_random.g_Rnd3(0.5f);
		m_zombiestate=1;
		m_zombiepsycho=false;
		// Construction resets the shared psycho count to 0.
		bb_.g_zombiesgonepsycho=0;
		return this;
	}
}
