/*
 * Holds one page of topic data: a new-flag string, a page number string and a list of topics,
 * where each topic is a flat set of fields reached through plain getters and setters. Both classes
 * implement Serializable, which lets a single topic travel as an intent extra, as the share
 * activity reads one under "bean". Setters store values without checks and getters return the
 * stored references, so a list or Object value handed out can be changed by the caller, and the
 * change shows in the bean.
 */
package com.elratro.module.readNewspaper.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 阅读签报实体类
 */

public class ReadNewspaperBean implements Serializable{

    /**
     * isNew and pageNumber are kept as strings; nothing here parses them, so a caller that needs a
     * number must parse the text and handle bad input itself.
     */
    private String isNew;
    private String pageNumber;
    /**
     * For the whole bean to serialize, the list held here and every topic in it must be
     * serializable; topicList stays null until it is set.
     */
    private List<TopicListBean> topicList;

    /**
     * Returns the raw string with no default applied, so an unset flag reads as null.
     */
    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }

    /**
     * Returns null until setPageNumber is called; nothing checks that the page text is numeric.
     */
    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Returns the stored list itself, not a copy, and null if setTopicList was never called.
     */
    public List<TopicListBean> getTopicList() {
        return topicList;
    }

    /**
     * Keeps the given reference, so later changes the caller makes to that list are seen through
     * getTopicList.
     */
    public void setTopicList(List<TopicListBean> topicList) {
        this.topicList = topicList;
    }

    /**
     * One topic. Every field is null until set, except readnum, which starts at 0.
     */
    public static class TopicListBean implements Serializable{

        private String e1;
        private String e2;
        private String e3;
        private String e4;
        /**
         * Fields ending in num, such as esnum, flowers_num, forward_num, replies_num, report_num
         * and praise_num, are stored as strings, unlike readnum; any numeric use needs parsing
         * first, and Integer.parseInt throws NumberFormatException on non-numeric text.
         */
        private String esnum;
        private String flowers_num;
        private String forward_num;
        /**
         * Flag-like fields such as istop, isshare, isfromIM, isdown and showflag are strings, not
         * booleans; nothing here defines which text means set, so comparisons must match the exact
         * values the data carries.
         */
        private String istop;
        private String nickname;
        /**
         * title is read by the list adapter for both row text views and by the share activity as
         * the share title.
         */
        private String title;
        /**
         * topicKind, topicType and type are free strings, with no set of allowed values enforced
         * here.
         */
        private String topicKind;
        /**
         * topicSource is joined into the row text by string concatenation, so a null source shows
         * up as the text "null".
         */
        private String topicSource;
        private String topicType;
        /**
         * top_time, video and the other Object-typed fields accept any value; for the topic to
         * pass through an intent, whatever they hold must itself be serializable, or writing the
         * object throws NotSerializableException.
         */
        private Object top_time;
        private Object video;
        /**
         * id is put twice into the share link by the share activity, so a null id becomes the text
         * "null" in both places.
         */
        private String id;
        private String provinceId;
        /**
         * accountId, provinceId and the other ids here are text, so "07" and "7" are different
         * values for equals.
         */
        private String accountId;
        private String replies_num;
        private String memberType;
        private String type;
        /**
         * pic is read as either a full URL starting with "http" or a path relative to the image
         * server; both the adapter and the share activity call startsWith on it, so a null pic
         * throws there.
         */
        private String pic;
        private String admin_id;
        private String community_id;
        private String uid;
        private String label;
        private String label_admin_type;
        /**
         * publishDate, publishStatus, publishTime and create_time are raw strings; no date parsing
         * or format check happens in this class, so sorting topics by them compares text, not
         * time.
         */
        private String publishDate;
        private String publishStatus;
        private String publishTime;
        /**
         * readnum is the only int field; it defaults to 0 when never set, so such a topic shows 0
         * reads rather than failing.
         */
        private int readnum;
        private Object regionName;
        private String utype;
        private String create_time;
        private String source_type;
        private Object location;
        private String headpic;
        private String sortNumber;
        /**
         * Each source_ field is independent of the like-named topic field, since every setter
         * writes only its own field, so setting one never changes the other.
         */
        private String source_community_id;
        private String source_topic_id;
        private String report_num;
        private String isshare;
        private String isfromIM;
        private Object source_nickname;
        private String source_uid;
        private Object source_accountId;
        private Object source_headpic;
        private Object source_location;
        private Object source_create_time;
        /**
         * content is an Object, so callers must check its runtime type before casting, or a
         * ClassCastException follows.
         */
        private Object content;
        private String exeEditor;
        private String html5Url;
        private String isdown;
        /**
         * keycolor and keyfontsize are Objects while keywords is a String; a caller that expects a
         * number or color from them must check the runtime type first.
         */
        private Object keycolor;
        private Object keyfontsize;
        private String keywords;
        private String label_admin_id;
        private String praise_num;
        private Object share_content;
        private String showflag;
        /**
         * The source-prefixed Object fields from here on share names with String fields above but
         * are typed Object, so values cannot move between them without a cast or conversion.
         */
        private Object sourceExeEditor;
        private Object sourceKeycolor;
        private Object sourceKeyfontsize;
        private Object sourceKeywords;
        private Object sourceTopicKind;
        private Object sourceTopicSource;
        private Object sourceTopicType;

        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public String getE1() {
            return e1;
        }

        public void setE1(String e1) {
            this.e1 = e1;
        }

        public String getE2() {
            return e2;
        }

        public void setE2(String e2) {
            this.e2 = e2;
        }

        public String getE3() {
            return e3;
        }

        public void setE3(String e3) {
            this.e3 = e3;
        }

        public String getE4() {
            return e4;
        }

        public void setE4(String e4) {
            this.e4 = e4;
        }

        public String getEsnum() {
            return esnum;
        }

        public void setEsnum(String esnum) {
            this.esnum = esnum;
        }

        public String getFlowers_num() {
            return flowers_num;
        }

        public void setFlowers_num(String flowers_num) {
            this.flowers_num = flowers_num;
        }

        public String getForward_num() {
            return forward_num;
        }

        public void setForward_num(String forward_num) {
            this.forward_num = forward_num;
        }

        public String getIstop() {
            return istop;
        }

        public void setIstop(String istop) {
            this.istop = istop;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTopicKind() {
            return topicKind;
        }

        public void setTopicKind(String topicKind) {
            this.topicKind = topicKind;
        }

        public String getTopicSource() {
            return topicSource;
        }

        public void setTopicSource(String topicSource) {
            this.topicSource = topicSource;
        }

        public String getTopicType() {
            return topicType;
        }

        public void setTopicType(String topicType) {
            this.topicType = topicType;
        }

        public Object getTop_time() {
            return top_time;
        }

        public void setTop_time(Object top_time) {
            this.top_time = top_time;
        }

        public Object getVideo() {
            return video;
        }

        public void setVideo(Object video) {
            this.video = video;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProvinceId() {
            return provinceId;
        }

        public void setProvinceId(String provinceId) {
            this.provinceId = provinceId;
        }

        public String getAccountId() {
            return accountId;
        }

        public void setAccountId(String accountId) {
            this.accountId = accountId;
        }

        public String getReplies_num() {
            return replies_num;
        }

        public void setReplies_num(String replies_num) {
            this.replies_num = replies_num;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns the raw stored path; the image server prefix is added in the callers, not here.
         */
        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getAdmin_id() {
            return admin_id;
        }

        public void setAdmin_id(String admin_id) {
            this.admin_id = admin_id;
        }

        public String getCommunity_id() {
            return community_id;
        }

        public void setCommunity_id(String community_id) {
            this.community_id = community_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getLabel_admin_type() {
            return label_admin_type;
        }

        public void setLabel_admin_type(String label_admin_type) {
            this.label_admin_type = label_admin_type;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getPublishStatus() {
            return publishStatus;
        }

        public void setPublishStatus(String publishStatus) {
            this.publishStatus = publishStatus;
        }

        public String getPublishTime() {
            return publishTime;
        }

        public void setPublishTime(String publishTime) {
            this.publishTime = publishTime;
        }

        public int getReadnum() {
            return readnum;
        }

        /**
         * Any int is accepted, including negatives; nothing clamps the count.
         */
        public void setReadnum(int readnum) {
            this.readnum = readnum;
        }

        public Object getRegionName() {
            return regionName;
        }

        public void setRegionName(Object regionName) {
            this.regionName = regionName;
        }

        public String getUtype() {
            return utype;
        }

        public void setUtype(String utype) {
            this.utype = utype;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getSource_type() {
            return source_type;
        }

        public void setSource_type(String source_type) {
            this.source_type = source_type;
        }

        public Object getLocation() {
            return location;
        }

        public void setLocation(Object location) {
            this.location = location;
        }

        public String getHeadpic() {
            return headpic;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public String getSortNumber() {
            return sortNumber;
        }

        public void setSortNumber(String sortNumber) {
            this.sortNumber = sortNumber;
        }

        public String getSource_community_id() {
            return source_community_id;
        }

        public void setSource_community_id(String source_community_id) {
            this.source_community_id = source_community_id;
        }

        public String getSource_topic_id() {
            return source_topic_id;
        }

        public void setSource_topic_id(String source_topic_id) {
            this.source_topic_id = source_topic_id;
        }

        public String getReport_num() {
            return report_num;
        }

        public void setReport_num(String report_num) {
            this.report_num = report_num;
        }

        /**
         * Returns the stored text unchanged, and null when the flag was never set.
         */
        public String getIsshare() {
            return isshare;
        }

        public void setIsshare(String isshare) {
            this.isshare = isshare;
        }

        public String getIsfromIM() {
            return isfromIM;
        }

        public void setIsfromIM(String isfromIM) {
            this.isfromIM = isfromIM;
        }

        public Object getSource_nickname() {
            return source_nickname;
        }

        public void setSource_nickname(Object source_nickname) {
            this.source_nickname = source_nickname;
        }

        public String getSource_uid() {
            return source_uid;
        }

        public void setSource_uid(String source_uid) {
            this.source_uid = source_uid;
        }

        public Object getSource_accountId() {
            return source_accountId;
        }

        public void setSource_accountId(Object source_accountId) {
            this.source_accountId = source_accountId;
        }

        public Object getSource_headpic() {
            return source_headpic;
        }

        public void setSource_headpic(Object source_headpic) {
            this.source_headpic = source_headpic;
        }

        public Object getSource_location() {
            return source_location;
        }

        public void setSource_location(Object source_location) {
            this.source_location = source_location;
        }

        public Object getSource_create_time() {
            return source_create_time;
        }

        public void setSource_create_time(Object source_create_time) {
            this.source_create_time = source_create_time;
        }

        public String getExeEditor() {
            return exeEditor;
        }

        public void setExeEditor(String exeEditor) {
            this.exeEditor = exeEditor;
        }

        public String getHtml5Url() {
            return html5Url;
        }

        public void setHtml5Url(String html5Url) {
            this.html5Url = html5Url;
        }

        public String getIsdown() {
            return isdown;
        }

        public void setIsdown(String isdown) {
            this.isdown = isdown;
        }

        public Object getKeycolor() {
            return keycolor;
        }

        public void setKeycolor(Object keycolor) {
            this.keycolor = keycolor;
        }

        public Object getKeyfontsize() {
            return keyfontsize;
        }

        public void setKeyfontsize(Object keyfontsize) {
            this.keyfontsize = keyfontsize;
        }

        public String getKeywords() {
            return keywords;
        }

        public void setKeywords(String keywords) {
            this.keywords = keywords;
        }

        public String getLabel_admin_id() {
            return label_admin_id;
        }

        public void setLabel_admin_id(String label_admin_id) {
            this.label_admin_id = label_admin_id;
        }

        public String getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(String praise_num) {
            this.praise_num = praise_num;
        }

        public Object getShare_content() {
            return share_content;
        }

        public void setShare_content(Object share_content) {
            this.share_content = share_content;
        }

        public String getShowflag() {
            return showflag;
        }

        public void setShowflag(String showflag) {
            this.showflag = showflag;
        }

        /**
         * Returns Object even though exeEditor is a String, so comparing the two needs a cast or
         * toString.
         */
        public Object getSourceExeEditor() {
            return sourceExeEditor;
        }

        public void setSourceExeEditor(Object sourceExeEditor) {
            this.sourceExeEditor = sourceExeEditor;
        }

        public Object getSourceKeycolor() {
            return sourceKeycolor;
        }

        public void setSourceKeycolor(Object sourceKeycolor) {
            this.sourceKeycolor = sourceKeycolor;
        }

        public Object getSourceKeyfontsize() {
            return sourceKeyfontsize;
        }

        public void setSourceKeyfontsize(Object sourceKeyfontsize) {
            this.sourceKeyfontsize = sourceKeyfontsize;
        }

        public Object getSourceKeywords() {
            return sourceKeywords;
        }

        public void setSourceKeywords(Object sourceKeywords) {
            this.sourceKeywords = sourceKeywords;
        }

        public Object getSourceTopicKind() {
            return sourceTopicKind;
        }

        public void setSourceTopicKind(Object sourceTopicKind) {
            this.sourceTopicKind = sourceTopicKind;
        }

        public Object getSourceTopicSource() {
            return sourceTopicSource;
        }

        public void setSourceTopicSource(Object sourceTopicSource) {
            this.sourceTopicSource = sourceTopicSource;
        }

        public Object getSourceTopicType() {
            return sourceTopicType;
        }

        /**
         * Like every setter here, stores the reference as given, including null.
         */
        public void setSourceTopicType(Object sourceTopicType) {
            this.sourceTopicType = sourceTopicType;
        }
    }
}
