package com.sydarex;

import com.cerberus.LangUtil;

class bb_ {
	static int g_activechannel;
	static c_Stack3 g_aircraft;
	static c_Image g_aircraftimage;
	static c_Image g_bgimage;
	static c_Image g_bigmusicbuttonimage;
	static c_Image g_bignomusicbuttonimage;
	static c_Image g_bignosoundbuttonimage;
	static c_Image g_bigplaybuttonimage;
	static c_Image g_bigsoundbuttonimage;
	static c_Image g_bigstopbuttonimage;
	static c_Image g_blockerimage;
	static c_Image g_buildingimage;
	static float g_bx;
	static float g_by;
	static c_Sound g_clicksound;
	static c_Image g_creditsimage;
	static boolean g_debug;
	static c_Image g_distanceimage;
	static float g_dx;
	static float g_dy;
	static c_Image g_farbgimage;
	static float g_farbx;
	static int g_gamestate;
	static float g_gravity;
	static c_Sound[] g_gruntsound;
	static boolean g_hastrophies;
	static int g_hiscore;
	static c_Image g_hiscoreimage;
	static boolean g_jumping;
	static float g_lastscreamtimer;
	static int[] g_level;
	static int g_lives;
	static c_Image g_loadingprogressbarimage;
	static c_Image g_loadingscreenimage;
	static int g_loadingstage;
	static c_Sound g_mandeadsound;
	static c_Image g_manimage;
	static c_Sound g_manlandssound;
	static float g_manx;
	static float g_many;
	static String g_musicFmt;
	static boolean g_musicon;
	static float g_mytimer;
	static c_Stack4 g_newtrophies;
	static c_Image g_newtrophyimage;
	static int g_nplays;
	static c_Image g_pausebuttonimage;
	static c_Image g_pausescreenimage;
	static c_Sound g_powerupsound;
	static c_Sound g_psychowarningsound;
	static c_Image g_psychozombiesimage;
	static int g_score;
	static c_Image g_scoreimage;
	static float g_scrollerx;
	static c_Image g_skyimage;
	static String g_soundFmt;
	static boolean g_soundon;
	static float g_speed;
	static float g_speedboost;
	static c_Image g_starimage;
	static float g_time;
	static c_Image g_titletextimage;
	static int[] g_trophy;
	static c_Image g_trophyimage;
	static c_Image g_trophytextimage;
	static float g_ty;
	static float[] g_vels;
	static float g_vty;
	static c_Image g_warningimage;
	static int g_wibble;
	static int g_wobble;
	static float g_x;
	static float g_y;
	static c_Image g_yourantextimage;
	static int g_zombierespawnheight;
	static c_Stack2 g_zombies;
	static c_Image g_zombies1image;
	static c_Sound[] g_zombiescreamsound;
	static int g_zombiesgonepsycho;
	static c_Image g_zombiesimage;

	bb_() {}

	public static int bbMain() {
		new c_game().m_game_new();
		return 0;
	}

	/**
	 * Needs bbInit first, which allocates g_gruntsound and g_zombiescreamsound. Title music
	 * restarts only when music is on.
	 */
	public static int g_loadsounds() {
		g_soundFmt = "ogg";
		g_musicFmt = "ogg";
		bb_audio.g_StopMusic();
		if (g_musicon) {
			bb_audio.g_PlayMusic("titlescreen." + g_soundFmt, 1);
		}
		g_clicksound = bb_audio.g_LoadSound("click." + g_soundFmt);
		g_manlandssound = bb_audio.g_LoadSound("manlands." + g_soundFmt);
		g_mandeadsound = bb_audio.g_LoadSound("mandead." + g_soundFmt);
		g_gruntsound[0] = bb_audio.g_LoadSound("grunt0." + g_soundFmt);
		g_gruntsound[1] = bb_audio.g_LoadSound("grunt1." + g_soundFmt);
		g_gruntsound[2] = bb_audio.g_LoadSound("grunt2." + g_soundFmt);
		g_gruntsound[3] = bb_audio.g_LoadSound("grunt3." + g_soundFmt);
		g_zombiescreamsound[0] = bb_audio.g_LoadSound("zombiescream0." + g_soundFmt);
		g_psychowarningsound = bb_audio.g_LoadSound("psychowarning." + g_soundFmt);
		g_powerupsound = bb_audio.g_LoadSound("powerup." + g_soundFmt);
		return 0;
	}

	/**
	 * The second argument is the frame count of each strip; score_numbers.png holds 10 frames.
	 */
	public static int g_loadimages() {
		g_skyimage = bb_graphics.g_LoadImage("sky.jpg", 1, c_Image.m_DefaultFlags);
		g_farbgimage = bb_graphics.g_LoadImage("scroller1.png", 1, c_Image.m_DefaultFlags);
		g_bgimage = bb_graphics.g_LoadImage("scroller.png", 1, c_Image.m_DefaultFlags);
		g_aircraftimage = bb_graphics.g_LoadImage("aircraft.png", 6, c_Image.m_DefaultFlags);
		g_manimage = bb_graphics.g_LoadImage("man1.png", 32, c_Image.m_DefaultFlags);
		g_starimage = bb_graphics.g_LoadImage("star.png", 4, c_Image.m_DefaultFlags);
		g_zombiesimage = bb_graphics.g_LoadImage("zombie.png", 32, c_Image.m_DefaultFlags);
		g_zombies1image = bb_graphics.g_LoadImage("zombie1.png", 32, c_Image.m_DefaultFlags);
		g_psychozombiesimage = bb_graphics.g_LoadImage("psychozombie.png", 32, c_Image.m_DefaultFlags);
		g_buildingimage = bb_graphics.g_LoadImage("building.png", 128, c_Image.m_DefaultFlags);
		g_blockerimage = bb_graphics.g_LoadImage("blocker.png", 6, c_Image.m_DefaultFlags);
		g_titletextimage = bb_graphics.g_LoadImage("titletext.png", 1, c_Image.m_DefaultFlags);
		g_creditsimage = bb_graphics.g_LoadImage("credits.png", 1, c_Image.m_DefaultFlags);
		g_newtrophyimage = bb_graphics.g_LoadImage("newtrophymessage.png", 1, c_Image.m_DefaultFlags);
		g_trophytextimage = bb_graphics.g_LoadImage("trophytext.png", 1, c_Image.m_DefaultFlags);
		g_trophyimage = bb_graphics.g_LoadImage("trophies.png", 16, c_Image.m_DefaultFlags);
		g_distanceimage = bb_graphics.g_LoadImage("distance.png", 1, c_Image.m_DefaultFlags);
		g_yourantextimage = bb_graphics.g_LoadImage("youran_text.png", 1, c_Image.m_DefaultFlags);
		g_hiscoreimage = bb_graphics.g_LoadImage("hiscore.png", 1, c_Image.m_DefaultFlags);
		g_scoreimage = bb_graphics.g_LoadImage("score_numbers.png", 10, c_Image.m_DefaultFlags);
		g_warningimage = bb_graphics.g_LoadImage("warning.png", 1, c_Image.m_DefaultFlags);
		g_pausebuttonimage = bb_graphics.g_LoadImage("pause.png", 1, c_Image.m_DefaultFlags);
		g_pausescreenimage = bb_graphics.g_LoadImage("paused.png", 1, c_Image.m_DefaultFlags);
		g_bigplaybuttonimage = bb_graphics.g_LoadImage("play_big.png", 1, c_Image.m_DefaultFlags);
		g_bigstopbuttonimage = bb_graphics.g_LoadImage("stop_big.png", 1, c_Image.m_DefaultFlags);
		g_bigmusicbuttonimage = bb_graphics.g_LoadImage("music_big.png", 1, c_Image.m_DefaultFlags);
		g_bignomusicbuttonimage = bb_graphics.g_LoadImage("nomusic_big.png", 1, c_Image.m_DefaultFlags);
		g_bigsoundbuttonimage = bb_graphics.g_LoadImage("sound_big.png", 1, c_Image.m_DefaultFlags);
		g_bignosoundbuttonimage = bb_graphics.g_LoadImage("nosound_big.png", 1, c_Image.m_DefaultFlags);
		return 0;
	}

	/**
	 * Fills g_vels with 8192 (x, y) pairs, each a random angle in degrees converted by D2R and
	 * scaled by a random speed. The loop bound must match the length allocated in bbInit.
	 */
	public static int g_setupfireworks() {
		for (int i = 0; i < 16384; i += 2) {
			float t = bb_random.g_Rnd3(360.0f);
			float vel = bb_random.g_Rnd3(1.0f);
			g_vels[i] = (float) Math.cos(t * bb_std_lang.D2R) * vel;
			g_vels[i + 1] = (float) Math.sin(t * bb_std_lang.D2R) * vel;
		}
		return 0;
	}

	/**
	 * Saved state is "hiscore,nplays,t0,...,t11". Empty state leaves all trophies at 0 and keeps
	 * g_hiscore and g_nplays as they were. Fewer than 14 fields throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int g_loadtrophies() {
		for (int i = 0; i <= 11; i++) {
			g_trophy[i] = 0;
		}
		String saved = bb_app.g_LoadState();
		if (saved.length() != 0) {
			String[] fields = bb_std_lang.split(saved, ",");
			g_hiscore = LangUtil.parseInt(fields[0].trim().trim());
			g_nplays = LangUtil.parseInt(fields[1].trim().trim());
			for (int i = 0; i <= 11; i++) {
				g_trophy[i] = LangUtil.parseInt(fields[i + 2].trim().trim());
			}
		}
		// This loop only sets g_hastrophies and never clears it.
		for (int i2 = 0; i2 <= 11; i2++) {
			if (g_trophy[i2] != 0) {
				g_hastrophies = true;
			}
		}
		return 0;
	}

	public static int g_setupbuildings() {
		// the level is a grid of 33 rows, each 8192 cells wide
		for (int x = 0; x <= 8192; x++) {
			for (int y = 0; y <= 32; y++) {
				g_level[(y * 8192) + x] = 0;
			}
		}
		// block counts buildings. It is forced past 8192 once pos reaches the end.
		int block = 0;
		int height = 2;
		boolean first = true;
		int pos = 0;
		while (block <= 8192) {
			// Base types 128, 160, 192 and 224 all have bit 0x80 set, which the edge pass and the
			// solidity tests rely on.
			int tileType = 128;
			int roll = (int) bb_random.g_Rnd3(2.0f);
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
			int width = (int) (bb_random.g_Rnd3(54.0f) + 10.0f);
			int newHeight = (int) (bb_random.g_Rnd3(19.0f) + 2.0f);
			// Rises are capped: a roof more than 2 rows above the previous one is redrawn until it
			// is within 2. Drops are not capped.
			if (newHeight > height + 2) {
				while (bb_math.g_Abs(newHeight - height) > 2) {
					newHeight = (int) (bb_random.g_Rnd3(19.0f) + 2.0f);
				}
			}
			int gap = (int) (bb_random.g_Rnd3(2.0f) + 2.0f);
			if (newHeight <= height) {
				gap = (int) (bb_random.g_Rnd3(2.0f) + 2.0f);
			}
			// Each drop of more than 1, 2 and 3 rows widens the gap by one. Going from height 20
			// to 15 adds 3.
			if (newHeight + 1 < height) {
				gap++;
			}
			if (newHeight + 2 < height) {
				gap++;
			}
			if (newHeight + 3 < height) {
				gap++;
			}
			// The first building is fixed at 40 cells wide and 20 high, starting at column 0.
			if (first) {
				width = 40;
				gap = 0;
				height = 20;
				first = false;
			} else {
				height = newHeight;
			}
			pos += gap;
			if (pos >= 8192) {
				pos = 8192;
			}
			// Each column is filled upward from row 31. Afterwards row is the roof row, 32 minus
			// height.
			for (int col = 1; col <= width; col++) {
				int row = 32;
				for (int k = 1; k <= height; k++) {
					row--;
					g_level[(row * 8192) + pos] = tileType;
				}
				// Items sit above the roof, with the lower half at row-1 and the upper half at
				// row-2. Codes 257 to 262 carry bit 0x100, so they count as solid.
				if (pos > 64 && col > 3 && col < width - 3 && bb_random.g_Rnd3(1000.0f) > 990.0f) {
					int item = (int) bb_random.g_Rnd3(3.0f);
					if (item == 0) {
						g_level[((row - 2) * 8192) + pos] = 257;
						row--;
						g_level[(row * 8192) + pos] = 258;
					} else if (item == 1) {
						g_level[((row - 2) * 8192) + pos] = 259;
						row--;
						g_level[(row * 8192) + pos] = 260;
					} else if (item == 2) {
						g_level[((row - 2) * 8192) + pos] = 261;
						row--;
						g_level[(row * 8192) + pos] = 262;
					}
				} else if (pos > 32 && ((row - 6) * 8192) + pos > 0 && bb_random.g_Rnd3(1000.0f) > 990.0f) {
					row -= 5;
					g_level[(row * 8192) + pos] = 16;
				}
				pos++;
				// Reaching column 8192 ends this building, and through block = 8193 it ends the
				// outer loop too.
				if (pos >= 8192) {
					col = width + 1;
				}
			}
			if (pos >= 8192) {
				block = 8193;
			}
			block++;
		}
		for (int x = 0; x <= 8192; x++) {
			for (int y = 0; y <= 32; y++) {
				int index = (y * 8192) + x;
				int tile = g_level[index];
				// Buildings carry bit 0x80 from their base type, so this pass shapes only building
				// cells. It adds 1 when the left neighbour is not a building, 2 when the right one
				// is not, and 3 when the cell above is open or holds an item (bit 0x100). A lone
				// roof cell of type 160 becomes 160+1+2+3 = 166.
				if ((tile & 128) != 0) {
					g_level[index] = tile;
					if ((g_level[index - 1] & 128) == 0) {
						g_level[index] = (int) (tile + 1.0f);
					}
					if ((g_level[index + 1] & 128) == 0) {
						g_level[index] = (int) (g_level[index] + 2.0f);
					}
					int above = g_level[((y - 1) * 8192) + x];
					if ((above & 128) == 0 || (above & 256) != 0) {
						g_level[index] = (int) (g_level[index] + 3.0f);
					}
					int variant = (int) bb_random.g_Rnd3(4.0f);
					int current = g_level[index];
					if ((current == 128.0f || current == 160.0f || current == 192.0f || current == 224.0f)
							&& bb_random.g_Rnd3(100.0f) > 91.0f) {
						g_level[index] = (int) ((g_level[index] + 6.0f) + variant);
					}
				}
			}
		}
		for (int x = 0; x <= 8192; x++) {
			for (int y = 0; y <= 32; y++) {
				int chance = (int) bb_random.g_Rnd3(100.0f);
				int index = (y * 8192) + x;
				// Runs of three plain 160 or 224 cells get decorative replacements. The new codes
				// keep bit 0x80, so solidity is unchanged.
				if (g_level[index] == 160.0f && g_level[index + 1] == 160.0f && g_level[index - 1] == 160.0f) {
					if (chance == 98) {
						g_level[index - 1] = 174;
						g_level[index] = 175;
						g_level[index + 1] = 176;
					} else if (chance == 99) {
						g_level[index - 1] = 174;
						g_level[index] = 176;
					}
				}
				if (g_level[index] == 224.0f && g_level[index + 1] == 224.0f && g_level[index - 1] == 224.0f && bb_random.g_Rnd3(100.0f) > 98.0f) {
					g_level[index - 1] = 238;
					g_level[index] = 239;
					g_level[index + 1] = 240;
				}
			}
		}
		return 0;
	}

	public static boolean g_candrop(float x, float y, float w, float h) {
		// cells with bit 0x80 or 0x100 set are solid
		if (!(x < 0.0f) && !(x + w > 262144.0f) && !(y < 0.0f)) {
			float bottom = y + h;
			// Samples one cell, under the middle of the bottom edge. Cells are 32 pixels, so
			// x=100, w=32, bottom=960 checks row 30, column 3. Outside the 262144 by 1024 pixel
			// level the result is true.
			if (!(bottom > 1024.0f) && (g_level[((int) bottom) / 32 * 8192 + ((int) (x + w / 2.0f)) / 32] & 384) != 0) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Checks the right edge, then the left edge, at a quarter, half and three quarters of the
	 * height. The first drink found is cleared to 0, so one call picks up at most one.
	 */
	public static boolean g_hitsenergydrink(float x, float y, float w, float h) {
		int i;

		int[] tiles = g_level;
		i = ((int) (y + (0.25f * h))) / 32;
		i *= 8192;
		int i2 = ((int) (x + w)) / 32;
		if (tiles[i + i2] == 16.0f) {
			g_level[i + i2] = 0;
			return true;
		}
		tiles = g_level;
		i = ((int) (y + (0.5f * h))) / 32;
		i *= 8192;
		if (tiles[i + i2] == 16.0f) {
			g_level[i + i2] = 0;
			return true;
		}
		tiles = g_level;
		i = ((int) (y + (0.75f * h))) / 32;
		i *= 8192;
		if (tiles[i + i2] == 16.0f) {
			g_level[i + i2] = 0;
			return true;
		}
		i = (((int) (y + (0.25f * h))) / 32) * 8192;
		i2 = ((int) x) / 32;
		if (g_level[i + i2] == 16.0f) {
			g_level[i + i2] = 0;
			return true;
		}
		i = (((int) (y + (0.5f * h))) / 32) * 8192;
		i2 = ((int) x) / 32;
		if (g_level[i + i2] == 16.0f) {
			g_level[i + i2] = 0;
			return true;
		}
		i = (((int) (y + (0.75f * h))) / 32) * 8192;
		i2 = ((int) x) / 32;
		if (g_level[i + i2] == 16.0f) {
			g_level[i + i2] = 0;
			return true;
		}
		return false;
	}

	/**
	 * Probes the right edge at a quarter, half and three quarters of the height; any cell with bit
	 * 0x80 or 0x100 blocks. The first probed index is left in g_wibble.
	 */
	public static boolean g_blockedtoright(float x, float y, float w, float h) {
		int[] tiles = g_level;
		int i = ((((int) (y + (0.25f * h))) / 32) * 8192) + (((int) (x + w)) / 32);
		g_wibble = i;
		if ((tiles[i] & 384) == 0) {
			if ((g_level[(((int) (y + (0.5f * h))) / 32) * 8192 + (((int) (x + w)) / 32)] & 384) == 0) {
				if ((g_level[(((int) (y + (0.75f * h))) / 32) * 8192 + (((int) (x + w)) / 32)] & 384) == 0) {
					return false;
				}
			}
		}
		return true;
	}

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
		g_loadingscreenimage = null;
		g_loadingprogressbarimage = null;
		g_gamestate = 0;
		bb_app.g__updateRate = 0;
		c_VirtualDisplay.m_Display = null;
		g_loadingstage = 0;
		g_soundFmt = "";
		g_musicFmt = "";
		g_musicon = true;
		g_clicksound = null;
		g_manlandssound = null;
		g_mandeadsound = null;
		g_gruntsound = new c_Sound[16];
		g_zombiescreamsound = new c_Sound[16];
		g_psychowarningsound = null;
		g_powerupsound = null;
		g_skyimage = null;
		g_farbgimage = null;
		g_bgimage = null;
		g_aircraftimage = null;
		g_manimage = null;
		g_starimage = null;
		g_zombiesimage = null;
		g_zombies1image = null;
		g_psychozombiesimage = null;
		g_buildingimage = null;
		g_blockerimage = null;
		g_titletextimage = null;
		g_creditsimage = null;
		g_newtrophyimage = null;
		g_trophytextimage = null;
		g_trophyimage = null;
		g_distanceimage = null;
		g_yourantextimage = null;
		g_hiscoreimage = null;
		g_scoreimage = null;
		g_warningimage = null;
		g_pausebuttonimage = null;
		g_pausescreenimage = null;
		g_bigplaybuttonimage = null;
		g_bigstopbuttonimage = null;
		g_bigmusicbuttonimage = null;
		g_bignomusicbuttonimage = null;
		g_bigsoundbuttonimage = null;
		g_bignosoundbuttonimage = null;
		// With a fixed seed the random sequence starts the same on every run.
		bb_random.g_Seed = 1234;
		g_vels = new float[16384];
		g_trophy = new int[16];
		g_hiscore = 0;
		g_nplays = 0;
		g_hastrophies = false;
		// 294948 cells exceed the 33 * 8192 = 270336 that rows 0 to 32 need.
		g_level = new int[294948];
		g_dx = 4.0f;
		g_x = 0.0f;
		g_bx = 0.0f;
		g_farbx = 0.0f;
		g_many = 0.0f;
		g_y = 0.0f;
		g_zombies = (new c_Stack2()).m_Stack_new();
		c_Stack2.m_NIL = null;
		g_manx = 400.0f;
		g_soundon = true;
		g_mytimer = 0.0f;
		g_dy = 2.0f;
		g_jumping = true;
		g_wobble = 0;
		g_speedboost = 0.0f;
		g_activechannel = 0;
		g_wibble = 0;
		g_lastscreamtimer = 0.0f;
		g_zombiesgonepsycho = 0;
		g_score = 0;
		g_zombierespawnheight = 0;
		g_aircraft = (new c_Stack3()).m_Stack_new();
		c_Stack3.m_NIL = null;
		g_lives = 0;
		g_time = 0.0f;
		g_newtrophies = (new c_Stack4()).m_Stack_new();
		c_Stack4.m_NIL = 0;
		g_ty = 0.0f;
		g_vty = 0.4f;
		g_by = 0.0f;
		g_debug = false;
		g_scrollerx = 0.0f;
		g_speed = 0.28f;
		g_gravity = 0.005f;
		return 0;
	}
}
