package com.sydarex;

/**
 * An aircraft crossing the sky from one edge of the 800 px view to the other.
 */
class AircraftSprite extends Object{
	float m_ax;
	float m_ay;
	float m_avx;
	int m_frame;

	public final AircraftSprite m_Aircraft_Sprite_new(){
		// Half start at the left edge flying right, half at the right edge flying left.
		m_avx=bb_random.g_Rnd2(0.5f,2.0f);
		if(bb_random.g_Rnd3(2.0f)>=1.0f){
			m_ax=800.0f;
			m_avx=-m_avx;
		}
		m_ay=bb_random.g_Rnd2(16.0f,160.0f);
		m_frame=(int)bb_random.g_Rnd3(6.0f);
		return this;
	}

	public final int p_Update(){
		m_ax+=m_avx;
		return 0;
	}

	public final int p_Draw(){
		// The frame is drawn centred on m_ax, so the aircraft flies in and out past the edges.
		bb_graphics.g_DrawImage(GameGlobals.g_aircraftimage,m_ax-GameGlobals.g_aircraftimage.m_width*0.5f,m_ay,m_frame);
		return 0;
	}
}
