/*
 * Holds the result of a carpool comment query: status, message, isComplete and a list of comments.
 * Each comment is an instance of the inner CommentInfo class declared here, with owner, village,
 * date, content and agreement fields.
 */
package com.dalritor.firm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The nested CommentInfo is a different type from com.dalritor.firm.bean.CommentInfo, despite the same
 * name.
 */
public class CarpoolCommentInfosBean {
    public String status;
    public String message;
    public String isComplete;
    public List<CommentInfo> commonInfoList;
    /**
     * Non-static inner class, so every instance is bound to an enclosing CarpoolCommentInfosBean
     * and cannot be created without one.
     */
    public class CommentInfo implements Serializable{

        private static final long serialVersionUID = -5528974553468791735L;
        public String neighborhordCarpoolCommentInfoId;
        public String ownerName;
        public String ownerTel;
        public String vallageName;
        public String criticsDate;
        public String commentContent;
        public String isAgree;//1代表同意，判断是否同意
        /**
         * Numeric comment id, unlike the String neighborhordCarpoolCommentInfoId kept next to it.
         */
        public int commentInfoId;
        public String deviceType;
        public String registrationId;
    }
    
}
