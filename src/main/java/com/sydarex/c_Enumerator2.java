package com.sydarex;

class c_Enumerator2 extends Object{
	c_Stack3 m_stack;
	int m_index;
	int m_length;

	public final c_Enumerator2 m_Enumerator_new(c_Stack3 stack){
		m_stack=stack;
		m_length=stack.m_length;
		return this;
	}

	/**
	 * When the object just returned was removed from the stack, the next one has moved down into
	 * its slot, so the enumerator steps back to it.
	 */
	public final boolean p_HasNext(){
		if(m_stack.m_length<m_length){
			m_index-=m_length-m_stack.m_length;
		}
		m_length=m_stack.m_length;
		return m_index<m_length;
	}

	public final AircraftSprite p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
