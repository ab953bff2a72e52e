/*
 * Holds one comment record from a comment list: its text, time and ids, plus two nested user
 * records, one in commentatorUserInfo and one in replyUserInfo. CommentatorUserInfoBean and
 * ReplyUserInfoBean have the same thirteen fields and accessors but are distinct static types, so
 * a value of one cannot be assigned to a field of the other. Each outer getter returns the nested
 * object as stored, which is null until it has been set.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class CommentListResult extends BaseBean {


    /**
     * comment :
     * commentatorId : 12
     * commentatorUserInfo : {"birthday":"string","createTime":"string","faceImg":"string","headImg":"string","id":0,"name":"string","nickName":"string","phone":"string","sex":0,"type":0,"typeName":"string","updateTime":"string","userId":0}
     * createTime : string
     * id : 1
     * noteId : 6
     * replyId : 0
     */

    private String comment;
    /**
     * commentatorId is an int kept apart from the nested commentatorUserInfo; nothing here checks
     * that it matches that object's id or userId.
     */
    private int commentatorId;
    /**
     * The nested record for the commenter; it is null until set, so a caller reading nickName or
     * headImg from it needs a null check first.
     */
    private CommentatorUserInfoBean commentatorUserInfo;
    /**
     * The time is kept as a raw string, as are the nested beans' createTime and updateTime; no
     * parsing happens in this class.
     */
    private String createTime;
    private int id;
    private int noteId;
    /**
     * replyId is an int, so it reads 0 when not set, the value the key list above shows.
     */
    private int replyId;
    /**
     * Holds a second user record of type ReplyUserInfoBean; the key list above has no entry for
     * it, and it stays null until set.
     */
    private ReplyUserInfoBean replyUserInfo;

    /**
     * The comment text can be an empty string, as the key list shows; the getter returns it
     * exactly as stored.
     */
    public String getComment() {
        return comment;
    }

    public int getCommentatorId() {
        return commentatorId;
    }

    public CommentatorUserInfoBean getCommentatorUserInfo() {
        return commentatorUserInfo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getId() {
        return id;
    }

    public int getNoteId() {
        return noteId;
    }

    public int getReplyId() {
        return replyId;
    }

    /**
     * Returns null whenever no reply user record has been set, so check it before reading fields
     * from it.
     */
    public ReplyUserInfoBean getReplyUserInfo() {
        return replyUserInfo;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setCommentatorId(int commentatorId) {
        this.commentatorId = commentatorId;
    }

    public void setCommentatorUserInfo(CommentatorUserInfoBean commentatorUserInfo) {
        this.commentatorUserInfo = commentatorUserInfo;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setNoteId(int noteId) {
        this.noteId = noteId;
    }

    public void setReplyId(int replyId) {
        this.replyId = replyId;
    }

    public void setReplyUserInfo(ReplyUserInfoBean replyUserInfo) {
        this.replyUserInfo = replyUserInfo;
    }

    /**
     * A static nested class, so it can be created without an enclosing CommentListResult instance.
     */
    public static class CommentatorUserInfoBean {
        /**
         * birthday : string
         * createTime : string
         * faceImg : string
         * headImg : string
         * id : 0
         * name : string
         * nickName : string
         * phone : string
         * sex : 0
         * type : 0
         * typeName : string
         * updateTime : string
         * userId : 0
         */

        private String birthday;
        /**
         * Dates and times in this bean (birthday, createTime, updateTime) are plain strings; no
         * format is checked here.
         */
        private String createTime;
        /**
         * faceImg and headImg are two separate image strings; neither falls back to the other.
         */
        private String faceImg;
        private String headImg;
        /**
         * id and userId are separate ints, and both read 0 when absent.
         */
        private int id;
        /**
         * name and nickName are separate strings; this bean does not fall back from one to the
         * other when one is empty.
         */
        private String name;
        private String nickName;
        /**
         * phone is a string, so leading zeros or a plus sign are kept as received.
         */
        private String phone;
        /**
         * sex and type are raw int codes with no mapping here; typeName travels beside type as its
         * own string.
         */
        private int sex;
        private int type;
        private String typeName;
        private String updateTime;
        private int userId;

        /**
         * 出生年月
         */
        public String getBirthday() {
            return birthday;
        }

        /**
         * 创建时间
         */
        public String getCreateTime() {
            return createTime;
        }

        /**
         * 脸部照片
         */
        public String getFaceImg() {
            return faceImg;
        }

        /**
         * 头像地址
         */
        public String getHeadImg() {
            return headImg;
        }

        /**
         * id
         */
        public int getId() {
            return id;
        }

        /**
         * 名字（真实姓名）
         */
        public String getName() {
            return name;
        }

        /**
         * 昵称
         */
        public String getNickName() {
            return nickName;
        }

        /**
         * 手机号码
         */
        public String getPhone() {
            return phone;
        }

        /**
         * 性别
         */
        public int getSex() {
            return sex;
        }

        /**
         * 用户类型
         */
        public int getType() {
            return type;
        }

        /**
         * 用户类型名称
         */
        public String getTypeName() {
            return typeName;
        }

        /**
         * 最近更新时间
         */
        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * 用户id
         */
        public int getUserId() {
            return userId;
        }

        /**
         * Setters store values unchanged with no validation, so null strings and any int pass
         * through.
         */
        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFaceImg(String faceImg) {
            this.faceImg = faceImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }

    /**
     * Matches CommentatorUserInfoBean field for field but is a distinct static type, so a change
     * to one class does not carry over to the other.
     */
    public static class ReplyUserInfoBean {
        /**
         * birthday : string
         * createTime : string
         * faceImg : string
         * headImg : string
         * id : 0
         * name : string
         * nickName : string
         * phone : string
         * sex : 0
         * type : 0
         * typeName : string
         * updateTime : string
         * userId : 0
         */

        private String birthday;
        /**
         * Times here are plain strings, as in the commentator bean.
         */
        private String createTime;
        /**
         * faceImg and headImg are separate image strings here too.
         */
        private String faceImg;
        private String headImg;
        private int id;
        private String name;
        /**
         * name and nickName are separate strings; neither is derived from the other.
         */
        private String nickName;
        private String phone;
        /**
         * sex and type are raw int codes with no mapping in this class.
         */
        private int sex;
        private int type;
        private String typeName;
        private String updateTime;
        /**
         * userId and id are independent ints with no cross-check.
         */
        private int userId;

        /**
         * 出生年月
         */
        public String getBirthday() {
            return birthday;
        }

        /**
         * 创建时间
         */
        public String getCreateTime() {
            return createTime;
        }

        /**
         * 脸部照片
         */
        public String getFaceImg() {
            return faceImg;
        }

        /**
         * 头像地址
         */
        public String getHeadImg() {
            return headImg;
        }

        /**
         * id
         */
        public int getId() {
            return id;
        }

        /**
         * 名字（真实姓名）
         */
        public String getName() {
            return name;
        }

        /**
         * 昵称
         */
        public String getNickName() {
            return nickName;
        }

        /**
         * 手机号码
         */
        public String getPhone() {
            return phone;
        }

        /**
         * 性别
         */
        public int getSex() {
            return sex;
        }

        /**
         * 用户类型
         */
        public int getType() {
            return type;
        }

        /**
         * 用户类型名称
         */
        public String getTypeName() {
            return typeName;
        }

        /**
         * 最近更新时间
         */
        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * 用户id
         */
        public int getUserId() {
            return userId;
        }

        /**
         * These setters also store values without validation.
         */
        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFaceImg(String faceImg) {
            this.faceImg = faceImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }
    }
}
