/*
 * Response holder with a status and one dish entry.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;

public class DishInfoResult implements Serializable {

    public String status;
    public DishInfoBean.DishInfo dishInfo;
}
