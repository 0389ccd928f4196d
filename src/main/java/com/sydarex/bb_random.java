package com.sydarex;

/**
 * A linear congruential generator whose whole state is g_Seed, so a seed repeats a run.
 */
class bb_random {
	static int g_Seed;

	public static float g_Rnd3(float range){
		g_Seed=g_Seed*1664525+1013904223;
		return (g_Seed>>>8)/16777216.0f*range;
	}

	public static float g_Rnd2(float low,float high){
		return g_Rnd3(high-low)+low;
	}
}
