package com.sydarex;

import android.graphics.Bitmap;

/**
 * An image strip of m_frames frames lying side by side, each m_width wide. Its handle is the
 * top-left corner.
 */
class c_Image extends Object{
	static int m_DefaultFlags;
	Bitmap m_bitmap;
	int m_frames;
	int m_width;
	int m_height;

	public final c_Image m_Image_new(Bitmap bitmap,int frames){
		m_bitmap=bitmap;
		m_frames=frames;
		m_width=bitmap.getWidth()/frames;
		m_height=bitmap.getHeight();
		return this;
	}
}
