package com.dalritor.firm.bean;

import java.io.Serializable;

/**
 * Serializable record; every field is a String, money included, and nothing is parsed here.
 */
public class FirmItem implements Serializable {

    public String id; //记录编码
    public String c_firm_id; //商户编码
    public String c_firm_name; //商户名称
    public String name; //名称
    public String photo_min_path; //缩略图
    public String photo_max_path; //最大图
    public String money; //平均消费
    public String special; //特色
}
