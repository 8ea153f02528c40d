/*
 * Represents a person entry for a letter-sorted list. The name-taking constructors derive a pinyin
 * string through Cn2Spell.getPinYin and an uppercase first letter, with "#" for anything outside A
 * to Z. compareTo places every "#" entry after all lettered entries and otherwise orders by pinyin
 * ignoring case, so sorting groups people under their first letter. Ischeck and Isshowchose are
 * mutable flags stored alongside.
 */
package com.elrivio.tederen.activity.work.model;

import com.elrivio.tederen.activity.chosePerson.Cn2Spell;

import java.io.Serializable;

/**
 * 字母排序实体类
 */
public class PersionModle implements Comparable<PersionModle>, Serializable {
    /**
     * Name, pinyin and firstLetter have no setters. Once a constructor sets them, the sort keys
     * stay consistent with the name.
     */
    private String Name;        //名字
    private String pinyin;      //名字对于的拼音
    private String firstLetter;     //首字母
    private String Id;
    private String ImId;
    private String AvatarUrl;        //网络连接
    private boolean Ischeck = false;      //是否已选中
    private boolean Isshowchose = false;  //是否显示可选框

    /**
     * Set only by the five-argument constructor or setOldId; otherwise null.
     */
    private String OldId; //原id


    public PersionModle(String name, String id, String avatarUrl, String imId) {
        Name = name;
        Id = id;
        AvatarUrl = avatarUrl;
        ImId = imId;
        pinyin = Cn2Spell.getPinYin(name);
        // The pinyin must be non-empty, or substring(0, 1) throws. For example, pinyin "wang"
        // gives "W", while pinyin starting with a digit, as in "3d", gives "3", which the check
        // below turns into "#".
        firstLetter = pinyin.substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (!firstLetter.matches("[A-Z]")) {
            firstLetter = "#";
        }
    }

    /**
     * Derives pinyin and firstLetter the same way as the four-argument constructor, and also
     * records OldId.
     */
    public PersionModle(String name, String id, String avatarUrl, String imId, String oldid) {
        Name = name;
        Id = id;
        OldId = oldid;
        AvatarUrl = avatarUrl;
        ImId = imId;
        pinyin = Cn2Spell.getPinYin(name);
        firstLetter = pinyin.substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (!firstLetter.matches("[A-Z]")) {
            firstLetter = "#";
        }
    }

    /**
     * Leaves pinyin and firstLetter null. Objects built this way make compareTo throw a
     * NullPointerException on firstLetter.equals, so they cannot be sorted.
     */
    public PersionModle() {

    }

    public String getName() {
        return Name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    @Override
    public int compareTo(PersionModle another) {
        // For example, firstLetter "#" against "B" returns 1, so the "#" entry sorts last. If both
        // are letters, pinyin "bai" against "an" gives a positive result, so "an" comes first.
        if (firstLetter.equals("#") && !another.getFirstLetter().equals("#")) {
            return 1;
        } else if (!firstLetter.equals("#") && another.getFirstLetter().equals("#")) {
            return -1;
        } else {
            // Reached when both entries are "#" or both are letters. Entries with equal pinyin
            // compare as 0.
            return pinyin.compareToIgnoreCase(another.getPinyin());
        }
    }

    public String getImId() {
        return ImId;
    }

    public void setImId(String imId) {
        ImId = imId;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        AvatarUrl = avatarUrl;
    }

    public boolean isIscheck() {
        return Ischeck;
    }

    public void setIscheck(boolean ischeck) {
        Ischeck = ischeck;
    }

    public boolean isIsshowchose() {
        return Isshowchose;
    }

    public void setIsshowchose(boolean isshowchose) {
        Isshowchose = isshowchose;
    }

    public String getOldId() {
        return OldId;
    }

    public void setOldId(String oldId) {
        OldId = oldId;
    }

}
