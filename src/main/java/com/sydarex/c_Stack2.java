/*
 * A growable array stack of ZombieSprite references. m_data holds the slots and m_length counts
 * the live items at its front, so capacity can exceed m_length. Every push, resize and clear keeps
 * that split, and cleared slots are overwritten with m_NIL.
 */
package com.sydarex;

@SuppressWarnings("unused")
class c_Stack2 extends Object{
	ZombieSprite[] m_data;
	int m_length;
	static ZombieSprite m_NIL;
	
	public c_Stack2() {
		m_data = new ZombieSprite[0];
		m_length=0;
	}
	
	public final c_Stack2 m_Stack_new2(ZombieSprite[] arr){
		m_data=(ZombieSprite[])bb_std_lang.sliceArray(arr,0);
		m_length=bb_std_lang.length(arr);
		return this;
	}
	
	public final c_Enumerator p_ObjectEnumerator(){
		return (new c_Enumerator()).m_Enumerator_new(this);
	}
	
	/**
	 * Shrinking writes m_NIL into slots npos through m_length-1. Growing past capacity resizes to
	 * the larger of m_length*2+10 and npos: with length 5 and npos 40, the capacity becomes 40.
	 */
	public final void p_Length(int npos){
		if(npos<m_length){
			for(int i=npos;i<m_length;i=i+1){
				m_data[i]=m_NIL;
			}
		}else{
			if(npos>bb_std_lang.length(m_data)){
				m_data=(ZombieSprite[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,npos),ZombieSprite.class);
			}
		}
		m_length=npos;
	}
	
	public final void p_Clear(){
		for(int i=0;i<m_length;i=i+1){
			m_data[i]=m_NIL;
		}
		m_length=0;
	}
	
	public final void p_Push4(ZombieSprite value){
		// A full stack grows to m_length*2+10, so capacity runs 0, 10, 30, 70.
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(ZombieSprite[])bb_std_lang.resize(m_data,m_length*2+10,ZombieSprite.class);
		}
		m_data[m_length]=value;
		m_length+=1;
	}
	
	public final void p_Push5(ZombieSprite[] arr,int offset,int count){
		for(int i=0;i<count;i=i+1){
			p_Push4(arr[offset+i]);
		}
	}
	
	public final void p_Push6(ZombieSprite[] arr,int offset){
		p_Push5(arr,offset,bb_std_lang.length(arr)-offset);
	}
	
	public final c_Stack2 m_Stack_new(){
		return this;
	}
	
	public final int p_Length2(){
		return m_length;
	}
}
