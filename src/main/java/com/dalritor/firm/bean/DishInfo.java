package com.dalritor.firm.bean;

/**
 * 
 * @display ClassName:菜单信息 （一句话描述）
 * @tags
 */
public class DishInfo extends Base {

	/**
	 * This is the element type of OrderInfoList.dishInfoList and holds only name and copy.
	 */
	public String name;

	public String copy;

}
