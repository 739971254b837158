/*
 * Holds a help response: a status and a list of title/content pairs.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

public class KeyHelpBean implements Serializable {
    public String status;
    public List<HelpInfo> helpInfo;
    /**
     * Static nested class, so entries can be created without an enclosing KeyHelpBean instance.
     */
    public static class HelpInfo implements Serializable{
        public String title;
        public String content;
    }
}
