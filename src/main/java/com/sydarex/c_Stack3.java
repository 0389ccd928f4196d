/*
 * The same growable stack layout, holding AircraftSprite references: live items sit in
 * m_data[0..m_length) and the remaining slots are spare capacity. A full push grows capacity to
 * m_length*2+10. This stack also supports removal by index, which keeps the remaining items in
 * order.
 */
package com.sydarex;

@SuppressWarnings("unused")
class c_Stack3 extends Object{
	AircraftSprite[] m_data;
	int m_length;
	static AircraftSprite m_NIL;
	
	public c_Stack3() {
		m_data = new AircraftSprite[0];
		m_length=0;
	}
	
	public final c_Stack3 m_Stack_new2(AircraftSprite[] arr){
		m_data=(AircraftSprite[])bb_std_lang.sliceArray(arr,0);
		m_length=bb_std_lang.length(arr);
		return this;
	}
	
	public final void p_Length(int npos){
		if(npos<m_length){
			for(int i=npos;i<m_length;i=i+1){
				m_data[i]=m_NIL;
			}
		}else{
			if(npos>bb_std_lang.length(m_data)){
				m_data=(AircraftSprite[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,npos),AircraftSprite.class);
			}
		}
		m_length=npos;
	}
	
	public final void p_Push7(AircraftSprite value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(AircraftSprite[])bb_std_lang.resize(m_data,m_length*2+10,AircraftSprite.class);
		}
		m_data[m_length]=value;
		m_length+=1;
	}
	
	public final void p_Push8(AircraftSprite[] arr,int offset,int count){
		for(int i=0;i<count;i=i+1){
			p_Push7(arr[offset+i]);
		}
	}
	
	public final void p_Push9(AircraftSprite[] arr,int offset){
		p_Push8(arr,offset,bb_std_lang.length(arr)-offset);
	}
	
	public final c_Enumerator2 p_ObjectEnumerator(){
		return (new c_Enumerator2()).m_Enumerator_new(this);
	}
	
	/**
	 * Each later item shifts down one slot, then m_NIL goes into the freed last slot. For example,
	 * removing index 1 from A,B,C leaves A,C with length 2. The work grows with the number of
	 * items after index.
	 */
	public final void p_Remove(int index){
		// shift the following elements down by one
		while(index<m_length-1){
			m_data[index]=m_data[index+1];
			index+=1;
		}
		m_length-=1;
		m_data[m_length]=m_NIL;
	}
	
	public final void p_Clear(){
		for(int i=0;i<m_length;i=i+1){
			m_data[i]=m_NIL;
		}
		m_length=0;
	}
	
	public final c_Stack3 m_Stack_new(){
		return this;
	}
	
	public final int p_Length2(){
		return m_length;
	}
}
