/*
 * Carries one person's profile as a flat set of fields, with a getter and a setter for each and no
 * logic beyond storing and returning values. Strings start null, ints start at 0 and booleans
 * start false until a setter or other code fills them. Boolean accessors follow an isIsX and
 * setIsX pattern, except IsBlack, whose accessors are isBlack and setBlack.
 */
package com.elrivio.tederen.activity.maillist.modle;

public class OtherUserDetailsModle {

    /**
     * Phone, Nick and Name are separate strings; none is derived from another.
     */
    private String Phone;
    private String Nick;
    private String Name;
    private String AvatarUrl;
    private String Gender;
    /**
     * RoleId and DepartmentId are plain ints. Nothing here links DepartmentId to the
     * DepartmentName string further down, so the two can disagree.
     */
    private int RoleId;
    private int DepartmentId;
    private String Position;
    private String Email;
    private String Signature;
    private String Description;
    /**
     * IsLeader is stored as given, and no rule here ties it to RoleId.
     */
    private boolean IsLeader;
    /**
     * EntryDataTime, like CreatedDate and LastModifiedDate, is an unparsed string, so any date
     * handling belongs to the caller.
     */
    private String EntryDataTime;
    private String City;
    /**
     * These five flags are independent booleans; setting one never changes another.
     */
    private boolean IsPrivateLetter;
    private boolean IsNotice;
    private boolean IsReply;
    private boolean IsMute;
    private boolean IsShake;
    /**
     * Id is an int, while Guid and ImId are strings; each is kept separately, with no check
     * between them.
     */
    private int Id;
    private String Guid;
    private String CreatedDate;
    private String LastModifiedDate;
    private String ImId;
    private String DepartmentName;
    private boolean IsBlack;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getNick() {
        return Nick;
    }

    public void setNick(String Nick) {
        this.Nick = Nick;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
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

    public int getRoleId() {
        return RoleId;
    }

    public void setRoleId(int RoleId) {
        this.RoleId = RoleId;
    }

    public int getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(int DepartmentId) {
        this.DepartmentId = DepartmentId;
    }

    public String getPosition() {
        return Position;
    }

    public void setPosition(String Position) {
        this.Position = Position;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String Email) {
        this.Email = Email;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String Description) {
        this.Description = Description;
    }

    /**
     * The accessor is named isIsLeader because the field itself begins with Is; renaming the
     * field's accessors would change the name callers use.
     */
    public boolean isIsLeader() {
        return IsLeader;
    }

    public void setIsLeader(boolean IsLeader) {
        this.IsLeader = IsLeader;
    }

    public String getEntryDataTime() {
        return EntryDataTime;
    }

    public void setEntryDataTime(String EntryDataTime) {
        this.EntryDataTime = EntryDataTime;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String City) {
        this.City = City;
    }

    public boolean isIsPrivateLetter() {
        return IsPrivateLetter;
    }

    public void setIsPrivateLetter(boolean IsPrivateLetter) {
        this.IsPrivateLetter = IsPrivateLetter;
    }

    public boolean isIsNotice() {
        return IsNotice;
    }

    public void setIsNotice(boolean IsNotice) {
        this.IsNotice = IsNotice;
    }

    public boolean isIsReply() {
        return IsReply;
    }

    public void setIsReply(boolean IsReply) {
        this.IsReply = IsReply;
    }

    public boolean isIsMute() {
        return IsMute;
    }

    public void setIsMute(boolean IsMute) {
        this.IsMute = IsMute;
    }

    public boolean isIsShake() {
        return IsShake;
    }

    public void setIsShake(boolean IsShake) {
        this.IsShake = IsShake;
    }

    public String getImId() {
        return ImId;
    }

    public void setImId(String ImId) {
        this.ImId = ImId;
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String Guid) {
        this.Guid = Guid;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public String getLastModifiedDate() {
        return LastModifiedDate;
    }

    public void setLastModifiedDate(String LastModifiedDate) {
        this.LastModifiedDate = LastModifiedDate;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    /**
     * Unlike the other flags, IsBlack is exposed as isBlack and setBlack, so code looking for
     * isIsBlack will not find it.
     */
    public boolean isBlack() {
        return IsBlack;
    }

    public void setBlack(boolean black) {
        IsBlack = black;
    }
}
