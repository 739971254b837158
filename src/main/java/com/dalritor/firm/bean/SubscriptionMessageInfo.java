/*
 * Summary form: title, introduction, one picture path, numeric id and creation time.
 */
package com.dalritor.firm.bean;

/**
 * @display ClassName:快讯/文章/广场舞视频（一句话描述）
 * @tags
 */
public class SubscriptionMessageInfo {
	public String title;
	public String introduction;
	public String picture_s;
	public int info_id;
	public String createTime;
}
