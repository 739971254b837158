/*
 * Holds one village record. It has its id, name and address, build details, contact phones, scale,
 * contract status, description and pictures, plus the neighbourhood it belongs to.
 */
package com.dalritor.firm.bean;

import java.util.List;

public class VallageInfob extends Base{
	/*
	 * vallage_id:小区ID vallage_name: 小区名 vallage_detail: 小区介绍 vallage_address:
	 * 小区详细地址 vallage_pic_path:小区图片
	 * vallage_neighborhood_name:所属区域 is_pic_exist: 是否存在图片
	 */
	public String vallage_id;
	/**
	 * SpinnerVallageAdapter shows this value only after passing it through CommUtils.decode, not
	 * as stored.
	 */
	public String vallage_name;
	public String vallage_address;
	public String vallage_build_time;
	public String vallage_ec_tel;
	public String vallage_builds;
	public String vallage_measure;
	public String vallage_type;
	public String vallage_scale;
	public String vallage_signed_contract;
	public String vallage_detail;
	public List<PicturePath> vallage_pic_path;
	
	/**
	 * ec_tel and scale sit beside vallage_ec_tel and vallage_scale as separate fields; the code
	 * here does not link them.
	 */
	public String ec_tel;
    public String scale;
    public String is_pic_exist;
    public String  vallage_neighborhood_name;
	
}
