/*
 * Array helpers built on java.lang.reflect.Array, so one method serves arrays of any element type.
 * Also holds string splitting, a degrees-to-radians factor and an error call that always throws.
 */
package com.sydarex;

import java.lang.reflect.Array;
import java.util.regex.Pattern;

class bb_std_lang {
	static final double D2R=Math.PI/180.0;
	static final int[] emptyIntArray=new int[0];

	public static String[] split(String text,String separator){
		// The limit -1 keeps trailing empty strings, and quote makes the separator literal, so
		// a,,b, split on a comma gives a, empty, b, empty.
		return text.split(Pattern.quote(separator),-1);
	}

	public static Object sliceArray(Object array,int from){
		// A from past the array's end gives a negative count, which Array.newInstance rejects with
		// an exception.
		int count=length(array)-from;
		Object copy=Array.newInstance(array.getClass().getComponentType(),count);
		System.arraycopy(array,from,copy,0,count);
		return copy;
	}

	public static int length(Object array){
		return Array.getLength(array);
	}

	public static Object resize(Object array,int length,Class<?> elementClass){
		Object copy=Array.newInstance(elementClass,length);
		// Only the smaller of the two lengths is copied, so growing leaves the new slots at their
		// default value, null or 0.
		System.arraycopy(array,0,copy,0,Math.min(length(array),length));
		return copy;
	}

	/**
	 * Stops the game. An empty message is a quit: GameActivity finishes.
	 */
	public static int error(String message){
		throw new RuntimeException(message);
	}
}
