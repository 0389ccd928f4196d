/*
 * Wraps Integer.parseInt; empty or non-numeric text throws NumberFormatException.
 */
package com.cerberus;

public class LangUtil {
	public static int parseInt(String text){
		return Integer.parseInt(text);
	}
}
