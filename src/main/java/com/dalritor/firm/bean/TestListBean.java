/*
 * Holds a single String value on top of Base.
 */
package com.dalritor.firm.bean;

public class TestListBean extends Base {

    /**
     * value : 123
     */

    public String value;
}
