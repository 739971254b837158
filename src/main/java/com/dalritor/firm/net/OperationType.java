/*
 * Names server operations as byte codes numbered 1 to 21, each distinct and consecutive, and a
 * byte leaves room for codes up to 127.
 */
package com.dalritor.firm.net;

/**
 * Plain constants rather than an enum, so nothing here stops an unlisted byte from being used
 * where one of these is expected.
 */
public class OperationType {

    // 获取验证码
    public static final byte GETMESSCODE = 1;
    // 根据验证码注册
    public static final byte REGISTEDBYVAILDATECODE = 2;

    /** 企业注册 **/
    public static final byte REGISTEDBYFIRM = 3;
    /** 获取日销售统计数据 **/
    public static final byte REPORTSALEBYDAY = 4;
    /** 获取月销售统计数据 **/
    public static final byte REPORTSALEBYMONTH = 5;

    /** 获取订单统计数据 **/
    public static final byte FIRMORDERLIST = 6;
    /** 获取信息 **/
    public static final byte ORDERINFOBOOKED = 7;
    /** 获取商家食谱列表 **/
    public static final byte FIRMDISHLIST = 8;

    /** 添加单个食谱信息 **/
    public static final byte ADDFIRMDISH = 9;

    /** 获取单个食谱信息 **/
    public static final byte DATEDISHINFOFIRM = 10;

    /** 更新单个食谱信息 **/
    public static final byte UPATEDISHINFOFIRM = 11;

    /** 完成订单处理 **/
    public static final byte COMPLETEORDER = 12;

    /** 订单商家状态变化 **/
    public static final byte ORDERSTATUS = 13;

    /** 订单明细 **/
    public static final byte ORDERDISH = 14;

    /** 获取商家统计信息 **/
    public static final byte FIRMINFOLIST = 15;

    public static final byte GETVALLAGEINFO = 16;

    /** 获取商家组织信息 **/
    public static final byte GETORGINFO = 17;

    /** 获取用户地址列表 **/
    public static final byte USERADDRESSLIST = 18;

    /** 删除用户地址 **/
    public static final byte DELETEUSERADDRESS = 19;

    /** 更新用户地址 **/
    public static final byte UPDATEUSERADDRESS = 20;
    
    /** 获取商家营业记录**/
    public static final byte  GETFIRMSALE = 21;
}
