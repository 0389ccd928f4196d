/*
 * Holds a single integer sound id, which m_Sound_new stores before returning the instance.
 */
package com.sydarex;

class c_Sound extends Object{
	int m_id;

	public final c_Sound m_Sound_new(int id){
		m_id=id;
		return this;
	}
}
