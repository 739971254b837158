/*
 * Notice with a title, content and creation date, on top of Base.
 */
package com.dalritor.firm.bean;

public class Notice extends Base {
    public String title;
    public String content;
    public String create_date;
}
