/*
 * A flat row model that carries an int type plus many optional text fields for article content,
 * metadata, replies and comments, set through constructors or setters. getItemType returns the
 * type field, so a multi-type adapter picks each row's layout from the type a constructor or
 * setType supplied. Nothing forces any other field to be set. Counts are held as strings here,
 * unlike the int counts in ArticleList.ItemsBean, so numbers must be turned into text before they
 * are stored.
 */
package com.elrivio.tederen.fragment.home.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MainBodyBean implements MultiItemEntity {

    private String image;//文章摘要图片
    private String summary;//文章摘要
    private String paragraph;//文章段落
    private String commentCount;//回复数量
    private String loveCount;//赞成数量
    private String saveCount;//收藏数量
    private String shareCount;//分享数量
    private String headImage;//回答人头像
    /**
     * The no-argument constructor leaves this at 0, so such rows report view type 0 until setType
     * is called.
     */
    private int type;  //文章类型
    private int id;
    private String title;//标题
    private String author;//作者
    private String imageDiscription;//图片引用说明
    private String publish;//出版
    private String article_time;//文章出版时间
    private String readCount;//阅读次数
    private boolean itemLine;
    private String Name;  //回复人名字
    private String ReplyName;  //xx回复xx的xx
    private String Content;  //回复内容（文章详情评论内容）
    /**
     * CreatedTime/Content and commentTime/commentContent are two independent pairs, and setting
     * one pair never fills the other.
     */
    private String CreatedTime; //回复时间
    private int UserId;
    private boolean IsUnderstand;   //是否点赞 对评论点赞
    private String CommentName;//评论人名字
    private String floor;//楼层
    private String commentTime;//回复时间
    private String commentContent;//回复内容
    /**
     * isLiked is read through getIsLiked, so bean tools see a property named isLiked; it is
     * independent of IsUnderstand, and neither setter changes loveCount.
     */
    private boolean isLiked;

    public MainBodyBean() {
    }

    /**
     * Creates a row with only its view type set; every text field stays null.
     */
    public MainBodyBean(int type) {
        this.type = type;
    }

    /**
     * Sets type and title only; all other fields stay null, false or zero.
     */
    public MainBodyBean(int type, String title) {
        this.type = type;
        this.title = title;
    }

    /**
     * Fills the type plus four metadata strings in parameter order; swapping two string arguments
     * still compiles but stores each value in the wrong field, for example a read count landing in
     * publish.
     */
    public MainBodyBean(int type, String author, String publish, String article_time, String readCount) {
        this.type = type;
        this.author = author;
        this.publish = publish;
        this.article_time = article_time;
        this.readCount = readCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getImageDiscription() {
        return imageDiscription;
    }

    public void setImageDiscription(String imageDiscription) {
        this.imageDiscription = imageDiscription;
    }

    public boolean getItemLine() {
        return itemLine;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getReplyName() {
        return ReplyName;
    }

    public void setReplyName(String replyName) {
        ReplyName = replyName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getCreatedTime() {
        return CreatedTime;
    }

    public void setCreatedTime(String createdTime) {
        CreatedTime = createdTime;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    public boolean isUnderstand() {
        return IsUnderstand;
    }

    public void setUnderstand(boolean understand) {
        IsUnderstand = understand;
    }

    public void setItemLine(boolean itemLine) {
        this.itemLine = itemLine;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public String getArticle_time() {
        return article_time;
    }

    public void setArticle_time(String article_time) {
        this.article_time = article_time;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getParagraph() {
        return paragraph;
    }

    public void setParagraph(String paragraph) {
        this.paragraph = paragraph;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCommentCount() {
        return commentCount;
    }

    /**
     * The parameter is capitalized, but it assigns the lowercase commentCount field, so
     * getCommentCount returns what was passed here.
     */
    public void setCommentCount(String CommentCount) {
        this.commentCount = CommentCount;
    }

    public String getLoveCount() {
        return loveCount;
    }

    public void setLoveCount(String loveCount) {
        this.loveCount = loveCount;
    }

    public String getSaveCount() {
        return saveCount;
    }

    public void setSaveCount(String saveCount) {
        this.saveCount = saveCount;
    }

    public String getShareCount() {
        return shareCount;
    }

    public void setShareCount(String shareCount) {
        this.shareCount = shareCount;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getCommentName() {
        return CommentName;
    }

    public void setCommentName(String commentName) {
        CommentName = commentName;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    /**
     * Returns type unchanged; for example, new MainBodyBean(2, "Title") reports view type 2.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
