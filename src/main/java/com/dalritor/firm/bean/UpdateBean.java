/*
 * Keeps update data in private fields behind plain getters and setters that neither check nor
 * change values.
 */
package com.dalritor.firm.bean;

public class UpdateBean extends Base{
	// 版本号
	private String app_new_version;
		
	// 更新URL
	private String update_url;
		
	// 是否强制更新 1 否 ，2 是
	private int is_update;
		
	// 更新描述
	private String update_content;

	public String getApp_new_version() {
		return app_new_version;
	}

	public void setApp_new_version(String app_new_version) {
		this.app_new_version = app_new_version;
	}

	public String getUpdate_url() {
		return update_url;
	}

	public void setUpdate_url(String update_url) {
		this.update_url = update_url;
	}

	public int getIs_update() {
		return is_update;
	}

	/**
	 * Accepts any int; the field comment lists only 1 and 2, and a field never set reads 0.
	 */
	public void setIs_update(int is_update) {
		this.is_update = is_update;
	}

	public String getUpdate_content() {
		return update_content;
	}

	public void setUpdate_content(String update_content) {
		this.update_content = update_content;
	}
	
	
}
