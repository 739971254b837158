/*
 * Groups products by type: each static CodeList has a type code, class name and its ProductList
 * entries.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

public class FirmdishlistBean implements Serializable {
	public static class CodeList implements Serializable {

		public String type_code;

		public String class_name;

		public List<ProductList> product;

	}

	public List<CodeList> code;

	public String status;

}
