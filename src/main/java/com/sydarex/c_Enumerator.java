/*
 * Walks a c_Stack2's ZombieSprite entries from index 0, reading the stack's m_length on each
 * check, so items pushed mid-walk are reached too.
 */
package com.sydarex;

class c_Enumerator extends Object{
	c_Stack2 m_stack;
	int m_index;

	public final c_Enumerator m_Enumerator_new(c_Stack2 stack){
		m_stack=stack;
		return this;
	}

	public final boolean p_HasNext(){
		return m_index<m_stack.m_length;
	}

	public final ZombieSprite p_NextObject(){
		m_index+=1;
		return m_stack.m_data[m_index-1];
	}
}
