/*
 * Holds a status and a list of static HelpInfo entries, each a title and content string.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 
 * @display ClassName:问题帮助列表
 * @tags
 */
public class QuestionHelpBean implements Serializable {

	public static class HelpInfo implements Serializable {

		public String title;

		public String content;

	}

	public String status;

	public List<HelpInfo> helpInfo;

}
