package com.sydarex;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;

/**
 * The render state: the matrix every draw goes through, the colour and the scissor in device
 * pixels.
 */
class c_GraphicsContext extends Object{
	Matrix m_matrix;
	int m_color;
	Rect m_scissor;

	public final c_GraphicsContext m_GraphicsContext_new(){
		m_matrix=new Matrix();
		m_color=Color.WHITE;
		m_scissor=new Rect();
		return this;
	}
}
