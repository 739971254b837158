/*
 * Plain record of one item's title, introduction, content, two picture paths, numeric id and
 * creation time; not Serializable.
 */
package com.dalritor.firm.bean;

/**
 * @display ClassName:订阅信息类型（一句话描述）
 * @tags
 */
public class SubscriptionMessageDetailInfo {
	public String informationTitle;
	public String introduction;
	public String informationContent;
	public String informationPictureB;
	public String informationPictureS;
	public int informationId;
	public String createTime;
}
