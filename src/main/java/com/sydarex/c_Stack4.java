/*
 * A growable stack of int values that starts from the shared empty int array. It uses the same
 * layout and growth rule as the object stacks. Cleared or trimmed slots are set to m_NIL, an int
 * whose Java default is 0.
 */
package com.sydarex;

@SuppressWarnings("unused")
class c_Stack4 extends Object{
	int[] m_data;
	int m_length;
	static int m_NIL;
	
	public c_Stack4() {
		m_data = bb_std_lang.emptyIntArray;
		m_length=0;
	}
	
	public final c_Stack4 m_Stack_new2(int[] arr){
		m_data=(int[])bb_std_lang.sliceArray(arr,0);
		m_length=bb_std_lang.length(arr);
		return this;
	}
	
	public final void p_Clear(){
		for(int i=0;i<m_length;i=i+1){
			m_data[i]=m_NIL;
		}
		m_length=0;
	}
	
	public final void p_Push10(int value){
		if(m_length==bb_std_lang.length(m_data)){
			m_data=(int[])bb_std_lang.resize(m_data,m_length*2+10,int.class);
		}
		m_data[m_length]=value;
		m_length+=1;
	}
	
	public final void p_Push11(int[] arr,int offset,int count){
		for(int i=0;i<count;i=i+1){
			p_Push10(arr[offset+i]);
		}
	}
	
	/**
	 * Pushes each element from offset to the end of arr, since count is the array length minus
	 * offset. An offset equal to the length pushes nothing.
	 */
	public final void p_Push12(int[] arr,int offset){
		p_Push11(arr,offset,bb_std_lang.length(arr)-offset);
	}
	
	public final void p_Length(int npos){
		if(npos<m_length){
			for(int i=npos;i<m_length;i=i+1){
				m_data[i]=m_NIL;
			}
		}else{
			if(npos>bb_std_lang.length(m_data)){
				m_data=(int[])bb_std_lang.resize(m_data,bb_math.g_Max(m_length*2+10,npos),int.class);
			}
		}
		m_length=npos;
	}
	
	public final c_Enumerator3 p_ObjectEnumerator(){
		return (new c_Enumerator3()).m_Enumerator_new(this);
	}
	
	public final c_Stack4 m_Stack_new(){
		return this;
	}
	
	public final int p_Length2(){
		return m_length;
	}
}
