/*
 * Walks a c_Stack4's int entries in index order, checking against the stack's m_length as it
 * stands at each call.
 */
package com.sydarex;

class c_Enumerator3 extends Object{
	c_Stack4 m_stack;
	int m_index;

	public final c_Enumerator3 m_Enumerator_new(c_Stack4 stack){
		m_stack=stack;
		return this;
	}

	public final boolean p_HasNext(){
		return m_index<m_stack.m_length;
	}

	public final int p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
