package com.dalritor.firm.bean;

/**
 * Name and copy pair, the same two fields as the top-level DishInfo.
 */
public class SimpleDishInfo extends Base {
	public String name;
	public String copy;
}
