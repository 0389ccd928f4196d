/*
 * Maps a fixed virtual resolution onto the real device by scaling it uniformly and letterboxing
 * the leftover space. The constructor records the virtual size and zoom and publishes the instance
 * in m_Display. p_UpdateVirtualDisplay recomputes the scale, borders, scissor rectangle and
 * offsets only when the device size or zoom has changed. Every call still clears the screen and
 * sets the scissor, scale and translation for drawing. p_VTouchX and p_VTouchY invert this mapping
 * for touch input using m_multi, so they need an update to have run first.
 */
package com.sydarex;

@SuppressWarnings("unused")
class c_VirtualDisplay extends Object{
	float m_vwidth;
	float m_vheight;
	float m_vzoom;
	float m_lastvzoom;
	float m_vratio;
	float m_multi;
	int m_lastdevicewidth;
	int m_lastdeviceheight;
	int m_device_changed;
	float m_fdw;
	float m_fdh;
	float m_dratio;
	float m_heightborder;
	float m_widthborder;
	int m_zoom_changed;
	float m_realx;
	float m_realy;
	float m_offx;
	float m_offy;
	float m_sx;
	float m_sw;
	float m_sy;
	float m_sh;
	float m_scaledw;
	float m_scaledh;
	float m_vxoff;
	float m_vyoff;
	static c_VirtualDisplay m_Display;
	
	public c_VirtualDisplay() {
		m_vwidth=.0f;
		m_vheight=.0f;
		m_vzoom=.0f;
		m_lastvzoom=.0f;
		m_vratio=.0f;
		m_multi=.0f;
		m_lastdevicewidth=0;
		m_lastdeviceheight=0;
		m_device_changed=0;
		m_fdw=.0f;
		m_fdh=.0f;
		m_dratio=.0f;
		m_heightborder=.0f;
		m_widthborder=.0f;
		m_zoom_changed=0;
		m_realx=.0f;
		m_realy=.0f;
		m_offx=.0f;
		m_offy=.0f;
		m_sx=.0f;
		m_sw=.0f;
		m_sy=.0f;
		m_sh=.0f;
		m_scaledw=.0f;
		m_scaledh=.0f;
		m_vxoff=.0f;
		m_vyoff=.0f;
	}
	
	public final float p_VTouchX(int index,boolean clamped){
		// Takes the touch's distance from the device centre and divides it by scale and zoom. It
		// then re-centres on half of bb_autofit's virtual width. Clamped results stay within
		// 0..m_vwidth-1.
		float tx=(bb_input.g_TouchX(index)-bb_app.g_DeviceWidth()*0.5f)/m_multi/m_vzoom+bb_autofit.g_VDeviceWidth()*0.5f;
		if(clamped){
			float maxX=m_vwidth-1.0f;
			if(tx>0.0f){
				if(tx<maxX){
					return tx;
				}
				return maxX;
			}
			return 0.0f;
		}
		return tx;
	}
	
	public final float p_VTouchY(int index,boolean clamped){
		float ty=(bb_input.g_TouchY(index)-bb_app.g_DeviceHeight()*0.5f)/m_multi/m_vzoom+bb_autofit.g_VDeviceHeight()*0.5f;
		if(clamped){
			float maxY=m_vheight-1.0f;
			if(ty>0.0f){
				if(ty<maxY){
					return ty;
				}
				return maxY;
			}
			return 0.0f;
		}
		return ty;
	}
	
	public final int p_UpdateVirtualDisplay(boolean resetProjMatrix,boolean enableScissor){
		if(bb_app.g_DeviceWidth()!=m_lastdevicewidth || bb_app.g_DeviceHeight()!=m_lastdeviceheight){
			m_lastdevicewidth=bb_app.g_DeviceWidth();
			m_lastdeviceheight=bb_app.g_DeviceHeight();
			m_device_changed=1;
		}
		if(m_device_changed!=0){
			m_fdw=bb_app.g_DeviceWidth();
			m_fdh=bb_app.g_DeviceHeight();
			m_dratio=m_fdh/m_fdw;
			// letterbox vertically or horizontally depending on the aspect ratio
			if(m_dratio>m_vratio){
				m_multi=m_fdw/m_vwidth;
				m_heightborder=(m_fdh-m_vheight*m_multi)*0.5f;
				m_widthborder=0.0f;
			}else{
				m_multi=m_fdh/m_vheight;
				m_widthborder=(m_fdw-m_vwidth*m_multi)*0.5f;
				m_heightborder=0.0f;
			}
		}
		if(m_vzoom!=m_lastvzoom){
			m_lastvzoom=m_vzoom;
			m_zoom_changed=1;
		}
		if(m_zoom_changed!=0 || m_device_changed!=0){
			if(resetProjMatrix){
				m_realx=m_vwidth*m_vzoom*m_multi;
				m_realy=m_vheight*m_vzoom*m_multi;
				m_offx=(m_fdw-m_realx)*0.5f;
				m_offy=(m_fdh-m_realy)*0.5f;
				if(enableScissor){
					if(m_offx<m_widthborder){
						m_sx=m_widthborder;
						m_sw=m_fdw-m_widthborder*2.0f;
					}else{
						m_sx=m_offx;
						m_sw=m_fdw-m_offx*2.0f;
					}
					if(m_offy<m_heightborder){
						m_sy=m_heightborder;
						m_sh=m_fdh-m_heightborder*2.0f;
					}else{
						m_sy=m_offy;
						m_sh=m_fdh-m_offy*2.0f;
					}
				}else{
					m_sx=m_offx;
					m_sw=m_fdw-m_offx*2.0f;
					m_sy=m_offy;
					m_sh=m_fdh-m_offy*2.0f;
				}
				m_sx=bb_math.g_Max2(0.0f,m_sx);
				m_sy=bb_math.g_Max2(0.0f,m_sy);
				m_sw=bb_math.g_Min2(m_sw,m_fdw);
				m_sh=bb_math.g_Min2(m_sh,m_fdh);
			}else{
				m_sx=bb_math.g_Max2(0.0f,m_widthborder);
				m_sy=bb_math.g_Max2(0.0f,m_heightborder);
				m_sw=bb_math.g_Min2(m_fdw-m_widthborder*2.0f,m_fdw);
				m_sh=bb_math.g_Min2(m_fdh-m_heightborder*2.0f,m_fdh);
			}
			m_scaledw=m_vwidth*m_multi*m_vzoom;
			m_scaledh=m_vheight*m_multi*m_vzoom;
			float offsetX=(m_fdw-m_scaledw)*0.5f;
			float offsetY=(m_fdh-m_scaledh)*0.5f;
			// Dividing the device-pixel offset by scale and zoom converts it to virtual units for
			// the translate. In the 640x480 example at zoom 1, offsetY is 32 device pixels, so
			// m_vyoff is 16.
			m_vxoff=offsetX/m_multi/m_vzoom;
			m_vyoff=offsetY/m_multi/m_vzoom;
			m_device_changed=0;
			m_zoom_changed=0;
		}
		// The full-screen clear runs before the narrower scissor is set, so the border areas end
		// up black while drawing stays inside the visible rectangle.
		bb_graphics.g_SetScissor(0.0f,0.0f,bb_app.g_DeviceWidth(),bb_app.g_DeviceHeight());
		bb_graphics.g_Cls(0.0f,0.0f,0.0f);
		bb_graphics.g_SetScissor(m_sx,m_sy,m_sw,m_sh);
		bb_graphics.g_Scale(m_multi*m_vzoom,m_multi*m_vzoom);
		if(m_vzoom!=0.0f){
			bb_graphics.g_Translate(m_vxoff,m_vyoff);
		}
		return 0;
	}
	
	public final c_VirtualDisplay m_VirtualDisplay_new2(){
		return this;
	}
	
	public final c_VirtualDisplay m_VirtualDisplay_new(int width,int height,float zoomFactor){
		m_vwidth=width;
		m_vheight=height;
		m_vzoom=zoomFactor;
		// Setting m_lastvzoom away from the zoom makes the first update detect a zoom change and
		// compute the layout.
		m_lastvzoom=zoomFactor+1.0f;
		m_vratio=m_vheight/m_vwidth;
		m_Display=this;
		return this;
	}
}
