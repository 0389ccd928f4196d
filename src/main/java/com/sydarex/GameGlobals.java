/*
 * Holds the game's shared static state and the routines that build and query the level. bbInit
 * resets the fields and allocates the arrays that loadSounds, setupFireworks, loadTrophies and
 * setupBuildings fill, so it must run before them; GameActivity calls it before bbMain. The level
 * is one int array read as rows of 8192 cells of 32 px, indexed row times 8192 plus column.
 * setupBuildings writes it, and canDrop, blockedToRight and hitsEnergyDrink turn a pixel box into
 * cells to test it, the last one also clearing the cell it finds. Sprites read and write these
 * fields directly, among them gameState, activeChannel and zombiesGonePsycho.
 */
package com.sydarex;

import com.cerberus.LangUtil;

class GameGlobals {
	/**
	 * Read as activeChannel%8+1 to pick sound channels 1 to 8 in turn; ZombieSprite adds one after
	 * each sound it plays this way.
	 */
	static int activeChannel;
	static c_Stack3 aircraft;
	static c_Image g_aircraftimage;
	static c_Image bgImage;
	static c_Image bigMusicButtonImage;
	static c_Image bigNoMusicButtonImage;
	static c_Image bigNoSoundButtonImage;
	static c_Image bigPlayButtonImage;
	static c_Image bigSoundButtonImage;
	static c_Image bigStopButtonImage;
	static c_Image blockerImage;
	static c_Image buildingImage;
	static float bgX;
	static float bgY;
	static c_Sound clickSound;
	static c_Image creditsImage;
	static boolean debug;
	static c_Image distanceImage;
	static float velocityX;
	static float velocityY;
	static c_Image farBgImage;
	static float farBgX;
	/**
	 * ZombieSprite sets this to 4 when a zombie reaches the man.
	 */
	static int gameState;
	static float gravity;
	static c_Sound[] gruntSound;
	static boolean hasTrophies;
	static int hiScore;
	static c_Image hiScoreImage;
	static boolean jumping;
	/**
	 * The Millisecs value of the last zombie scream; ZombieSprite skips a scream within 250 ms of
	 * it.
	 */
	static float g_lastscreamtimer;
	/**
	 * Cells with bit 128 or 256 set stop canDrop and blockedToRight; a cell holding 16 is what
	 * hitsEnergyDrink picks up and clears.
	 */
	static int[] level;
	static int lives;
	static c_Image loadingProgressBarImage;
	static c_Image loadingScreenImage;
	static int loadingStage;
	static c_Sound manDeadSound;
	static c_Image manImage;
	static c_Sound manLandsSound;
	static float manX;
	static float manY;
	static String g_musicFmt;
	static boolean musicOn;
	static float myTimer;
	static c_Stack4 newTrophies;
	static c_Image newTrophyImage;
	static int playCount;
	static c_Image pauseButtonImage;
	static c_Image pauseScreenImage;
	static c_Sound powerUpSound;
	static c_Sound g_psychowarningsound;
	static c_Image psychoZombiesImage;
	static int score;
	static c_Image scoreImage;
	static float scrollerX;
	static c_Image skyImage;
	static String soundFormat;
	static boolean soundOn;
	static float speed;
	static float speedBoost;
	static c_Image starImage;
	static float time;
	static c_Image titleTextImage;
	/**
	 * bbInit allocates 16 slots, but loadTrophies reads and writes only the first 12.
	 */
	static int[] trophy;
	static c_Image trophyImage;
	static c_Image trophyTextImage;
	static float textY;
	/**
	 * Pairs of floats, the x part at an even index and the y part at the next odd one.
	 */
	static float[] vels;
	static float textVelocityY;
	static c_Image warningImage;
	/**
	 * The level index of the first cell probed by the latest blockedToRight call.
	 */
	static int rightProbeIndex;
	static int tileUnderFeet;
	static float sceneX;
	static float sceneY;
	static c_Image yourAnTextImage;
	static int zombieRespawnHeight;
	static c_Stack2 zombies;
	static c_Image zombies1Image;
	static c_Sound[] g_zombiescreamsound;
	/**
	 * ZombieSprite turns a zombie psycho only while this is 0, adds one when it does, and Respawn
	 * takes that one off again.
	 */
	static int zombiesGonePsycho;
	static c_Image zombiesImage;

	GameGlobals() {}

	/**
	 * GameActivity calls this after bbInit and before it tells the delegate to start the game.
	 */
	public static int bbMain() {
		new Game().gameNew();
		return 0;
	}

	/**
	 * Needs bbInit first, which allocates gruntSound and g_zombiescreamsound. Title music
	 * restarts only when music is on.
	 */
	public static int loadSounds() {
		// Both formats are fixed to ogg, so each name below becomes a file such as click.ogg.
		soundFormat = "ogg";
		g_musicFmt = "ogg";
		bb_audio.g_StopMusic();
		if (musicOn) {
			bb_audio.g_PlayMusic("titlescreen." + soundFormat, 1);
		}
		clickSound = bb_audio.g_LoadSound("click." + soundFormat);
		manLandsSound = bb_audio.g_LoadSound("manlands." + soundFormat);
		manDeadSound = bb_audio.g_LoadSound("mandead." + soundFormat);
		// Only slots 0 to 3 of the 16 that bbInit allocates are filled; the others stay null.
		gruntSound[0] = bb_audio.g_LoadSound("grunt0." + soundFormat);
		gruntSound[1] = bb_audio.g_LoadSound("grunt1." + soundFormat);
		gruntSound[2] = bb_audio.g_LoadSound("grunt2." + soundFormat);
		gruntSound[3] = bb_audio.g_LoadSound("grunt3." + soundFormat);
		// Only slot 0 of the scream array is loaded, and it is the only slot ZombieSprite plays.
		g_zombiescreamsound[0] = bb_audio.g_LoadSound("zombiescream0." + soundFormat);
		g_psychowarningsound = bb_audio.g_LoadSound("psychowarning." + soundFormat);
		powerUpSound = bb_audio.g_LoadSound("powerup." + soundFormat);
		return 0;
	}

	/**
	 * The second argument is each strip's frame count; the 6 given for aircraft.png matches the
	 * frame index 0 to 5 that AircraftSprite picks.
	 */
	public static int loadImages() {
		skyImage = bb_graphics.g_LoadImage("sky.jpg", 1, c_Image.m_DefaultFlags);
		farBgImage = bb_graphics.g_LoadImage("scroller1.png", 1, c_Image.m_DefaultFlags);
		bgImage = bb_graphics.g_LoadImage("scroller.png", 1, c_Image.m_DefaultFlags);
		g_aircraftimage = bb_graphics.g_LoadImage("aircraft.png", 6, c_Image.m_DefaultFlags);
		manImage = bb_graphics.g_LoadImage("man1.png", 32, c_Image.m_DefaultFlags);
		starImage = bb_graphics.g_LoadImage("star.png", 4, c_Image.m_DefaultFlags);
		zombiesImage = bb_graphics.g_LoadImage("zombie.png", 32, c_Image.m_DefaultFlags);
		zombies1Image = bb_graphics.g_LoadImage("zombie1.png", 32, c_Image.m_DefaultFlags);
		psychoZombiesImage = bb_graphics.g_LoadImage("psychozombie.png", 32, c_Image.m_DefaultFlags);
		buildingImage = bb_graphics.g_LoadImage("building.png", 128, c_Image.m_DefaultFlags);
		blockerImage = bb_graphics.g_LoadImage("blocker.png", 6, c_Image.m_DefaultFlags);
		titleTextImage = bb_graphics.g_LoadImage("titletext.png", 1, c_Image.m_DefaultFlags);
		creditsImage = bb_graphics.g_LoadImage("credits.png", 1, c_Image.m_DefaultFlags);
		newTrophyImage = bb_graphics.g_LoadImage("newtrophymessage.png", 1, c_Image.m_DefaultFlags);
		trophyTextImage = bb_graphics.g_LoadImage("trophytext.png", 1, c_Image.m_DefaultFlags);
		trophyImage = bb_graphics.g_LoadImage("trophies.png", 16, c_Image.m_DefaultFlags);
		distanceImage = bb_graphics.g_LoadImage("distance.png", 1, c_Image.m_DefaultFlags);
		yourAnTextImage = bb_graphics.g_LoadImage("youran_text.png", 1, c_Image.m_DefaultFlags);
		hiScoreImage = bb_graphics.g_LoadImage("hiscore.png", 1, c_Image.m_DefaultFlags);
		scoreImage = bb_graphics.g_LoadImage("score_numbers.png", 10, c_Image.m_DefaultFlags);
		warningImage = bb_graphics.g_LoadImage("warning.png", 1, c_Image.m_DefaultFlags);
		pauseButtonImage = bb_graphics.g_LoadImage("pause.png", 1, c_Image.m_DefaultFlags);
		pauseScreenImage = bb_graphics.g_LoadImage("paused.png", 1, c_Image.m_DefaultFlags);
		bigPlayButtonImage = bb_graphics.g_LoadImage("play_big.png", 1, c_Image.m_DefaultFlags);
		bigStopButtonImage = bb_graphics.g_LoadImage("stop_big.png", 1, c_Image.m_DefaultFlags);
		bigMusicButtonImage = bb_graphics.g_LoadImage("music_big.png", 1, c_Image.m_DefaultFlags);
		bigNoMusicButtonImage = bb_graphics.g_LoadImage("nomusic_big.png", 1, c_Image.m_DefaultFlags);
		bigSoundButtonImage = bb_graphics.g_LoadImage("sound_big.png", 1, c_Image.m_DefaultFlags);
		bigNoSoundButtonImage = bb_graphics.g_LoadImage("nosound_big.png", 1, c_Image.m_DefaultFlags);
		return 0;
	}

	/**
	 * Fills vels with 8192 (x, y) pairs, each a random angle in degrees converted by D2R and
	 * scaled by a random speed. The loop bound must match the length allocated in bbInit.
	 */
	public static int setupFireworks() {
		// Each pass fills one pair: with t at 90 and vel at 0.5 the pair comes out close to (0,
		// 0.5).
		for (int i = 0; i < 16384; i += 2) {
			float t = bb_random.g_Rnd3(360.0f);
			float vel = bb_random.g_Rnd3(1.0f);
			vels[i] = (float) Math.cos(t * bb_std_lang.D2R) * vel;
			vels[i + 1] = (float) Math.sin(t * bb_std_lang.D2R) * vel;
		}
		return 0;
	}

	/**
	 * Saved state is "hiscore,nplays,t0,...,t11". Empty state leaves all trophies at 0 and keeps
	 * hiScore and playCount as they were. Fewer than 14 fields throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int loadTrophies() {
		for (int i = 0; i <= 11; i++) {
			trophy[i] = 0;
		}
		String saved = bb_app.g_LoadState();
		if (saved.length() != 0) {
			// For example "500,3,1,0,0,0,0,0,0,0,0,0,0,0" sets hiScore to 500, playCount to 3 and
			// trophy[0] to 1, and leaves the other eleven at 0; spaces around fields are trimmed.
			String[] fields = bb_std_lang.split(saved, ",");
			hiScore = LangUtil.parseInt(fields[0].trim());
			playCount = LangUtil.parseInt(fields[1].trim());
			for (int i = 0; i <= 11; i++) {
				trophy[i] = LangUtil.parseInt(fields[i + 2].trim());
			}
		}
		// This loop only sets hasTrophies and never clears it.
		for (int i = 0; i <= 11; i++) {
			if (trophy[i] != 0) {
				hasTrophies = true;
			}
		}
		return 0;
	}

	/**
	 * Builds the level left to right in three passes: buildings laid out as columns of tiles with
	 * gaps between them, then edge values added to each solid tile from its neighbours, then a few
	 * runs of three tiles swapped for other values. The layout depends only on the seed set in
	 * bbInit and on the random draws made before this call.
	 */
	public static int setupBuildings() {
		// the level is a grid of 33 rows, each 8192 cells wide
		for (int x = 0; x <= 8192; x++) {
			for (int y = 0; y <= 32; y++) {
				level[(y * 8192) + x] = 0;
			}
		}
		int block = 0;
		int height = 2;
		boolean first = true;
		int pos = 0;
		while (block <= 8192) {
			// A roll of 0 keeps 128, while 1, 2 and 3 map to 160, 192 and 224, so a building uses
			// one of four tile values and each of them has bit 128 set.
			int tileType = 128;
			int roll = (int) bb_random.g_Rnd3(4.0f);
			if (roll != 0) {
				tileType = roll;
			}
			if (tileType == 1) {
				tileType = 160;
			}
			if (tileType == 2) {
				tileType = 192;
			}
			if (tileType == 3) {
				tileType = 224;
			}
			// Width is 10 to 63 columns and height 2 to 20 tiles.
			int width = (int) (bb_random.g_Rnd3(54.0f) + 10.0f);
			int newHeight = (int) (bb_random.g_Rnd3(19.0f) + 2.0f);
			// A building rises at most 2 tiles above the one before it: from height 5, a roll of
			// 12 is redrawn until it lands in 3 to 7.
			if (newHeight > height + 2) {
				while (bb_math.g_Abs(newHeight - height) > 2) {
					newHeight = (int) (bb_random.g_Rnd3(19.0f) + 2.0f);
				}
			}
			// The gap is 2 or 3 columns, plus one more for each of the limits of 1, 2 and 3 tiles
			// that the drop from the previous height exceeds; a drop from 10 to 5 adds all three.
			int gap = (int) (bb_random.g_Rnd3(2.0f) + 2.0f);
			if (newHeight <= height) {
				gap = (int) (bb_random.g_Rnd3(2.0f) + 2.0f);
			}
			if (newHeight + 1 < height) {
				gap++;
			}
			if (newHeight + 2 < height) {
				gap++;
			}
			if (newHeight + 3 < height) {
				gap++;
			}
			// The first building always starts at column 0 and is 40 wide and 20 high, whatever
			// was rolled; the next building's height is then compared with 20.
			if (first) {
				width = 40;
				gap = 0;
				height = 20;
				first = false;
			} else {
				height = newHeight;
			}
			pos += gap;
			// pos stops at 8192, and both the column loop and the outer loop end once it reaches
			// that value.
			if (pos >= 8192) {
				pos = 8192;
			}
			for (int col = 1; col <= width; col++) {
				int row = 32;
				// Fills row 31 and the rows above it, one row for each unit of height, and leaves
				// row at the building's top; height 3 fills rows 31, 30 and 29 and leaves row at
				// 29.
				for (int k = 1; k <= height; k++) {
					row--;
					level[(row * 8192) + pos] = tileType;
				}
				// Beyond column 64, and clear of the building's outer three columns on either
				// side, about 1 column in 100 gets a pair of values above the roof: 257, 259 or
				// 261 two rows up, and 258, 260 or 262 one row up.
				if (pos > 64 && col > 3 && col < width - 3 && bb_random.g_Rnd3(1000.0f) > 990.0f) {
					int item = (int) bb_random.g_Rnd3(3.0f);
					if (item == 0) {
						level[((row - 2) * 8192) + pos] = 257;
						row--;
						level[(row * 8192) + pos] = 258;
					} else if (item == 1) {
						level[((row - 2) * 8192) + pos] = 259;
						row--;
						level[(row * 8192) + pos] = 260;
					} else if (item == 2) {
						level[((row - 2) * 8192) + pos] = 261;
						row--;
						level[(row * 8192) + pos] = 262;
					}
				} else if (pos > 32 && ((row - 6) * 8192) + pos > 0 && bb_random.g_Rnd3(1000.0f) > 990.0f) {
					row -= 5;
					level[(row * 8192) + pos] = 16;
				}
				pos++;
				if (pos >= 8192) {
					// Moving col past width ends this building early at the level's right end.
					col = width + 1;
				}
			}
			if (pos >= 8192) {
				// 8193, plus the increment below, ends the while loop.
				block = 8193;
			}
			block++;
		}
		// Second pass: a solid tile gets +1 when the cell on its left lacks bit 128, +2 when the
		// cell on its right does, and +3 when the cell above lacks bit 128 or has bit 256. A 160
		// roof tile at a building's left edge therefore becomes 164.
		for (int x = 0; x <= 8192; x++) {
			for (int y = 0; y <= 32; y++) {
				int index = (y * 8192) + x;
				int tile = level[index];
				if ((tile & 128) != 0) {
					level[index] = tile;
					if ((level[index - 1] & 128) == 0) {
						level[index] = tile + 1;
					}
					if ((level[index + 1] & 128) == 0) {
						level[index] = level[index] + 2;
					}
					int above = level[((y - 1) * 8192) + x];
					if ((above & 128) == 0 || (above & 256) != 0) {
						level[index] = level[index] + 3;
					}
					// This roll is taken for every solid cell, whether it is used or not.
					int variant = (int) bb_random.g_Rnd3(4.0f);
					int current = level[index];
					// Only tiles still at a base value can take this, which means inner tiles with
					// solid cells on the left, on the right and above; about 9 in 100 of them get
					// 6 to 9 added, so 128 becomes 134 to 137.
					if ((current == 128 || current == 160 || current == 192 || current == 224)
							&& bb_random.g_Rnd3(100.0f) > 91.0f) {
						level[index] = level[index] + 6 + variant;
					}
				}
			}
		}
		// Third pass: chance is a whole number from 0 to 99 drawn for every cell. In a run of
		// three 160 tiles, 98 turns the three into 174, 175 and 176, and 99 turns the left two
		// into 174 and 176.
		for (int x = 0; x <= 8192; x++) {
			for (int y = 0; y <= 32; y++) {
				int chance = (int) bb_random.g_Rnd3(100.0f);
				int index = (y * 8192) + x;
				if (level[index] == 160 && level[index + 1] == 160 && level[index - 1] == 160) {
					if (chance == 98) {
						level[index - 1] = 174;
						level[index] = 175;
						level[index + 1] = 176;
					} else if (chance == 99) {
						level[index - 1] = 174;
						level[index] = 176;
					}
				}
				// A run of three 224 tiles becomes 238, 239 and 240 about once in 100.
				if (level[index] == 224 && level[index + 1] == 224 && level[index - 1] == 224 && bb_random.g_Rnd3(100.0f) > 98.0f) {
					level[index - 1] = 238;
					level[index] = 239;
					level[index + 1] = 240;
				}
			}
		}
		return 0;
	}

	/**
	 * Tests only the cell under the middle of the box's bottom edge. With x 100, w 64, y 400 and h
	 * 64 that is row 464/32 = 14 and column 132/32 = 4, index 14*8192+4 = 114692. A box off the
	 * left, right or top of the 262144 by 1024 px level, or with its bottom below the level, can
	 * always drop.
	 */
	public static boolean canDrop(float x, float y, float w, float h) {
		// cells with bit 0x80 or 0x100 set are solid
		if (!(x < 0.0f) && !(x + w > 262144.0f) && !(y < 0.0f)) {
			float bottom = y + h;
			if (!(bottom > 1024.0f) && (level[((int) bottom) / 32 * 8192 + ((int) (x + w / 2.0f)) / 32] & 384) != 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks six cells, first the column at the box's right edge and then the column at its left
	 * edge, each at a quarter, half and three quarters of the height. It clears the first cell
	 * holding 16, so at most one is taken per call. With x 100, w 64, y 400 and h 64 the rows are
	 * 13, 13 and 14 and the columns 5 and 3.
	 */
	public static boolean hitsEnergyDrink(float x, float y, float w, float h) {
		int i = ((int) (y + (0.25f * h))) / 32;
		i *= 8192;
		int i2 = ((int) (x + w)) / 32;
		if (level[i + i2] == 16) {
			level[i + i2] = 0;
			return true;
		}
		i = ((int) (y + (0.5f * h))) / 32;
		i *= 8192;
		if (level[i + i2] == 16) {
			level[i + i2] = 0;
			return true;
		}
		i = ((int) (y + (0.75f * h))) / 32;
		i *= 8192;
		if (level[i + i2] == 16) {
			level[i + i2] = 0;
			return true;
		}
		i = (((int) (y + (0.25f * h))) / 32) * 8192;
		i2 = ((int) x) / 32;
		if (level[i + i2] == 16) {
			level[i + i2] = 0;
			return true;
		}
		i = (((int) (y + (0.5f * h))) / 32) * 8192;
		i2 = ((int) x) / 32;
		if (level[i + i2] == 16) {
			level[i + i2] = 0;
			return true;
		}
		i = (((int) (y + (0.75f * h))) / 32) * 8192;
		i2 = ((int) x) / 32;
		if (level[i + i2] == 16) {
			level[i + i2] = 0;
			return true;
		}
		return false;
	}

	/**
	 * Probes the right edge at a quarter, half and three quarters of the height; any cell with bit
	 * 0x80 or 0x100 blocks. The first probed index is left in rightProbeIndex.
	 */
	public static boolean blockedToRight(float x, float y, float w, float h) {
		// With x 100, w 64, y 400 and h 64 this probes column 5 at rows 13, 13 and 14, and
		// rightProbeIndex becomes 13*8192+5 = 106501.
		int i = ((((int) (y + (0.25f * h))) / 32) * 8192) + (((int) (x + w)) / 32);
		rightProbeIndex = i;
		if ((level[i] & 384) == 0) {
			if ((level[(((int) (y + (0.5f * h))) / 32) * 8192 + (((int) (x + w)) / 32)] & 384) == 0) {
				if ((level[(((int) (y + (0.75f * h))) / 32) * 8192 + (((int) (x + w)) / 32)] & 384) == 0) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Must run after the BBGame is built, because it stores BBGame.Game() in bb_app.g__game.
	 */
	public static int bbInit() {
		bb_app.g__app = null;
		bb_app.g__delegate = null;
		bb_app.g__game = BBGame.Game();
		bb_graphics.g_device = null;
		bb_graphics.g_context = (new c_GraphicsContext()).m_GraphicsContext_new();
		c_Image.m_DefaultFlags = 0;
		bb_audio.g_device = null;
		bb_input.g_device = null;
		bb_app.g__devWidth = 0;
		bb_app.g__devHeight = 0;
		bb_app.g__devWinWidth = 0;
		bb_app.g__devWinHeight = 0;
		bb_app.g__displayModes = new c_DisplayMode[0];
		bb_app.g__desktopMode = null;
		bb_graphics.g_renderDevice = null;
		loadingScreenImage = null;
		loadingProgressBarImage = null;
		gameState = 0;
		bb_app.g__updateRate = 0;
		c_VirtualDisplay.m_Display = null;
		loadingStage = 0;
		soundFormat = "";
		g_musicFmt = "";
		musicOn = true;
		clickSound = null;
		manLandsSound = null;
		manDeadSound = null;
		gruntSound = new c_Sound[16];
		g_zombiescreamsound = new c_Sound[16];
		g_psychowarningsound = null;
		powerUpSound = null;
		skyImage = null;
		farBgImage = null;
		bgImage = null;
		g_aircraftimage = null;
		manImage = null;
		starImage = null;
		zombiesImage = null;
		zombies1Image = null;
		psychoZombiesImage = null;
		buildingImage = null;
		blockerImage = null;
		titleTextImage = null;
		creditsImage = null;
		newTrophyImage = null;
		trophyTextImage = null;
		trophyImage = null;
		distanceImage = null;
		yourAnTextImage = null;
		hiScoreImage = null;
		scoreImage = null;
		warningImage = null;
		pauseButtonImage = null;
		pauseScreenImage = null;
		bigPlayButtonImage = null;
		bigStopButtonImage = null;
		bigMusicButtonImage = null;
		bigNoMusicButtonImage = null;
		bigSoundButtonImage = null;
		bigNoSoundButtonImage = null;
		// With the same sequence of calls, a fixed seed makes every later random draw repeat from
		// launch to launch, the level layout included.
		bb_random.g_Seed = 1234;
		// 16384 floats hold the 8192 pairs that setupFireworks writes.
		vels = new float[16384];
		trophy = new int[16];
		hiScore = 0;
		playCount = 0;
		hasTrophies = false;
		level = new int[294948];
		velocityX = 4.0f;
		sceneX = 0.0f;
		bgX = 0.0f;
		farBgX = 0.0f;
		manY = 0.0f;
		sceneY = 0.0f;
		zombies = (new c_Stack2()).m_Stack_new();
		c_Stack2.m_NIL = null;
		// ZombieSprite turns a zombie psycho only while manX is at least 400, the value set here.
		manX = 400.0f;
		soundOn = true;
		myTimer = 0.0f;
		velocityY = 2.0f;
		jumping = true;
		tileUnderFeet = 0;
		speedBoost = 0.0f;
		activeChannel = 0;
		rightProbeIndex = 0;
		g_lastscreamtimer = 0.0f;
		zombiesGonePsycho = 0;
		score = 0;
		zombieRespawnHeight = 0;
		aircraft = (new c_Stack3()).m_Stack_new();
		c_Stack3.m_NIL = null;
		lives = 0;
		time = 0.0f;
		newTrophies = (new c_Stack4()).m_Stack_new();
		c_Stack4.m_NIL = 0;
		textY = 0.0f;
		textVelocityY = 0.4f;
		bgY = 0.0f;
		debug = false;
		scrollerX = 0.0f;
		speed = 0.28f;
		gravity = 0.005f;
		return 0;
	}
}
