/*
 * Draws images, rectangles and text, and clears the screen, on the canvas that g_device.Begin
 * returns, popping the canvas state with restore after each draw. Colour, scissor and matrix
 * changes go to the shared g_context instead. Image frames sit side by side in one bitmap, so a
 * frame is chosen by shifting the source rectangle.
 */
package com.sydarex;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

class bb_graphics {
	static BBGraphicsDevice g_device;
	static c_GraphicsContext g_context;
	static BBGraphicsDevice g_renderDevice;

	public static c_Image g_LoadImage(String path,int frames,int flags){
		return new c_Image().m_Image_new(g_device.LoadBitmap(path),frames);
	}

	public static int g_DrawImage(c_Image image,float x,float y,int frame){
		return g_DrawImageRect2(image,x,y,0,0,image.m_width,image.m_height,0.0f,1.0f,1.0f,frame);
	}

	public static int g_DrawImage2(c_Image image,float x,float y,float rotation,float scaleX,float scaleY,int frame){
		return g_DrawImageRect2(image,x,y,0,0,image.m_width,image.m_height,rotation,scaleX,scaleY,frame);
	}

	public static int g_DrawImageRect(c_Image image,float x,float y,int srcX,int srcY,int srcWidth,int srcHeight,int frame){
		return g_DrawImageRect2(image,x,y,srcX,srcY,srcWidth,srcHeight,0.0f,1.0f,1.0f,frame);
	}

	/**
	 * The source rectangle is relative to the frame's left edge and may run on into the strip.
	 * Rotation is in degrees, counter-clockwise on screen.
	 */
	public static int g_DrawImageRect2(c_Image image,float x,float y,int srcX,int srcY,int srcWidth,int srcHeight,float rotation,float scaleX,float scaleY,int frame){
		// Translate, then rotate, then scale: the image turns about its top-left corner at x, y,
		// and the scale acts along the turned axes.
		Canvas canvas=g_device.Begin();
		canvas.translate(x,y);
		canvas.rotate(-rotation);
		canvas.scale(scaleX,scaleY);
		// Example: frame 2 of a strip with frames 64 wide, and srcX 10, starts the source at
		// 2*64+10=138.
		int left=frame*image.m_width+srcX;
		g_device.m_src.set(left,srcY,left+srcWidth,srcY+srcHeight);
		// The destination is the unscaled source size at the origin, and the canvas transforms
		// above place and size it.
		g_device.m_dst.set(0.0f,0.0f,srcWidth,srcHeight);
		canvas.drawBitmap(image.m_bitmap,g_device.m_src,g_device.m_dst,null);
		canvas.restore();
		return 0;
	}

	public static int g_DrawRect(float x,float y,float width,float height){
		g_device.Begin().drawRect(x,y,x+width,y+height,g_device.m_paint);
		g_device.m_canvas.restore();
		return 0;
	}

	public static int g_DrawText(String text,float x,float y,float xalign,float yalign){
		Paint paint=g_device.m_paint;
		float width=paint.measureText(text);
		float ascent=paint.ascent();
		// Paint.ascent is negative, so subtracting it puts the text's top at y when yalign is 0.
		// With xalign 0.5, text 100 wide starts at x-50, and yalign 1 lifts it by its full height.
		g_device.Begin().drawText(text,x-xalign*width,y-yalign*(paint.descent()-ascent)-ascent,paint);
		g_device.m_canvas.restore();
		return 0;
	}

	public static int g_SetColor(float red,float green,float blue){
		g_context.m_color=Color.rgb((int)red,(int)green,(int)blue);
		return 0;
	}

	public static int g_Cls(float red,float green,float blue){
		g_device.Begin().drawRGB((int)red,(int)green,(int)blue);
		g_device.m_canvas.restore();
		return 0;
	}

	public static int g_SetScissor(float x,float y,float width,float height){
		g_context.m_scissor.set((int)x,(int)y,(int)(x+width),(int)(y+height));
		return 0;
	}

	public static int g_Scale(float x,float y){
		g_context.m_matrix.preScale(x,y);
		return 0;
	}

	public static int g_Translate(float x,float y){
		g_context.m_matrix.preTranslate(x,y);
		return 0;
	}
}
