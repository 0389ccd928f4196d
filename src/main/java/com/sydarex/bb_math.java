/*
 * Static int and float helpers that pass straight to java.lang.Math and keep its rules, such as
 * NaN results from the float max and min.
 */
package com.sydarex;

class bb_math {
	public static int g_Max(int x,int y){
		return Math.max(x,y);
	}

	public static float g_Max2(float x,float y){
		return Math.max(x,y);
	}

	public static float g_Min2(float x,float y){
		return Math.min(x,y);
	}

	public static int g_Abs(int x){
		return Math.abs(x);
	}

	public static float g_Abs2(float x){
		return Math.abs(x);
	}
}
