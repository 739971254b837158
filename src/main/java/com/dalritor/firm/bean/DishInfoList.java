package com.dalritor.firm.bean;

import java.io.Serializable;

/**
 * One dish entry with id, name, price and photo paths, all strings; ProductList holds lists of it.
 */
public class DishInfoList implements Serializable {

	public String id;

	public String name;

	public String special;

	public String photo_max_path;

	public String photo_min_path;

	public String money;

	public String c_firm_id;

	public String c_firm_name;

}
