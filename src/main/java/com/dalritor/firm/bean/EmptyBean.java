/*
 * Serializable type with no fields, not derived from Base; its constructor does nothing beyond
 * Object's.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;

public class EmptyBean implements Serializable {

	public EmptyBean() {
		super();
	}

}
