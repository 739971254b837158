/*
 * One product category: type code, class name and its DishInfoList dishes.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

public class ProductList implements Serializable {

	public String type_code;

	public String class_name;

	public List<DishInfoList> dishInfoList;

}
