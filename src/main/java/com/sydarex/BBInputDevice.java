package com.sydarex;

import android.view.MotionEvent;
import java.util.Arrays;

/**
 * Counts the touches and key presses since the last update, and keeps each finger's last
 * position in device pixels.
 */
class BBInputDevice {
	final int[] m_keyHits=new int[512];
	final int[] m_touchHits=new int[32];
	final float[] m_touchX=new float[32];
	final float[] m_touchY=new float[32];

	final void KeyDown(int key){
		m_keyHits[key]+=1;
	}

	final void OnTouchEvent(MotionEvent event){
		int action=event.getActionMasked();
		for(int i=0;i<event.getPointerCount();i++){
			int finger=event.getPointerId(i);
			m_touchX[finger]=event.getX(i);
			m_touchY[finger]=event.getY(i);
			if((action==MotionEvent.ACTION_DOWN || action==MotionEvent.ACTION_POINTER_DOWN) && i==event.getActionIndex()){
				m_touchHits[finger]+=1;
			}
		}
	}

	final void Clear(){
		Arrays.fill(m_keyHits,0);
		Arrays.fill(m_touchHits,0);
	}
}
