/*
 * Pairs each profile string with a plain getter and setter, and stores the five notification and
 * sound switches as boxed Booleans that start as null. The is-getters turn null into false, while
 * the setters box the primitive they receive, so a switch that has been set is never null again.
 * The same object therefore serves both as a parsed reply and as a partial update body.
 */
package com.elrivio.tederen.activity.persionCenter;

/**
 * The user's own profile: reply of user/detail, and the PUT body of user/update. Only the fields that were set are
 * written by Gson (nulls are left out), so an update changes just those; the switches are Boolean for that reason and read
 * as false when absent.
 */
public class PersionCenterModel {

    private String Name;
    private String Nick;
    private String Phone;
    private String AvatarUrl;
    /** "Male" or "Female". */
    private String Gender;
    private String DepartmentName;
    private String Description;
    private String Signature;
    private String Email;
    /**
     * Stored as whatever string the reply carries; nothing here parses it.
     */
    private String QRCoder;

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getNick() {
        return Nick;
    }

    public void setNick(String Nick) {
        this.Nick = Nick;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
    }

    public String getGender() {
        return Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getQRCoder() {
        return QRCoder;
    }

    public void setQRCoder(String QRCoder) {
        this.QRCoder = QRCoder;
    }

    /**
     * Default null until a reply or a setter fills it in.
     */
    private Boolean IsPrivateLetter;
    private Boolean IsNotice;
    private Boolean IsReply;
    private Boolean IsMute;
    private Boolean IsShake;

    public boolean isIsPrivateLetter() {
        // A reply without IsPrivateLetter leaves the field null, and this returns false instead of
        // failing while unboxing.
        return IsPrivateLetter != null && IsPrivateLetter;
    }

    public void setIsPrivateLetter(boolean IsPrivateLetter) {
        // Taking a primitive means a setter cannot put null back, so once called the switch is
        // always present in the serialized body.
        this.IsPrivateLetter = IsPrivateLetter;
    }

    public boolean isIsNotice() {
        return IsNotice != null && IsNotice;
    }

    public void setIsNotice(boolean IsNotice) {
        this.IsNotice = IsNotice;
    }

    public boolean isIsReply() {
        return IsReply != null && IsReply;
    }

    public void setIsReply(boolean IsReply) {
        this.IsReply = IsReply;
    }

    public boolean isIsMute() {
        // Same null-to-false rule as the other switches: an absent IsMute reads as not muted.
        return IsMute != null && IsMute;
    }

    public void setIsMute(boolean IsMute) {
        this.IsMute = IsMute;
    }

    public boolean isIsShake() {
        return IsShake != null && IsShake;
    }

    public void setIsShake(boolean IsShake) {
        this.IsShake = IsShake;
    }
}
