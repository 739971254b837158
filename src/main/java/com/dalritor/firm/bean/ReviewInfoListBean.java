/*
 * Holds a status, a start/end time pair and a list of ApprReviewInfoList reviews.
 */
package com.dalritor.firm.bean;

import java.util.List;

/**
 * 
 * @display ClassName:店铺评论（店铺评价信息）
 * @tags
 */
public class ReviewInfoListBean extends Base {

	private static final long serialVersionUID = 4117313058669285725L;

	public String status;

	public List<ApprReviewInfoList> cReviewInfoList;

	public String start_time;

	public String end_time;

}
