package com.sydarex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import java.io.IOException;
import java.io.InputStream;

/**
 * Draws on the Canvas of the frame being rendered; images come from the app's assets.
 */
class BBGraphicsDevice {
	Canvas m_canvas;
	final Paint m_paint=new Paint();
	// The source and destination of the image being drawn, set anew for each draw.
	final Rect m_src=new Rect();
	final RectF m_dst=new RectF();

	final Bitmap LoadBitmap(String path){
		try(InputStream in=BBGame.Game().m_assets.open(path)){
			return BitmapFactory.decodeStream(in);
		}catch(IOException e){
			throw new RuntimeException(e);
		}
	}

	/**
	 * Clips to the context's scissor and applies its matrix and colour until the matching
	 * m_canvas.restore().
	 */
	final Canvas Begin(){
		c_GraphicsContext context=bb_graphics.g_context;
		m_canvas.save();
		m_canvas.clipRect(context.m_scissor);
		m_canvas.concat(context.m_matrix);
		m_paint.setColor(context.m_color);
		return m_canvas;
	}
}
