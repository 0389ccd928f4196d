/*
 * Static entry points over the shared c_VirtualDisplay.m_Display. One builds a display from a
 * width, height and zoom. The rest update it, map finger touches through it, or read its m_vwidth
 * and m_vheight, so m_Display has to be set before they are called.
 */
package com.sydarex;

class bb_autofit {
	public static int g_SetVirtualDisplay(int width,int height,float zoom){
		new c_VirtualDisplay().m_VirtualDisplay_new(width,height,zoom);
		return 0;
	}

	public static int g_UpdateVirtualDisplay(boolean resetProjMatrix,boolean enableScissor){
		return c_VirtualDisplay.m_Display.p_UpdateVirtualDisplay(resetProjMatrix,enableScissor);
	}

	public static float g_VTouchX(int finger,boolean clamped){
		return c_VirtualDisplay.m_Display.p_VTouchX(finger,clamped);
	}

	public static float g_VTouchY(int finger,boolean clamped){
		return c_VirtualDisplay.m_Display.p_VTouchY(finger,clamped);
	}

	public static float g_VDeviceWidth(){
		return c_VirtualDisplay.m_Display.m_vwidth;
	}

	public static float g_VDeviceHeight(){
		return c_VirtualDisplay.m_Display.m_vheight;
	}
}
