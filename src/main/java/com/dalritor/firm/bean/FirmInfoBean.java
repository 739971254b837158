/*
 * Wraps a status string and one Firminfo record with a firm's contact details, string coordinates,
 * photo paths and sales time.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;

public class FirmInfoBean implements Serializable {

	/**
	 * Non-static inner class, so instances need an enclosing FirmInfoBean.
	 */
	public class Firminfo implements Serializable {

		public String id;

		public String name;

		public String mobile;

		public String address;

		public String coordinate_x;

		public String coordinate_y;

		public String profile;
		public String photo_max_path;
		public String photo_min_path;

		public String salestime;

		public String comment;

	}

	public String status;

	public Firminfo firminfo;

}
