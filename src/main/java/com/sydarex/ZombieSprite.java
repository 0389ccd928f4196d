/*
 * A zombie that falls under gravity, is pushed left by blocking cells, wanders between 0 and
 * m_zmaxx, hops over drops and walls, may turn psycho and run right, and ends the run when it
 * reaches the man. Its x and y are view coordinates, and sceneX and sceneY are added to them
 * before each level check through canDrop or blockedToRight. m_zombiestate becomes 1 on landing or
 * respawn, 2 at y 480, when pushed below x 0, or when it reaches x 800 while psycho, and 3 while
 * jumping.
 */
package com.sydarex;

@SuppressWarnings("unused")
class ZombieSprite extends Object{
	float y;
	float x;
	float m_zvy;
	int m_zombiestate;
	boolean m_zombiepsycho;
	float m_zvx;
	float m_zmaxx;
	float m_zminx;
	int m_zombietype;
	float m_zombiescale;
	
	public ZombieSprite() {
		y=.0f;
		x=.0f;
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
		// When canDrop is false, vertical speed resets to 2 and the state becomes 1. Otherwise
		// the sprite falls, gaining 0.4 per update up to a cap of 8.
		if(!GameGlobals.canDrop(GameGlobals.sceneX+x,GameGlobals.sceneY+y,64.0f,64.0f)){
			m_zvy=2.0f;
			m_zombiestate=1;
		}else{
			y+=m_zvy;
			m_zvy+=0.4f;
			if(m_zvy>8.0f){
				m_zvy=8.0f;
			}
			// y 480 is as low as the zombie goes; the first time it gets there it screams,
			// provided sound is on and no scream has played in the last 250 ms.
			if(y>480.0f){
				y=480.0f;
				if(m_zombiestate!=2){
					if(GameGlobals.soundOn && bb_app.g_Millisecs()-GameGlobals.g_lastscreamtimer>250.0f){
						// Channels cycle 1 to 8 through activeChannel%8+1.
						bb_audio.g_PlaySound(GameGlobals.g_zombiescreamsound[0],(GameGlobals.activeChannel%8)+1,0);
						GameGlobals.activeChannel+=1;
						GameGlobals.g_lastscreamtimer=bb_app.g_Millisecs();
					}
				}
				m_zombiestate=2;
			}
		}
		// x is reduced by velocityX only when blockedToRight is true, because && short-circuits.
		if(GameGlobals.blockedToRight(GameGlobals.sceneX+x,GameGlobals.sceneY+y,64.0f,64.0f) && (x-=GameGlobals.velocityX)<0.0f){
			if(m_zombiestate!=2){
				if(GameGlobals.soundOn && bb_app.g_Millisecs()-GameGlobals.g_lastscreamtimer>250.0f){
					bb_audio.g_PlaySound(GameGlobals.g_zombiescreamsound[0],(GameGlobals.activeChannel%8)+1,0);
					GameGlobals.activeChannel+=1;
					GameGlobals.g_lastscreamtimer=bb_app.g_Millisecs();
				}
			}
			m_zombiestate=2;
		}
		// A roll above 99984 out of 100000 is about a 0.016% chance per update. It needs
		// zombiesGonePsycho at 0, so only one sprite turns psycho at a time.
		if(m_zombiestate!=2 && bb_random.g_Rnd3(100000.0f)>99984.0f && GameGlobals.zombiesGonePsycho==0 && GameGlobals.score>100 && GameGlobals.manX>=400.0f){
			GameGlobals.zombiesGonePsycho+=1;
			m_zombiepsycho=true;
			if(GameGlobals.soundOn){
				bb_audio.g_PlaySound(GameGlobals.g_psychowarningsound,(GameGlobals.activeChannel%8)+1,0);
				GameGlobals.activeChannel+=1;
			}
			GameGlobals.myTimer=bb_app.g_Millisecs();
		}
		x+=m_zvx;
		// Reaching the left edge, or m_zmaxx when not psycho, sets a new speed of -0.15 to 0.35
		// per update.
		if(x<0.0f){
			x=0.0f;
			m_zvx=bb_random.g_Rnd2(0.1f,0.6f)-0.25f;
		}
		if(!m_zombiepsycho){
			if(x>m_zmaxx){
				x=m_zmaxx;
				m_zvx=bb_random.g_Rnd2(0.1f,0.6f)-0.25f;
			}
		}else{
			// A psycho zombie moves 3 px more to the right on each update while not jumping, until
			// x 800, where its state becomes 2.
			if(m_zombiestate!=3){
				x+=3.0f;
			}
			if(x>=800.0f){
				x=800.0f;
				m_zombiestate=2;
			}
		}
		// About 9 updates in 10, a zombie that is not already jumping jumps at -7 to -7.5 per
		// update when a spot up to 64 px to its right is open below and the spot 64 px to its left
		// is not.
		if(bb_random.g_Rnd3(1.0f)>0.1f && m_zombiestate!=3 && GameGlobals.canDrop(GameGlobals.sceneX+x+bb_random.g_Rnd3(64.0f),GameGlobals.sceneY+y,64.0f,64.0f) && !GameGlobals.canDrop(GameGlobals.sceneX+x-64.0f,GameGlobals.sceneY+y,64.0f,64.0f)){
			m_zombiestate=3;
			m_zvy=-(bb_random.g_Rnd3(0.5f)+7.0f);
			y+=m_zvy;
		}
		// The same jump happens when a spot up to 64 px to its right is blocked at the side while
		// the zombie stands on a blocking cell.
		if(bb_random.g_Rnd3(1.0f)>0.1f && m_zombiestate!=3 && GameGlobals.blockedToRight(GameGlobals.sceneX+x+bb_random.g_Rnd3(64.0f),GameGlobals.sceneY+y,64.0f,64.0f) && !GameGlobals.canDrop(GameGlobals.sceneX+x,GameGlobals.sceneY+y,64.0f,64.0f)){
			m_zombiestate=3;
			m_zvy=-(bb_random.g_Rnd3(0.5f)+7.0f);
			y+=m_zvy;
		}
		// Being within 12 px of the man on both axes sets gameState to 4 and stores the current
		// time in myTimer.
		if(bb_math.g_Abs2(GameGlobals.manX-x)<12.0f && bb_math.g_Abs2(GameGlobals.manY-y)<12.0f){
			if(GameGlobals.soundOn){
				bb_audio.g_PlaySound(GameGlobals.manDeadSound,0,0);
			}
			GameGlobals.gameState=4;
			GameGlobals.myTimer=bb_app.g_Millisecs();
		}
		return 0;
	}
	
	/**
	 * Puts the zombie back at x 0 and y zombieRespawnHeight, with a new m_zmaxx of 120 to 280, a
	 * speed of -0.25 to 0.35, type 0 to 4 and scale 1.1 to 1.6. If it was psycho, it gives back
	 * its count in zombiesGonePsycho so another zombie can turn.
	 */
	public final int p_Respawn(){
		x=0.0f;
		m_zmaxx=bb_random.g_Rnd2(-80.0f,80.0f)+200.0f;
		m_zminx=0.0f;
		m_zvx=bb_random.g_Rnd2(0.0f,0.6f)-0.25f;
		y=GameGlobals.zombieRespawnHeight;
		m_zvy=2.0f;
		m_zombietype=(int)bb_random.g_Rnd3(5.0f);
		m_zombiescale=1.1f+bb_random.g_Rnd3(0.5f);
		m_zombiestate=1;
		if(m_zombiepsycho){
			GameGlobals.zombiesGonePsycho-=1;
		}
		m_zombiepsycho=false;
		return 0;
	}
	
	/**
	 * Unlike Respawn, this starts the zombie at a random x from 0 to 128 and y 240, and sets the
	 * shared zombiesGonePsycho back to 0.
	 */
	public final ZombieSprite m_Zombie_Sprite_new(){
		x=bb_random.g_Rnd2(0.0f,128.0f);
		m_zmaxx=bb_random.g_Rnd2(-80.0f,80.0f)+200.0f;
		m_zminx=0.0f;
		m_zvx=bb_random.g_Rnd2(0.0f,0.6f)-0.25f;
		y=240.0f;
		m_zvy=2.0f;
		m_zombietype=(int)bb_random.g_Rnd3(5.0f);
		m_zombiescale=1.1f+bb_random.g_Rnd3(0.5f);
		m_zombiestate=1;
		m_zombiepsycho=false;
		GameGlobals.zombiesGonePsycho=0;
		return this;
	}
}
