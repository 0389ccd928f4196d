/*
 * Runs a side-scrolling runner game on a fixed 800x480 virtual screen. p_OnCreate loads the
 * loading-screen images and enters the preload state. p_OnUpdate then advances a state machine
 * kept in GameGlobals.gameState (8 preload, 0 title, 6 trophies, 2 playing, 5 paused, 4 dead, 7
 * new trophy, 3 get ready), and p_OnRender draws whatever the current state shows. All game data
 * lives in static GameGlobals fields that the update and draw helpers share, so the order in which
 * the two callbacks call those helpers matters. The level is a flat tile array indexed
 * row*8192+column, with 32-pixel tiles.
 */
package com.sydarex;

class Game extends App
{    
    /**
     * Set only in p_OnCreate, from the BBAdmob.GetAdmob() factory.
     */
    BBAdmob admob = null;		// initialise to null
	/**
	 * Passed unchanged as the second argument of ShowAdView in p_OnCreate.
	 */
	int layout = 3;

    /**
     * Runs the App setup method and returns this, so creation and initialisation can be chained in
     * one expression.
     */
    public final Game gameNew()
    {
        super.m_App_new();
        
        return this;
    }
    
	/**
	 * Loads only the two images the preload screen draws, then sets state 8 so that p_OnUpdate
	 * loads the remaining assets one stage per frame. It also fixes the update rate at 60 per
	 * second, which the per-frame speeds, gravity and decay values elsewhere in this class are
	 * tuned to.
	 */
	@Override public final int p_OnCreate(){

        // These must exist before the first render, because p_OnRender draws them in state 8 long
        // before loadImages runs at loading stage 4.
        GameGlobals.loadingScreenImage = bb_graphics.g_LoadImage("loadingscreen.png",1,c_Image.m_DefaultFlags);
        GameGlobals.loadingProgressBarImage = bb_graphics.g_LoadImage("loadingprogressbar.png",1,c_Image.m_DefaultFlags);
        
		
		GameGlobals.gameState = 8; // preload
		
        bb_app.g_SetUpdateRate(60);
        
         // Every coordinate in this class, including the touch hit boxes read through
         // g_VTouchX/g_VTouchY, is in this 800x480 virtual space rather than device pixels.
         bb_autofit.g_SetVirtualDisplay(800,480,1.0f);
         admob = BBAdmob.GetAdmob();

    	admob.ShowAdView(3,layout);
        
        return 0;
    }
    
    /**
     * Moves the camera: sceneX advances by the run speed, and the two background layers follow at
     * 1/128 and 1/512 of it for parallax. With velocityX 4, that is 4, 0.03125 and 0.0078125
     * pixels per frame.
     */
    public static int updateScrolling(){
    GameGlobals.sceneX+=GameGlobals.velocityX;
    
	GameGlobals.bgX+=GameGlobals.velocityX/128;
    GameGlobals.farBgX+=GameGlobals.velocityX/512;
    
    //vertical scrolling
    if(GameGlobals.manY+32>312.0f && GameGlobals.sceneY<=536.0f){
        GameGlobals.manY-=8.0f;
        GameGlobals.sceneY+=8.0f;
        // Zombie y values are screen coordinates, so each zombie is shifted by the same 8 px to
        // stay put relative to the level.
        c_Enumerator c_objenum = GameGlobals.zombies.p_ObjectEnumerator();
        ZombieSprite obj;
        //move all zombies (if any) up 8 pixels to compensate
        while(c_objenum.p_HasNext()){
            obj=c_objenum.p_NextObject();
            obj.y-=8f;
        }
        
    }
    // Mirrors the downward case for a midpoint above y 168. Because the test allows sceneY 0, it
    // can reach -8 here, and preventOverScroll clamps that back to 0 later in the same frame.
    if(GameGlobals.manY+32<168 && GameGlobals.sceneY>=0.0f){
        GameGlobals.manY+=8.0f;
        GameGlobals.sceneY-=8.0f;
        c_Enumerator c_objenum = GameGlobals.zombies.p_ObjectEnumerator();
        ZombieSprite obj;
        //move all zombies (if any) down 8 pixels to compensate
        while(c_objenum.p_HasNext()){
            obj=c_objenum.p_NextObject();
            obj.y+=8f;
        }
        
    }
    //slowly increase scroll speed
    GameGlobals.velocityX+=0.001f;
    if(GameGlobals.velocityX>11){
        GameGlobals.velocityX=11;
    }
    return 0;
    }
    /**
     * Applies one frame of the man's physics. It checks the two death cases first, then ground
     * contact or gravity, then a jump, the energy-drink pickup and horizontal movement. Every
     * collision test passes world coordinates, formed as screen position plus scene offset, and a
     * 64x64 box.
     */
    public static int updateMan(){    
    // Caps how far right the man can get ahead, so the speed boost cannot carry him past x 480.
    if(GameGlobals.manX>480){
        GameGlobals.manX=480;
        
    }  
    // The man ends up left of the screen after blockedToRight pushes him back (see the else branch
    // below). Recording myTimer here lets the dead state time its 1.5 s and 6 s exits from the
    // moment of death.
    if(GameGlobals.manX<0){
        if(GameGlobals.soundOn) bb_audio.g_PlaySound(GameGlobals.manDeadSound,0,0);
        GameGlobals.gameState = 4; // dead
        GameGlobals.manX=0;
        GameGlobals.myTimer = bb_app.g_Millisecs();
        return 0;
    }
    
    //handle death by falling
    if(GameGlobals.manY+64>480){
        if(GameGlobals.soundOn) bb_audio.g_PlaySound(GameGlobals.manDeadSound,0,0);
        GameGlobals.gameState = 4; // dead
        GameGlobals.manY=416; //480-64
        GameGlobals.myTimer = bb_app.g_Millisecs();
        return 0;
    }
    
   
    // If canDrop is false, the man is standing on something. velocityY is reset to 2 rather than
    // 0, and the landing sound plays only when this frame ends a jump.
    if(GameGlobals.canDrop(GameGlobals.manX+GameGlobals.sceneX,GameGlobals.manY+GameGlobals.sceneY,64,64)==false){
         GameGlobals.velocityY=2;
         if(GameGlobals.jumping){
           if(GameGlobals.soundOn)  bb_audio.g_PlaySound(GameGlobals.manLandsSound,0,0);
         }
         GameGlobals.jumping=false;
     }
     else{
         // Samples the tile under his feet: row (manY+sceneY+64)/32 and centre column
         // (manX+sceneX+32)/32. For example, manY 240, sceneY 0, manX 400 and sceneX 320 give row
         // 9 and column 23, so index 9*8192+23.
         GameGlobals.tileUnderFeet = GameGlobals.level[((int)(GameGlobals.manY+GameGlobals.sceneY+64)/32)*8192+((int)(GameGlobals.manX+GameGlobals.sceneX+32)/32)];
         
         GameGlobals.manY+=GameGlobals.velocityY;
         // Gravity adds 0.4 per frame and is capped at 8, so a fall from rest reaches terminal
         // speed after 20 frames.
         GameGlobals.velocityY+=0.4f;
         if(GameGlobals.velocityY>8){
             GameGlobals.velocityY=8;
         }
         
     }
     //jump if above ground and screen is pressed 
     if(bb_input.g_TouchHit(0)!=0 && GameGlobals.jumping==false && GameGlobals.velocityY!=8){
         if(GameGlobals.soundOn) bb_audio.g_PlaySound(GameGlobals.gruntSound[(int)bb_random.g_Rnd3(4f)],0,0);
         GameGlobals.jumping=true;
         GameGlobals.velocityY=-8;
         // The upward speed is applied at once, so he leaves the ground this frame. That stops the
         // next canDrop test from seeing him as grounded and resetting velocityY.
         GameGlobals.manY+=GameGlobals.velocityY;
     }
     //hit energy drink power up
    if(GameGlobals.hitsEnergyDrink(GameGlobals.manX+GameGlobals.sceneX,GameGlobals.manY+GameGlobals.sceneY,64,64)){
    if(GameGlobals.soundOn){
    // The sound plays only when no boost is running, so overlapping the drink for several frames
    // does not retrigger it. Channels cycle through 1 to 8, leaving channel 0 to the other
    // effects, which all use it.
    if(GameGlobals.speedBoost<=0){
    bb_audio.g_PlaySound(GameGlobals.powerUpSound,(GameGlobals.activeChannel%8)+1,0);
    GameGlobals.activeChannel++;
    }
    }
    // A boost of 4 px per frame decays by 0.1 per frame, so it lasts 40 frames.
    GameGlobals.speedBoost = 4.0f;
    }
    //scroll backgrounds to the right
    if(GameGlobals.blockedToRight(GameGlobals.manX+GameGlobals.sceneX,GameGlobals.manY+GameGlobals.sceneY,64,64) == false){
         // The man creeps forward slowly (velocityX/64, about 0.06 px at speed 4) plus any boost.
         GameGlobals.manX+=GameGlobals.velocityX / 64.0f;
         //add speed boost (if set)
         GameGlobals.manX+= GameGlobals.speedBoost;
         GameGlobals.speedBoost-= 0.1f;
         if(GameGlobals.speedBoost<0){
          GameGlobals.speedBoost=0;
         }
    }
    else{
        // When blocked, the man is pushed left by the full scroll speed, so he stays fixed against
        // the obstacle while the scene moves. If he is pushed past x 0, he dies on a later frame.
        GameGlobals.manX-=GameGlobals.velocityX;
    }
    return 0;
    }
    /**
     * Updates every zombie. A zombie in state 2 is not drawn and may be respawned, always if it is
     * psycho, otherwise with a small random chance per frame. Respawning happens only when a
     * building exists in the leftmost visible tile column.
     */
    public static int updateZombies(){    
    c_Enumerator c_objenum = GameGlobals.zombies.p_ObjectEnumerator();
    ZombieSprite obj;
    
    while(c_objenum.p_HasNext()){
        obj=c_objenum.p_NextObject();
        obj.p_Update();
        
        if(obj.m_zombiestate==2){
            if(obj.m_zombiepsycho || bb_random.g_Rnd3(10000f)>9980f){
                //Check whether the leftmost column on screen contains a building
                GameGlobals.zombieRespawnHeight = 0;
                // b is the tile column at the left edge of the screen. Rows 0 to 32 are scanned
                // top-down, and setting a to 33 stops the loop at the first building tile (flag
                // 0x80).
                int b=(int)(GameGlobals.sceneX/32);
                for(int a=0;a<=32;a++){
                    if((GameGlobals.level[b+(a*8192)] & 0x80)!=0){
                        // Stores the building's top row minus four rows, in pixels. For example, a
                        // building at row 10 gives 192.
                        GameGlobals.zombieRespawnHeight = (a-4)*32;
                        a=33;
                    }
                }
                //zero means no building was found in that column
                if(GameGlobals.zombieRespawnHeight!=0){
                    GameGlobals.zombieRespawnHeight=0;
                    obj.p_Respawn();
                }
            }
            
        }
    }
    return 0;
    }
    /**
     * Keeps the scroll offsets in range after movement. The background offsets wrap to 0 past
     * 1200, the width their source images are cut from. sceneX wraps past 32*8192 = 262144 px, the
     * level width of 8192 columns of 32 px. sceneY is held at 0 or above.
     */
    public static int preventOverScroll(){
    //prevent scrolling too far left
    if(GameGlobals.farBgX<0){
        GameGlobals.farBgX=0;
        
    }
     
    if(GameGlobals.farBgX>1200){
        GameGlobals.farBgX=0;
        
    }
     
    if(GameGlobals.bgX<0){
        GameGlobals.bgX=0;
        
     }
     
     if(GameGlobals.bgX>1200){
        GameGlobals.bgX=0;
        
     }
     
     if(GameGlobals.sceneX<0){
        GameGlobals.sceneX=0;
        
     }
     if(GameGlobals.sceneX>32*8192){
        GameGlobals.sceneX=0;
        
     }   
    //prevent scrolling too far up
     if(GameGlobals.sceneY<0){
      GameGlobals.sceneY=0;
     }
     return 0;
    }
    /**
     * Spawns, moves and culls the aircraft drawn behind the near background.
     */
    public static int updateOther(){
    
    //spawn aircraft occasionally
    
    if(GameGlobals.aircraft.p_Length2()==0 && bb_random.g_Rnd3(10000f)>9980f || bb_random.g_Rnd3(10000f)>9995f && GameGlobals.aircraft.p_Length2()<3){
        GameGlobals.aircraft.p_Push7(new AircraftSprite().m_Aircraft_Sprite_new());
    }
    c_Enumerator2 c_objenum = GameGlobals.aircraft.p_ObjectEnumerator();
    AircraftSprite obj;
    // c tracks the list index of the current plane. It advances only when a plane is kept, because
    // removing one shifts the later planes down by one.
    int c;
    c=0;
    while(c_objenum.p_HasNext()){
        obj=c_objenum.p_NextObject();
        obj.p_Update();
        // Planes are culled once their x leaves 0 to 800, the virtual screen width.
        if(obj.m_ax<0 || obj.m_ax>800){
            GameGlobals.aircraft.p_Remove(c);
        }
        else{
            c+=1;
        }
    }
    return 0;

    }
         
    /**
     * Resets every run variable for a fresh run and rebuilds the buildings through setupBuildings.
     * The man starts mid-screen at (400, 240) with jumping set, so he falls until canDrop finds
     * ground, and landing plays the landing sound.
     */
    public static int startNewGame(){
    GameGlobals.setupBuildings(); 
    GameGlobals.lives = 3;
        
    GameGlobals.gameState = 2; // playing
    GameGlobals.score=0;
    GameGlobals.sceneX=0;
    GameGlobals.sceneY=0;
    GameGlobals.manX=400;
    GameGlobals.manY=240;
    GameGlobals.bgX=0;
    GameGlobals.farBgX=0;
    GameGlobals.velocityX=4;
    GameGlobals.velocityY=2;
    GameGlobals.jumping=true;
    // Both lists are cleared before refilling, so sprites left over from the last run do not carry
    // into this one.
    GameGlobals.zombies.p_Clear();
    GameGlobals.aircraft.p_Clear();
    
    //set up 17 zombies
    int a;
    for(a=0;a <= 16;a++){
        GameGlobals.zombies.p_Push4(new ZombieSprite().m_Zombie_Sprite_new());
    }
    
    if(GameGlobals.musicOn){
        bb_audio.g_PlayMusic("yzr." + GameGlobals.soundFormat,1);
    }
    return 0;
    }
    
    
    /**
     * Only changes the state and the man's position. Scroll, score and zombies are left as they
     * were.
     */
    public static int startNewLife(){    
    
    GameGlobals.gameState = 2; // playing
    GameGlobals.manX=400;
    GameGlobals.manY=240;
    return 0;
    }
    
  /**
   * Sets each trophy flag that has newly met its threshold. It records the indices in newTrophies
   * for drawNewTrophyMessage and returns 1 if at least one was added. The thresholds are strict:
   * score 101 earns trophy 0, but 100 does not. For example, a first run scoring 450 pushes 0, 1
   * and 2. Flags already set to 1 are never pushed again.
   */
  public static int trophiesAwarded(){
  boolean a=false;
  GameGlobals.newTrophies.p_Clear();
              
  if(GameGlobals.score>100 && GameGlobals.trophy[0]==0){  GameGlobals.trophy[0] = 1;  GameGlobals.newTrophies.p_Push10(0);  a=true;  }
  if(GameGlobals.score>200 && GameGlobals.trophy[1]==0){  GameGlobals.trophy[1] = 1;  GameGlobals.newTrophies.p_Push10(1);  a=true; }
  if(GameGlobals.score>400 && GameGlobals.trophy[2]==0){  GameGlobals.trophy[2] = 1;  GameGlobals.newTrophies.p_Push10(2);  a=true; }
  if(GameGlobals.score>1000 && GameGlobals.trophy[3]==0){  GameGlobals.trophy[3] = 1;  GameGlobals.newTrophies.p_Push10(3);  a=true;  }
  if(GameGlobals.score>5000 && GameGlobals.trophy[4]==0){  GameGlobals.trophy[4] = 1;  GameGlobals.newTrophies.p_Push10(4);  a=true;   }
  if(GameGlobals.playCount>9 && GameGlobals.trophy[5]==0){  GameGlobals.trophy[5] = 1;  GameGlobals.newTrophies.p_Push10(5);  a=true;  }
  if(GameGlobals.playCount>99 && GameGlobals.trophy[6]==0){  GameGlobals.trophy[6] = 1;  GameGlobals.newTrophies.p_Push10(6);  a=true;  }

  return a ? 1 : 0;
  }
    
    /**
     * Advances one frame of whichever state is current. Each branch reads input and may switch
     * gameState; the new state takes effect in this frame's render.
     */
    @Override public final int p_OnUpdate(){
        
        if(GameGlobals.gameState == 8  ){ // preload
            // Each frame runs one loading stage and then increments loadingStage, so the loading
            // screen is rendered between the heavy loads. Stage 10 hands over to the title state,
            // after which this branch no longer runs.
            switch(GameGlobals.loadingStage){
                case 0:   break;
                case 1:   break;
                case 2:   GameGlobals.loadSounds();   break;
                case 3:    break;
                case 4:   GameGlobals.loadImages();  break;
                case 5:   GameGlobals.setupFireworks();  break;
                case 6:    break;
                case 7:   GameGlobals.loadTrophies();    break;
                case 8:    break;
                case 9:   GameGlobals.setupBuildings();    break;
                case 10:  GameGlobals.gameState=0;  break;
            }
            GameGlobals.loadingStage+=1;
            
                
        }
        else if(GameGlobals.gameState == 0 ){ // title
             // Key code 27 is the escape/back key. Progress is saved as 14 comma-separated values,
             // hiScore, playCount, then trophy[0] to trophy[11], before bb_std_lang.error is
             // called.
             if(bb_input.g_KeyHit(27)!=0){
                bb_app.g_SaveState(String.valueOf(GameGlobals.hiScore)+","+
                String.valueOf(GameGlobals.playCount)+","+
                String.valueOf(GameGlobals.trophy[0])+","+
                String.valueOf(GameGlobals.trophy[1])+","+
                String.valueOf(GameGlobals.trophy[2])+","+
                String.valueOf(GameGlobals.trophy[3])+","+
                String.valueOf(GameGlobals.trophy[4])+","+
                String.valueOf(GameGlobals.trophy[5])+","+
                String.valueOf(GameGlobals.trophy[6])+","+
                String.valueOf(GameGlobals.trophy[7])+","+
                String.valueOf(GameGlobals.trophy[8])+","+
                String.valueOf(GameGlobals.trophy[9])+","+
                String.valueOf(GameGlobals.trophy[10])+","+
                String.valueOf(GameGlobals.trophy[11])
                );
                bb_std_lang.error("");
                   
             }
             
             if(bb_input.g_TouchHit(0)!=0){
                bb_audio.g_PlaySound(GameGlobals.clickSound,0,0);
                //check if any trophies are won and show them to the player if any
                if(GameGlobals.hasTrophies){
                    GameGlobals.gameState = 6; // trophies
                }
                else{
                    startNewGame();
                }
                
             }
        }
        else if(GameGlobals.gameState == 6 ){ // trophies
            // time is the frame counter that drawParticles animates from.
            GameGlobals.time+=1;
            if(bb_input.g_TouchHit(0)!=0){
                bb_audio.g_PlaySound(GameGlobals.clickSound,0,0);
                startNewGame();
            
            }
            if(bb_input.g_KeyHit(27)!=0){
                
                bb_audio.g_PlaySound(GameGlobals.clickSound,0,0);
                GameGlobals.gameState = 0;
                 bb_audio.g_StopMusic();
                if(GameGlobals.musicOn){
                    bb_audio.g_PlayMusic("titlescreen." + GameGlobals.soundFormat,1);
                }
            
             }
        }
        else if(GameGlobals.gameState == 3 ){ // get ready
             //return to playing state after a couple of seconds
             
            if(bb_app.g_Millisecs()-GameGlobals.myTimer>2000){
                GameGlobals.gameState = 2;
                GameGlobals.manX=400;
                GameGlobals.manY=240;
                GameGlobals.myTimer = bb_app.g_Millisecs();
            }
        }
        else if(GameGlobals.gameState == 2 ){ // playing
           
            //pause button in the bottom left corner
            if(bb_input.g_TouchHit(0) !=0 && bb_autofit.g_VTouchX(0,true)>=0 && bb_autofit.g_VTouchX(0,true)<=0+64 && bb_autofit.g_VTouchY(0,true)>=(480-64) && bb_autofit.g_VTouchY(0,true)<=480){
                bb_audio.g_PlaySound(GameGlobals.clickSound,0,0);

                GameGlobals.gameState = 5;
                // Returning here skips the game updates, so nothing moves on the frame the pause
                // starts.
                return 0;
            }
            
            //back key also pauses
            if(bb_input.g_KeyHit(27)!=0) {
                    bb_audio.g_PlaySound(GameGlobals.clickSound,0,0);
                    GameGlobals.gameState = 5;
                    return 0;
            }
     
        
             // The order matters. The camera moves first, so updateMan tests collisions against
             // the new sceneX/sceneY. preventOverScroll then clamps the offsets before updateOther
             // and the render use them.
             updateScrolling();
             updateMan();
             updateZombies();
             preventOverScroll();
             updateOther();
        }
        else if(GameGlobals.gameState == 5 ){ // paused
           if(bb_input.g_TouchHit(0)!=0){
                //play
                if(bb_autofit.g_VTouchX(0,true)>=88 && bb_autofit.g_VTouchX(0,true)<=216 && bb_autofit.g_VTouchY(0,true)>=320 && bb_autofit.g_VTouchY(0,true)<=448){
                    bb_audio.g_PlaySound(GameGlobals.clickSound,0,0);

                    GameGlobals.gameState = 2;
                }
                //stop
                if(bb_autofit.g_VTouchX(0,true)>=248 && bb_autofit.g_VTouchX(0,true)<=376 && bb_autofit.g_VTouchY(0,true)>=320 && bb_autofit.g_VTouchY(0,true)<=448){
                    bb_audio.g_PlaySound(GameGlobals.clickSound,0,0);

                    GameGlobals.gameState = 0;
                    bb_audio.g_StopMusic();
                    if(GameGlobals.musicOn){
                        bb_audio.g_PlayMusic("titlescreen." + GameGlobals.soundFormat,1);
                    }
                }
                //music
                if(bb_autofit.g_VTouchX(0,true)>=408 && bb_autofit.g_VTouchX(0,true)<=536 && bb_autofit.g_VTouchY(0,true)>=320 && bb_autofit.g_VTouchY(0,true)<=448){
                    bb_audio.g_PlaySound(GameGlobals.clickSound,0,0);

                    if(GameGlobals.musicOn==true){  GameGlobals.musicOn=false;  bb_audio.g_StopMusic();  }
                    else if(GameGlobals.musicOn==false){ GameGlobals.musicOn=true; bb_audio.g_StopMusic();   bb_audio.g_PlayMusic("yzr." + GameGlobals.soundFormat,1);
                    }
                }
                //sound
                if(bb_autofit.g_VTouchX(0,true)>=568 && bb_autofit.g_VTouchX(0,true)<=696 && bb_autofit.g_VTouchY(0,true)>=320 && bb_autofit.g_VTouchY(0,true)<=448){
                    bb_audio.g_PlaySound(GameGlobals.clickSound,0,0);

                    if(GameGlobals.soundOn==true){  GameGlobals.soundOn=false;  }
                    else if(GameGlobals.soundOn==false){ GameGlobals.soundOn=true;
                    }
                }
           }
           if(bb_input.g_KeyHit(27)!=0) {
                bb_audio.g_PlaySound(GameGlobals.clickSound,0,0);

                GameGlobals.gameState = 0;
                bb_audio.g_StopMusic();
                if(GameGlobals.musicOn){
                    bb_audio.g_PlayMusic("titlescreen." + GameGlobals.soundFormat,1);
                }
           }
        }
        else if(GameGlobals.gameState == 4 ){ // dead
            // && binds tighter than ||, so the dead screen ends on the back key, after 6000 ms, or
            // on a touch after 1500 ms, all timed from the myTimer set at death.
            if(bb_input.g_KeyHit(27) !=0 || bb_app.g_Millisecs() - GameGlobals.myTimer>6000 || bb_app.g_Millisecs()-GameGlobals.myTimer>1500 && bb_input.g_TouchHit(0)!=0){
                
                GameGlobals.playCount++;
                // GameGlobals.score was last written by drawScore during play, so it holds the
                // distance reached in tiles.
                if(GameGlobals.score>GameGlobals.hiScore){
                    GameGlobals.hiScore = GameGlobals.score;
                    
                }
                // Trophies are checked after playCount is incremented, so the play-count trophies
                // count this run. Progress is saved on both branches.
                if(trophiesAwarded()!=0){
                    
                    bb_app.g_SaveState(String.valueOf(GameGlobals.hiScore)+","+
                    String.valueOf(GameGlobals.playCount)+","+
                    String.valueOf(GameGlobals.trophy[0])+","+
                    String.valueOf(GameGlobals.trophy[1])+","+
                    String.valueOf(GameGlobals.trophy[2])+","+
                    String.valueOf(GameGlobals.trophy[3])+","+
                    String.valueOf(GameGlobals.trophy[4])+","+
                    String.valueOf(GameGlobals.trophy[5])+","+
                    String.valueOf(GameGlobals.trophy[6])+","+
                    String.valueOf(GameGlobals.trophy[7])+","+
                    String.valueOf(GameGlobals.trophy[8])+","+
                    String.valueOf(GameGlobals.trophy[9])+","+
                    String.valueOf(GameGlobals.trophy[10])+","+
                    String.valueOf(GameGlobals.trophy[11])
                    );
                    
                    GameGlobals.hasTrophies=true;
                    //trophies awarded
                    GameGlobals.gameState = 7;
                    GameGlobals.textY = 0;
                    GameGlobals.textVelocityY = 0.4f;
                    bb_audio.g_StopMusic();
                    if(GameGlobals.musicOn){
                        bb_audio.g_PlayMusic("trophy." + GameGlobals.soundFormat,1);
                    }
                }
                else{
                    bb_app.g_SaveState(String.valueOf(GameGlobals.hiScore)+","+
                    String.valueOf(GameGlobals.playCount)+","+
                    String.valueOf(GameGlobals.trophy[0])+","+
                    String.valueOf(GameGlobals.trophy[1])+","+
                    String.valueOf(GameGlobals.trophy[2])+","+
                    String.valueOf(GameGlobals.trophy[3])+","+
                    String.valueOf(GameGlobals.trophy[4])+","+
                    String.valueOf(GameGlobals.trophy[5])+","+
                    String.valueOf(GameGlobals.trophy[6])+","+
                    String.valueOf(GameGlobals.trophy[7])+","+
                    String.valueOf(GameGlobals.trophy[8])+","+
                    String.valueOf(GameGlobals.trophy[9])+","+
                    String.valueOf(GameGlobals.trophy[10])+","+
                    String.valueOf(GameGlobals.trophy[11])
                    );
                    
                    GameGlobals.gameState = 0;
                    bb_audio.g_StopMusic();
                    if(GameGlobals.musicOn){
                        bb_audio.g_PlayMusic("titlescreen." + GameGlobals.soundFormat,1);
                    }
                }
            }   
        }
        else if(GameGlobals.gameState == 7 ){ // new trophy
         GameGlobals.time+=1;
         // myTimer is not reset on entering this state, so the 2000 ms guard counts from the
         // death. Since the dead screen itself lasted at least 1500 ms, the guard can add at most
         // about half a second.
         if(bb_input.g_TouchHit(0)!=0 && bb_app.g_Millisecs()-GameGlobals.myTimer>2000){
                GameGlobals.gameState = 0;
                bb_audio.g_StopMusic();
                if(GameGlobals.musicOn){
                    bb_audio.g_PlayMusic("titlescreen." + GameGlobals.soundFormat,1);
                }
            
                GameGlobals.myTimer = bb_app.g_Millisecs();
                
            }
            if(bb_input.g_KeyHit(27)!=0){
                bb_audio.g_PlaySound(GameGlobals.clickSound,0,0);
                GameGlobals.gameState = 0;
                bb_audio.g_StopMusic();
                if(GameGlobals.musicOn){
                    bb_audio.g_PlayMusic("titlescreen." + GameGlobals.soundFormat,1);
                }
           }
         
        }
       
        return 0;
    }
    
    /**
     * Layers the sky, the far background, the aircraft and then the near background, so planes
     * appear between the two background layers. Each background is cut as a 400x240 source
     * rectangle scaled 2x to fill the 800x480 screen.
     */
    public static int drawBackground() {
        bb_graphics.g_DrawImage( GameGlobals.skyImage,0,0,0);
        bb_graphics.g_DrawImageRect2(GameGlobals.farBgImage,0,0,(int)GameGlobals.farBgX,(int)GameGlobals.bgY,400,240,0,2,2,0);
         
         c_Enumerator2 c_objenum = GameGlobals.aircraft.p_ObjectEnumerator();
         AircraftSprite obj;
         while(c_objenum.p_HasNext()){
            obj=c_objenum.p_NextObject();
            obj.p_Draw();
         }
        
        
        
        // Past source x 800, a 400-wide window would run off the 1200-wide image, so it is drawn
        // as two pieces. For example, at bgX 1000, the first piece is source 1000 to 1200 (200
        // wide) on screen x 0 to 400. The second piece is source 0 to 200, placed at screen x 398,
        // where the 2-px overlap covers the seam.
        if(GameGlobals.bgX>800){
    		bb_graphics.g_DrawImageRect2(GameGlobals.bgImage,0,0,(int)GameGlobals.bgX,(int)GameGlobals.bgY,(int)(1200-GameGlobals.bgX),240,0,2,2,0);
    		bb_graphics.g_DrawImageRect2(GameGlobals.bgImage,(1200-GameGlobals.bgX)*2-2,0,0,(int)GameGlobals.bgY,(int)(400-(1200-GameGlobals.bgX)),240,0,2,2,0);
    	}
        else{
    		bb_graphics.g_DrawImageRect2(GameGlobals.bgImage,0,0,(int)GameGlobals.bgX,(int)GameGlobals.bgY,400,240,0,2,2,0);
    	}
    return 0;
    }
    /**
     * Draws only the tile columns visible on screen, from sceneX/32 to (sceneX+800)/32 inclusive,
     * and rows 0 to 32. A tile with flag 0x100 is drawn as a blocker with frame value-257. A tile
     * with flag 0x80 is a building, cut from a strip of 33-px-wide frames at x (value-128)*33. The
     * value 16 is an animated star. The blocker test comes first, so it wins when both flags are
     * set.
     */
    public static int drawForeground(){
    for(int c=(int)(GameGlobals.sceneX/32);c<=(GameGlobals.sceneX+800)/32;c++){
        for(int i=0;i<=32;i++){
            if((GameGlobals.level[c+i*8192] & 0x100)!=0){
                bb_graphics.g_DrawImage( GameGlobals.blockerImage,(c*32)-GameGlobals.sceneX,(i*32)-GameGlobals.sceneY,GameGlobals.level[c+i*8192]-257);
            }
            else if((GameGlobals.level[c+i*8192] & 0x80)!=0){
                bb_graphics.g_DrawImageRect( GameGlobals.buildingImage,(c*32)-(int)GameGlobals.sceneX,(i*32)-(int)GameGlobals.sceneY,(GameGlobals.level[c+i*8192]-128)*33,0,33,33,0);
            }
            else if(GameGlobals.level[c+i*8192]==16){
                // The star frame is taken from bgX/10 mod 4, so it cycles through 4 frames as the
                // background scrolls.
                bb_graphics.g_DrawImage( GameGlobals.starImage,(c*32)-GameGlobals.sceneX,(i*32)-GameGlobals.sceneY,(int)((GameGlobals.bgX/10)%4));
            }
        }
    }
    
    return 0;
    }
    /**
     * In the air the man uses frame 1. On the ground the frame is (sceneX/8) mod 32, so the run
     * cycle advances one frame per 8 px scrolled and speeds up with velocityX.
     */
    public static int drawMan(){
    if(GameGlobals.jumping){
         bb_graphics.g_DrawImage( GameGlobals.manImage,GameGlobals.manX,GameGlobals.manY,1);    
    }
    else{
         bb_graphics.g_DrawImage( GameGlobals.manImage,GameGlobals.manX,GameGlobals.manY,(int)((GameGlobals.sceneX/8)%32));
    }
    return 0;
    }

    /**
     * Zombies in state 2 are skipped; that is the state updateZombies respawns from.
     */
    public static int drawZombies(){
    c_Enumerator c_objenum = GameGlobals.zombies.p_ObjectEnumerator();
    ZombieSprite obj;
    while(c_objenum.p_HasNext()){
    obj = c_objenum.p_NextObject();
    if(obj.m_zombiestate!=2){
        if(obj.m_zombiepsycho){
            //draw a psycho zombie
            bb_graphics.g_DrawImage2(GameGlobals.psychoZombiesImage,obj.x,obj.y-(obj.m_zombiescale-1)*64,-10,1,obj.m_zombiescale,(int)(((GameGlobals.sceneX/8)+obj.x)/2%32));
        }
        else{
            //draw a normal zombie
            switch(obj.m_zombietype){
            case 0:
            case 1:
            case 2:
                    bb_graphics.g_DrawImage2(GameGlobals.zombiesImage,obj.x,obj.y-(obj.m_zombiescale-1)*64,0,1,obj.m_zombiescale,(int)(((GameGlobals.sceneX/8)+obj.x)%32));             
                    break;
            case 3:
            case 4:
                    bb_graphics.g_DrawImage2(GameGlobals.zombies1Image,obj.x,obj.y-(obj.m_zombiescale-1)*64,0,1,obj.m_zombiescale,(int)(((GameGlobals.sceneX/8)+obj.x)%32));
                    break;
            }
        }
    }
    }
    
    return 0;
    }
/**
 * Also writes GameGlobals.score as sceneX/32, so the score tracked in play is set here during
 * rendering and is what the dead state reads. The start x moves left 10 px per extra digit, and
 * digits are 20 px apart. For example, score 345 starts at 450 and draws 3, 4 and 5 at x 450, 470
 * and 490.
 */
public static int drawScore(){

    GameGlobals.score = (int)GameGlobals.sceneX/32;
    int pos;
    pos=0;
    if(GameGlobals.score<10          ){ pos=470;  }
    if(GameGlobals.score>=10         ){ pos=460;  }
    if(GameGlobals.score>=100        ){ pos=450;  }
    if(GameGlobals.score>=1000       ){ pos=440;  }
    if(GameGlobals.score>=10000      ){ pos=430;  }

    int digit;
    if(GameGlobals.score>=10000){ digit = (GameGlobals.score/10000)%10;  bb_graphics.g_DrawImage( GameGlobals.scoreImage,pos,452,digit);   pos+=20;    }
    if(GameGlobals.score>=1000){ digit = (GameGlobals.score/1000)%10;  bb_graphics.g_DrawImage( GameGlobals.scoreImage,pos,452,digit);    pos+=20;    }
    if(GameGlobals.score>=100){ digit = (GameGlobals.score/100)%10; bb_graphics.g_DrawImage( GameGlobals.scoreImage,pos,452,digit);    pos+=20;    }
    if(GameGlobals.score>=10){ digit = (GameGlobals.score/10)%10;   bb_graphics.g_DrawImage( GameGlobals.scoreImage,pos,452,digit);    pos+=20;    }
    digit = GameGlobals.score%10;
    bb_graphics.g_DrawImage( GameGlobals.scoreImage,pos,452,digit);
    return 0;
    }
    public static int drawOther(){
    bb_graphics.g_DrawImage(GameGlobals.pauseButtonImage,0,416,0);
    bb_graphics.g_DrawImage(GameGlobals.distanceImage,200,448,0);
    drawScore();
    //display warning message if any kind of psycho zombie is present
    if(GameGlobals.zombiesGonePsycho>0 && bb_app.g_Millisecs()-GameGlobals.myTimer<4000){
         // b steps through 0, 1 and 2 every 100 ms. This alternates the warning between upright,
         // tilted left and shifted 10 px, and tilted right and shifted 10 px, giving a shake.
         int b = (bb_app.g_Millisecs()/100)%3;
         if(b==0){ bb_graphics.g_DrawImage2(GameGlobals.warningImage,64,128,0,1,1,0);  }
         else if(b==1){ bb_graphics.g_DrawImage2(GameGlobals.warningImage,64-10,128,-10,1,1,0);  }
         else if(b==2){ bb_graphics.g_DrawImage2(GameGlobals.warningImage,64+10,128,10,1,1,0);  }
    }
    return 0;
    }
    /**
     * Draws psychoZombiesImage frames 0 to 34 as a grid of 5 rows by 7 columns (x 0 to 768 in
     * steps of 128), plus the play count.
     */
    public static int drawDebugInfo(){
    
    int a=0;
    for(int i=0;i<=800;i+=128){
        bb_graphics.g_DrawImage2(GameGlobals.psychoZombiesImage,i,0,0,1,1,a);     a+=1;
    }
    for(int i=0;i<=800;i+=128){
        bb_graphics.g_DrawImage2(GameGlobals.psychoZombiesImage,i,64,0,1,1,a);     a+=1;
    }
    for(int i=0;i<=800;i+=128){
        bb_graphics.g_DrawImage2(GameGlobals.psychoZombiesImage,i,128,0,1,1,a);     a+=1;
    }
    for(int i=0;i<=800;i+=128){
        bb_graphics.g_DrawImage2(GameGlobals.psychoZombiesImage,i,192,0,1,1,a);     a+=1;
    }
    for(int i=0;i<=800;i+=128){
        bb_graphics.g_DrawImage2(GameGlobals.psychoZombiesImage,i,256,0,1,1,a);     a+=1;
    }
    bb_graphics.g_DrawText("!!answer is " + String.valueOf(32),0,224,0,0);
    bb_graphics.g_DrawText("nplays "+String.valueOf(GameGlobals.playCount),0,256,0,0);
    return 0;
    }
    public static int drawPausedScreen(){
    bb_graphics.g_DrawImage(GameGlobals.pauseScreenImage,0,0,0);
    bb_graphics.g_DrawImage(GameGlobals.bigPlayButtonImage,88,320,0);
    bb_graphics.g_DrawImage(GameGlobals.bigStopButtonImage,248,320,0);
    if(GameGlobals.musicOn){
        bb_graphics.g_DrawImage(GameGlobals.bigMusicButtonImage,408,320,0);
    }
    else{
        bb_graphics.g_DrawImage(GameGlobals.bigNoMusicButtonImage,408,320,0);
    }
    if(GameGlobals.soundOn){
         bb_graphics.g_DrawImage(GameGlobals.bigSoundButtonImage,568,320,0);
    }
    else{
        bb_graphics.g_DrawImage(GameGlobals.bigNoSoundButtonImage,568,320,0);
    }
    return 0;
    }

    /**
     * Also advances the credits scroller here in the render pass: 0.5 source px per frame,
     * wrapping after 1600. The strip is a 400x12 cut scaled 2x along the bottom.
     */
    public static int drawTitleScreen(){
    bb_graphics.g_DrawImage(GameGlobals.skyImage,0,0,0);
    bb_graphics.g_DrawImage(GameGlobals.titleTextImage,0,0,0);
    //scrolling credits
    bb_graphics.g_DrawImageRect2(GameGlobals.creditsImage,0,458,(int)GameGlobals.scrollerX,0,400,12,0,2,2,0);
    GameGlobals.scrollerX = GameGlobals.scrollerX+0.5f;
    if(GameGlobals.scrollerX>1600) GameGlobals.scrollerX=0;
    return 0;
    }
    
/**
 * The banner falls with an acceleration of 0.004 per frame, capped at 8. Once it passes y 480,
 * velocity is set to -2 and gravity slows the rise, so it bounces back.
 */
public static int drawNewTrophyMessage(){
        GameGlobals.textY = GameGlobals.textY + GameGlobals.textVelocityY;
        GameGlobals.textVelocityY = GameGlobals.textVelocityY + 0.004f;
        if(GameGlobals.textVelocityY>8){ GameGlobals.textVelocityY=8;  }
        if(GameGlobals.textY>480)  GameGlobals.textVelocityY=-2;
        bb_graphics.g_DrawImage(GameGlobals.newTrophyImage,200,GameGlobals.textY,0);
        //draw trophies
        
        int x=0;
        // An offset of 136 centres a single trophy and 72 centres two; three or more start at
        // offset 0. Trophies are spaced 96 px apart.
        if( GameGlobals.newTrophies.p_Length2()==1){x=136;}
        if( GameGlobals.newTrophies.p_Length2()==2){x=72;}
        
        c_Enumerator3 k = GameGlobals.newTrophies.p_ObjectEnumerator();
        
        int obj;
        obj=0;
        while(k.p_HasNext()){
            obj = k.p_NextObject();
            
            // Each trophy is two layers: base frame index mod 4, then overlay frame index+4. For
            // example, trophy 5 uses frames 1 and 9.
            bb_graphics.g_DrawImage(GameGlobals.trophyImage,200+x,GameGlobals.textY+192,obj%4);
            bb_graphics.g_DrawImage(GameGlobals.trophyImage,200+x,GameGlobals.textY+192,obj+4);
            x+=96;
        }       
        return 0;
        }
  

/**
 * Draws count one-pixel sparks from (x, y). Spark a uses vels[a] and vels[a+1], so vels needs at
 * least 2*count entries (800 for count 400). The time passed in is shifted by speed for each spark
 * and wrapped at count*speed, so the sparks are staggered and restart in a loop.
 */
public static int drawParticles(int count,float x,float y,float time){

    float maxtime = count * GameGlobals.speed;

    for(int a=0;a <= count*2-1;a+=2){
        time = time % maxtime;

        float vx = GameGlobals.vels[a];
        float vy = GameGlobals.vels[a+1];

        //draw colour
        bb_graphics.g_SetColor( 255, (1-time/maxtime)*255, 0);
        // Position is origin plus velocity*t plus gravity*t².
        bb_graphics.g_DrawRect(x+(vx*time),y+(vy*time)+(GameGlobals.gravity*time*time),1,1);

        time = time + GameGlobals.speed;
    }
    return 0;
    }

    /**
     * Sets sceneX to hiScore*32 so that drawScore, which derives score as sceneX/32, prints the
     * high score. This overwrites sceneX and score; startNewGame resets both.
     */
    public static int drawHiScore(){
    GameGlobals.sceneX = GameGlobals.hiScore*32;
    bb_graphics.g_DrawImage(GameGlobals.hiScoreImage,266.66666f,454,0);
    drawScore();
    return 0;
    }
        
    public static int drawTrophyScreen(){
    bb_graphics.g_DrawImage(GameGlobals.skyImage,0,0,0);
    bb_graphics.g_DrawImage(GameGlobals.trophyTextImage,200,0,0);
    drawHiScore();
    if(GameGlobals.debug){
        for(int i=0;i<=11;i++){
        bb_graphics.g_DrawText("trophy[i] is " + String.valueOf(GameGlobals.trophy[i]) + " i is " + String.valueOf(i),0,64+16*i,0,0);
        }
    }
    //draw the trophies in two rows of six
    int x,y;
    x=96;
    y=160;
    // Row two starts at c 6. A won trophy uses the same two-layer frames as the new-trophy banner;
    // an unwon one shows frame 15.
    for(int c=0;c<=11;c++){
        if(c==6){ y+=128; x=96; }
        if(GameGlobals.trophy[c]==1){
            bb_graphics.g_DrawImage(GameGlobals.trophyImage,x,y,c%4);
            bb_graphics.g_DrawImage(GameGlobals.trophyImage,x,y,c+4);
        }
        else{
            bb_graphics.g_DrawImage(GameGlobals.trophyImage,x,y,15);
        }
        x+=96;
    }
    return 0;
    }
    
    
/**
 * Prints the distance reached using the same digit layout as drawScore, but further left (start x
 * 350 to 390) at y 220. It also rewrites GameGlobals.score from sceneX.
 */
public static int drawYourantext(){

    bb_graphics.g_DrawImage(GameGlobals.yourAnTextImage,200,120,0);

    GameGlobals.score = (int)GameGlobals.sceneX/32;
    int pos;
    pos=0;
    if(GameGlobals.score<10          ){ pos=390;  }
    if(GameGlobals.score>=10         ){ pos=380;  }
    if(GameGlobals.score>=100        ){ pos=370;  }
    if(GameGlobals.score>=1000       ){ pos=360;  }
    if(GameGlobals.score>=10000      ){ pos=350;  }

    int digit;
    if(GameGlobals.score>=10000){ digit = (GameGlobals.score/10000)%10;  bb_graphics.g_DrawImage( GameGlobals.scoreImage,pos,220,digit);   pos+=20;    }
    if(GameGlobals.score>=1000){ digit = (GameGlobals.score/1000)%10;  bb_graphics.g_DrawImage( GameGlobals.scoreImage,pos,220,digit);    pos+=20;    }
    if(GameGlobals.score>=100){ digit = (GameGlobals.score/100)%10; bb_graphics.g_DrawImage( GameGlobals.scoreImage,pos,220,digit);    pos+=20;    }
    if(GameGlobals.score>=10){ digit = (GameGlobals.score/10)%10;   bb_graphics.g_DrawImage( GameGlobals.scoreImage,pos,220,digit);    pos+=20;    }
    digit = GameGlobals.score%10;
    bb_graphics.g_DrawImage( GameGlobals.scoreImage,pos,220,digit);


    return 0;
    }
    
    
    /**
     * Updates the virtual display first so that every later draw maps from 800x480 to the device.
     * Each state then draws its own layers, back to front.
     */
    @Override public final int p_OnRender(){
    
        bb_autofit.g_UpdateVirtualDisplay(true, true);
        
        if(GameGlobals.gameState==2){ // playing
            drawBackground();
            drawForeground();
            drawMan();
            drawZombies();
            drawOther();
            if(GameGlobals.debug)drawDebugInfo();
        }
        else if(GameGlobals.gameState == 5 ){ // paused
            drawBackground();
            drawForeground();
            drawPausedScreen();
            if(GameGlobals.debug)drawDebugInfo();
        }
       else if(GameGlobals.gameState == 0 ){ // title

            drawBackground();
            drawTitleScreen();
        }
        else if(GameGlobals.gameState == 7 ){ // new trophy

            drawNewTrophyMessage();
            drawParticles(400,80,96,GameGlobals.time);
            drawParticles(400,720,96,GameGlobals.time);
            drawParticles(400,80,336,GameGlobals.time);
            drawParticles(400,720,336,GameGlobals.time);
        }
         else if(GameGlobals.gameState == 6 ){ // trophies

            drawTrophyScreen();
        }
        else if(GameGlobals.gameState == 3 ){ // get ready
            bb_graphics.g_DrawText("Get Ready to play ",0,32,0,0);
        }
        else if(GameGlobals.gameState == 4 ){ // dead

            //draw map at correct position
            drawBackground();
            drawForeground();
            
            drawYourantext();
        }
        else if(GameGlobals.gameState == 8){ // preload
            bb_graphics.g_Cls( 255,255,255);
            bb_graphics.g_DrawImage(GameGlobals.loadingScreenImage,0,0,0);
            bb_graphics.g_DrawImage(GameGlobals.loadingProgressBarImage,80,352,0);
        }
        return 0;
    }
    /**
     * Suspend and resume need no work here and just return 0.
     */
    @Override public final int p_OnSuspend(){
    
        return 0;
    }
    @Override public final int p_OnResume(){
    
        return 0;
    }
    
    
}
