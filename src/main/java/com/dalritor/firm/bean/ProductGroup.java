/*
 * Groups ProductList entries under a type code and a class name.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

public class ProductGroup implements Serializable {
    public String type_code;
    public String class_name;
    public List<ProductList> product;
}
