/*
 * Holds one comment with its author, content, date and the post it belongs to, plus nested
 * replies. Two comments count as equal when their comment_id values match.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.LinkedList;

public class CommentInfo implements Serializable {
	private static final long serialVersionUID = 7045073967775095218L;

	public String comment_id;
	public String comment_user_id;
	public String comment_user_name;
	public String comment_user_mobile;
	public String comment_user_head_pic;
	public String comment_content;
	public String comment_date;
	public String barter_id;
	public String is_doner;
	public String neighorhordCarpool_id;// 当前子评论的父评论的ID
	public LinkedList<ReplyInfo> reply;

	/**
	 * Equality depends only on comment_id, so two comments with the same id but different content
	 * compare equal. Any other type falls back to Object identity.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof CommentInfo) {
			CommentInfo other = (CommentInfo) o;
			return this.comment_id.equals(other.comment_id);
		} else {
			return super.equals(o);
		}
	}

	/**
	 * Matches equals by hashing only comment_id; a null id hashes to 0.
	 */
	@Override
	public int hashCode() {
		return comment_id == null ? 0 : comment_id.hashCode();
	}
}
