/*
 * Immutable grid tile holding an id, a title and an int tag, all set once in the constructor.
 */
package com.dalritor.firm.bean;

/**
 * 九宫格项：图标、标题、标识
 */
public class GridViewItem {
	private int id;
	private String title;
	private int tag;

	public GridViewItem(int id, String title, int tag) {
		this.id = id;
		this.title = title;
		this.tag = tag;
	}

	public int getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public int getTag() {
		return tag;
	}
}
