package com.sydarex;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * The start: a view that shows the game, and a loop on the main looper that updates the game and
 * renders it into an offscreen bitmap at the update rate.
 */
public class GameActivity extends Activity {
	final Handler handler=new Handler(Looper.getMainLooper());
	BBGame game;
	View view;
	Bitmap frame;

	final Runnable tick=new Runnable(){
		@Override public void run(){
			handler.postDelayed(this,1000/bb_app.g__updateRate);
			try{
				game.m_delegate.UpdateGame();
			}catch(RuntimeException e){
				// bb_std_lang.error("") is the game's quit.
				if(!"".equals(e.getMessage())) throw e;
				handler.removeCallbacks(this);
				finish();
				return;
			}
			if(frame==null || frame.getWidth()!=view.getWidth() || frame.getHeight()!=view.getHeight()){
				frame=Bitmap.createBitmap(view.getWidth(),view.getHeight(),Bitmap.Config.ARGB_8888);
				bb_graphics.g_device.m_canvas=new Canvas(frame);
				bb_app.g__devWidth=view.getWidth();
				bb_app.g__devHeight=view.getHeight();
			}
			game.m_delegate.RenderGame();
			view.invalidate();
		}
	};

	@Override protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		view=new View(this){
			@Override protected void onDraw(Canvas canvas){
				if(frame!=null) canvas.drawBitmap(frame,0.0f,0.0f,null);
			}

			@Override public boolean onTouchEvent(MotionEvent event){
				bb_input.g_device.OnTouchEvent(event);
				return true;
			}
		};
		setContentView(view);
		game=new BBGame(this);
		GameGlobals.bbInit();
		GameGlobals.bbMain();
		game.m_delegate.StartGame();
	}

	@Override protected void onPause(){
		super.onPause();
		handler.removeCallbacks(tick);
		game.m_delegate.SuspendGame();
	}

	@Override protected void onResume(){
		super.onResume();
		game.m_delegate.ResumeGame();
		handler.removeCallbacks(tick);
		handler.postDelayed(tick,1000/bb_app.g__updateRate);
	}

	/** The back key is the game's key 27: it does not close the activity by itself. */
	@Override public boolean onKeyDown(int keyCode,KeyEvent event){
		if(keyCode!=KeyEvent.KEYCODE_BACK) return super.onKeyDown(keyCode,event);
		bb_input.g_device.KeyDown(27);
		return true;
	}

	@Override public boolean onKeyUp(int keyCode,KeyEvent event){
		return keyCode==KeyEvent.KEYCODE_BACK || super.onKeyUp(keyCode,event);
	}
}
