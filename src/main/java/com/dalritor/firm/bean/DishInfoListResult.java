/*
 * Response holder that pairs a status and a check code with a list of dish kinds and a list of
 * dish entries.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

public class DishInfoListResult implements Serializable {
    private static final long serialVersionUID = 4117313058669285725L;

    public String status;
    public String check_code;
    public List<DishInfoListBean.KindInfo> kindInfo;
    public List<DishInfoListBean.DishInfo> dishInfoList;
}
