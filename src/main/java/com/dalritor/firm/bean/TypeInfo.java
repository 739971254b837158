/*
 * A parent type code and name plus a list of inner TypeCode entries, each with code, name and
 * pcode.
 */
package com.dalritor.firm.bean;

import java.util.List;

/**
 * 
 * @display ClassName:类型信息
 * @tags
 */
public class TypeInfo {

	/**
	 * 
	 * @display ClassName:类型编号
	 * @tags
	 */
	public class TypeCode {

		public String type_code;

		public String type_name;

		public String pcode;

	}

	public String p_type_code;

	public String p_type_name;

	public List<TypeCode> type_list;

}
