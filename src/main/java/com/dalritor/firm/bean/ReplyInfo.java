/*
 * Serializable reply to a comment, holding its author, content, date and is_doner flag;
 * CommentInfo keeps these in its reply list.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;

public class ReplyInfo implements Serializable{
    private static final long serialVersionUID = -2048551400393445246L;
    public String reply_id;
    public String reply_user_id;
    public String reply_user_name;
    public String reply_user_mobile;
    public String reply_content;
    public String reply_date;
    public String is_doner;
}
