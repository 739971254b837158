/*
 * Serializable record of one dish: dish and merchant codes, name, two photo paths, and the money,
 * copy, special and description strings.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;

public class DishItem implements Serializable {
    public String c_dish_id;    //菜品编码:
    public String c_firm_id;    //商户编码:
    public String name;
    public String photo_min_path;
    public String photo_max_path;
    public String money;
    public String copy;
    public String special;
    public String dish_desc;
}
