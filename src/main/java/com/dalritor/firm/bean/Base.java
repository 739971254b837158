/*
 * Empty Serializable parent shared by many beans, adding no fields or behavior.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;

public class Base implements Serializable{
	
	
	public Base() {
		super();
	}

}
