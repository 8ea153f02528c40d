/*
 * Holds the full details of one launched item as a plain data object. It has header values, six
 * lists of nested beans and a few ids and flags, each reached only through a getter and setter
 * pair that stores or returns the value unchanged. The nested static classes describe the list
 * elements: form fields, nodes, check messages, approver users, carbon-copy users and attachments.
 * The outer class and every nested class implement Serializable, so an instance and its lists can
 * go through Java serialization if the list implementations also allow it. No outer field has an
 * initialiser, so ints start at 0, the boolean at false, and every String or List at null until
 * set.
 */
package com.elrivio.tederen.activity.work.model;

import java.io.Serializable;
import java.util.List;

/**
 * Field names begin with a capital letter, matching the key spelling in the nested classes' sample
 * comments. Renaming a field therefore changes the name that any name-based mapping of this object
 * sees.
 */
public class MyLauchDetailsModle implements Serializable {

    /**
     * None of the String fields has validation or a default, so each may be null when it was never
     * set. Code that reads them must allow for that.
     */
    private String AvatarUrl;
    private String UserName;
    private String Name;
    /**
     * State and FlowState are separate strings, and nothing in this class keeps them in step.
     */
    private String State;
    private String FlowState;
    private String No;
    private String DepartmentName;
    private String CreatedDate;
 /**
  * An int defaulting to 0, so an unset process id reads the same as a real id of 0.
  */
 private int ProcessId;
    /**
     * A single String held apart from the CarbonCopyUsers list. Setting one does not update the
     * other.
     */
    private String CarbonCopies;
    private String ProcessName;
    /**
     * The list setters store the reference they receive without copying it. Later changes to the
     * caller's list show through the getter, and changes to a returned list change this object.
     */
    private List<FormFieldsBean> FormFields;
    private List<NodesBean> Nodes;
    /**
     * The element type has an explicit public no-arg constructor, unlike the other element types,
     * which rely on the implicit one.
     */
    private List<CheckMessagesBean> CheckMessages;
    /**
     * Approver and carbon-copy users use two distinct classes with identical fields, so one list
     * cannot hold elements of the other type.
     */
    private List<ApproverCheckUsersBean> ApproverCheckUsers;
    private List<CarbonCopyUsersBean> CarbonCopyUsers;
    /**
     * Each attachment stores its size as a long, so sizes beyond the int range still fit.
     */
    private List<FlowAttachmentsBean> FlowAttachments;

    private int UserId;

    /**
     * The accessors for this field are isAdmin and setAdmin, not isIsAdmin and setIsAdmin.
     * JavaBeans introspection therefore reports a property named "admin", even though the field is
     * IsAdmin.
     */
    private boolean IsAdmin;
    /**
     * Another int id with no range check. Negative or zero values are stored as given.
     */
    private int TodoId;

    /**
     * The getters and setters below do no work besides reading or assigning a field. Behaviour
     * never depends on the order of calls.
     */
    public int getProcessId() {
        return ProcessId;
    }

    public void setProcessId(int processId) {
        ProcessId = processId;
    }

    public String getAvatarUrl() {
        return AvatarUrl;
    }

    public void setAvatarUrl(String AvatarUrl) {
        this.AvatarUrl = AvatarUrl;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public String getFlowState() {
        return FlowState;
    }

    public void setFlowState(String FlowState) {
        this.FlowState = FlowState;
    }

    public String getNo() {
        return No;
    }

    public void setNo(String No) {
        this.No = No;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String DepartmentName) {
        this.DepartmentName = DepartmentName;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String CreatedDate) {
        this.CreatedDate = CreatedDate;
    }

    public String getCarbonCopies() {
        return CarbonCopies;
    }

    public void setCarbonCopies(String CarbonCopies) {
        this.CarbonCopies = CarbonCopies;
    }

    public String getProcessName() {
        return ProcessName;
    }

    public void setProcessName(String ProcessName) {
        this.ProcessName = ProcessName;
    }

    /**
     * Returns the stored list itself or null. It never returns an empty list in place of null.
     */
    public List<FormFieldsBean> getFormFields() {
        return FormFields;
    }

    public void setFormFields(List<FormFieldsBean> FormFields) {
        this.FormFields = FormFields;
    }

    /**
     * Returns the same list object the setter stored, with its order unchanged.
     */
    public List<NodesBean> getNodes() {
        return Nodes;
    }

    public void setNodes(List<NodesBean> Nodes) {
        this.Nodes = Nodes;
    }

    public List<CheckMessagesBean> getCheckMessages() {
        return CheckMessages;
    }

    public void setCheckMessages(List<CheckMessagesBean> CheckMessages) {
        this.CheckMessages = CheckMessages;
    }

    public List<ApproverCheckUsersBean> getApproverCheckUsers() {
        return ApproverCheckUsers;
    }

    public void setApproverCheckUsers(List<ApproverCheckUsersBean> ApproverCheckUsers) {
        this.ApproverCheckUsers = ApproverCheckUsers;
    }

    public List<CarbonCopyUsersBean> getCarbonCopyUsers() {
        return CarbonCopyUsers;
    }

    public void setCarbonCopyUsers(List<CarbonCopyUsersBean> CarbonCopyUsers) {
        this.CarbonCopyUsers = CarbonCopyUsers;
    }

    public List<FlowAttachmentsBean> getFlowAttachments() {
        return FlowAttachments;
    }

    public void setFlowAttachments(List<FlowAttachmentsBean> FlowAttachments) {
        this.FlowAttachments = FlowAttachments;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    /**
     * Returns false until setAdmin(true) is called, because the field has no initialiser.
     */
    public boolean isAdmin() {
        return IsAdmin;
    }

    /**
     * The parameter is named admin, so the assignment needs no this qualifier.
     */
    public void setAdmin(boolean admin) {
        IsAdmin = admin;
    }

    public int getTodoId() {
        return TodoId;
    }

    public void setTodoId(int todoId) {
        TodoId = todoId;
    }

    /**
     * One field of the launched item's form. The sample comment lists the key names and example
     * value types the fields correspond to. Required and Sort are only stored here: nothing checks
     * Value against Required, and nothing orders a list by Sort.
     */
    public static class FormFieldsBean implements Serializable{
        /**
         * Id : 1
         * Label : string
         * Type : string
         * Placeholder : string
         * Unit : string
         * Required : true
         * Sort : 1
         * Value : string
         * Options : ["string","string"]
         */

        private int Id;
        /**
         * Label, Type, Placeholder and Unit are free text, and Type is never checked against a
         * fixed set of values here.
         */
        private String Label;
        private String Type;
        private String Placeholder;
        private String Unit;
        /**
         * A stored flag only; it is false until setRequired(true) is called.
         */
        private boolean Required;
        /**
         * An ordering number the class never uses itself. Sorting by it is left to whoever reads
         * the list.
         */
        private int Sort;
        /**
         * The entered value is kept as a String whatever Type says. No number or date parsing
         * happens here.
         */
        private String Value;
        /**
         * The choices as a list of strings, null until set. The sample comment shows it as a
         * JSON-style array of strings.
         */
        private List<String> Options;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getLabel() {
            return Label;
        }

        public void setLabel(String Label) {
            this.Label = Label;
        }

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getPlaceholder() {
            return Placeholder;
        }

        public void setPlaceholder(String Placeholder) {
            this.Placeholder = Placeholder;
        }

        public String getUnit() {
            return Unit;
        }

        public void setUnit(String Unit) {
            this.Unit = Unit;
        }

        /**
         * Boolean getters take the is prefix, so this one reads as isRequired, not getRequired.
         */
        public boolean isRequired() {
            return Required;
        }

        public void setRequired(boolean Required) {
            this.Required = Required;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int Sort) {
            this.Sort = Sort;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public List<String> getOptions() {
            return Options;
        }

        /**
         * Stores the caller's list reference, so changes to that list change this field's options
         * too.
         */
        public void setOptions(List<String> Options) {
            this.Options = Options;
        }
    }

    /**
     * One node entry. Besides the capitalised fields it has two lowercase ones, islast and type,
     * which follow a different naming style from the rest of the class.
     */
    public static class NodesBean implements Serializable{

        private String AvatarUrl;
        private String Name;
        private String Action;
        private String CreatedDate;
        private String Message;
        /**
         * URLs as a list of plain strings, null when never set.
         */
        private List<String> FileUrls;
        /**
         * Explicitly initialised to false, which is also the Java default for a boolean field. It
         * only becomes true through setIslast.
         */
        private boolean islast=false;
        /**
         * A lowercase field with no validation. Its values are not fixed by anything in this
         * class.
         */
        private String type;

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getAction() {
            return Action;
        }

        public void setAction(String Action) {
            this.Action = Action;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public List<String> getFileUrls() {
            return FileUrls;
        }

        public void setFileUrls(List<String> FileUrls) {
            this.FileUrls = FileUrls;
        }

        /**
         * The getter is isIslast, because the is prefix is added to a field already named islast.
         */
        public boolean isIslast() {
            return islast;
        }

        public void setIslast(boolean islast) {
            this.islast = islast;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One check message with its author's avatar, name, text and creation time, all stored as
     * plain strings.
     */
    public static class CheckMessagesBean implements Serializable{
        /**
         * An explicit empty public constructor, the same as the implicit default. It keeps a
         * no-arg constructor available if another constructor is ever added.
         */
        public CheckMessagesBean(){

        }

        private String AvatarUrl;
        private String Name;
        private String Message;

        /**
         * The creation time is kept as a String, so it is never parsed or checked as a date here.
         */
        private String CreatedDate;

        public String getAvatarUrl() {
            return AvatarUrl;
        }

        public void setAvatarUrl(String AvatarUrl) {
            this.AvatarUrl = AvatarUrl;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getMessage() {
            return Message;
        }

        /**
         * The parameter is lowercase message, so the plain assignment targets the field. The other
         * setters here take a capitalised parameter and need this.
         */
        public void setMessage(String message) {
            Message = message;
        }

        public String getCreatedDate() {
            return CreatedDate;
        }

        public void setCreatedDate(String CreatedDate) {
            this.CreatedDate = CreatedDate;
        }
    }

    /**
     * One approver user record. The sample comment lists most of the keys, and EntryDataTime,
     * CreatedDate and LastModifiedDate are fields beyond that list. CarbonCopyUsersBean has the
     * same fields, so a change to one class's fields is not reflected in the other.
     */
    public static class ApproverCheckUsersBean implements Serializable{
        /**
         * Phone : string
         * Nick : string
         * Name : string
         * AvatarUrl : string
         * Gender : string
         * RoleId : 1
         * DepartmentId : 1
         * Position : string
         * Email : string
         * Signature : string
         * Description : string
         * IsLeader : true
         * City : string
         * IsPrivateLetter : true
         * IsNotice : true
         * IsReply : true
         * IsMute : true
         * IsShake : true
         * ImId : string
         * QRCoder : string
         * IsUpload : true
         * IsDisable : true
         * Id : 1
         * Guid : string
         */

        private String Phone;
        private String Nick;
        private String Name;
        private String AvatarUrl;
        private String Gender;
        /**
         * RoleId and DepartmentId default to 0 when never set.
         */
        private int RoleId;
        private int DepartmentId;
        private String Position;
        private String Email;
        private String Signature;
        private String Description;
        /**
         * Its accessor is isIsLeader, keeping the Is prefix inside the property name. The other
         * Is-prefixed booleans below follow the same pattern.
         */
        private boolean IsLeader;
        /**
         * A String with no format check, so any text is stored as given.
         */
        private String EntryDataTime;
        private String City;
        private boolean IsPrivateLetter;
        private boolean IsNotice;
        private boolean IsReply;
        private boolean IsMute;
        private boolean IsShake;
        private String ImId;
        private String QRCoder;
        private boolean IsUpload;
        private boolean IsDisable;
        /**
         * Defaults to 0, like the other int ids.
         */
        private int Id;
        /**
         * Kept as an opaque String; nothing here parses or validates it.
         */
        private String Guid;
        private String CreatedDate;
        private String LastModifiedDate;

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
         * Reads the stored flag without change; false until set.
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

        public String getQRCoder() {
            return QRCoder;
        }

        public void setQRCoder(String QRCoder) {
            this.QRCoder = QRCoder;
        }

        public boolean isIsUpload() {
            return IsUpload;
        }

        public void setIsUpload(boolean IsUpload) {
            this.IsUpload = IsUpload;
        }

        public boolean isIsDisable() {
            return IsDisable;
        }

        public void setIsDisable(boolean IsDisable) {
            this.IsDisable = IsDisable;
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
    }

    /**
     * One carbon-copy user, with the same fields and accessors as ApproverCheckUsersBean but as a
     * separate type. It also has EntryDataTime, CreatedDate and LastModifiedDate beyond the sample
     * key list.
     */
    public static class CarbonCopyUsersBean implements Serializable {
        /**
         * Phone : string
         * Nick : string
         * Name : string
         * AvatarUrl : string
         * Gender : string
         * RoleId : 1
         * DepartmentId : 1
         * Position : string
         * Email : string
         * Signature : string
         * Description : string
         * IsLeader : true
         * City : string
         * IsPrivateLetter : true
         * IsNotice : true
         * IsReply : true
         * IsMute : true
         * IsShake : true
         * ImId : string
         * QRCoder : string
         * IsUpload : true
         * IsDisable : true
         * Id : 1
         * Guid : string
         */

        private String Phone;
        private String Nick;
        private String Name;
        private String AvatarUrl;
        private String Gender;
        private int RoleId;
        private int DepartmentId;
        private String Position;
        private String Email;
        private String Signature;
        private String Description;
        /**
         * The booleans below default to false, and each is read through an isIs-prefixed getter.
         */
        private boolean IsLeader;
        private String EntryDataTime;
        private String City;
        private boolean IsPrivateLetter;
        private boolean IsNotice;
        private boolean IsReply;
        private boolean IsMute;
        private boolean IsShake;
        private String ImId;
        private String QRCoder;
        private boolean IsUpload;
        private boolean IsDisable;
        /**
         * Defaults to 0 when never set.
         */
        private int Id;
        private String Guid;
        private String CreatedDate;
        private String LastModifiedDate;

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

        public String getQRCoder() {
            return QRCoder;
        }

        public void setQRCoder(String QRCoder) {
            this.QRCoder = QRCoder;
        }

        public boolean isIsUpload() {
            return IsUpload;
        }

        public void setIsUpload(boolean IsUpload) {
            this.IsUpload = IsUpload;
        }

        public boolean isIsDisable() {
            return IsDisable;
        }

        public void setIsDisable(boolean IsDisable) {
            this.IsDisable = IsDisable;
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
    }

    /**
     * One attachment entry. The sample comment gives Url as the file path, Title as the file name,
     * Guid as the file's guid, and the two dates as creation and modification times. MinUrl is a
     * field not shown in that list.
     */
    public static class FlowAttachmentsBean implements Serializable {
        /**
         * SoureTypeId : 1
         * TypeId : 1
         * SoureId : 1
         * Url : 文件路径地址
         * Title : 文件名
         * FlowId : 1
         * Size : 1
         * Id : 1
         * Guid : 文件guid码
         * CreatedDate : 创建时间
         * LastModifiedDate : 修改时间
         */

        private int SoureTypeId;
        private int TypeId;
        private int SoureId;
        private String Url;
        private String Title;
        private int FlowId;
        /**
         * A long, although the sample shows a small number. This lets sizes beyond about 2.1
         * billion be stored without overflow.
         */
        private long Size;
        /**
         * A second URL string beside Url, with no link between them in this class. Either can be
         * null independently.
         */
        private String MinUrl;
        private int Id;
        private String Guid;
        private String CreatedDate;
        /**
         * Both dates are kept as Strings, matching the sample's text values.
         */
        private String LastModifiedDate;

        public int getSoureTypeId() {
            return SoureTypeId;
        }

        public void setSoureTypeId(int SoureTypeId) {
            this.SoureTypeId = SoureTypeId;
        }

        public int getTypeId() {
            return TypeId;
        }

        public void setTypeId(int TypeId) {
            this.TypeId = TypeId;
        }

        public int getSoureId() {
            return SoureId;
        }

        public void setSoureId(int SoureId) {
            this.SoureId = SoureId;
        }

        public String getUrl() {
            return Url;
        }

        public void setUrl(String Url) {
            this.Url = Url;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public int getFlowId() {
            return FlowId;
        }

        public void setFlowId(int FlowId) {
            this.FlowId = FlowId;
        }

        /**
         * Returns the long size unchanged. Callers that narrow it to int must handle values above
         * the int range.
         */
        public long getSize() {
            return Size;
        }

        public void setSize(long Size) {
            this.Size = Size;
        }

        public String getMinUrl() {
            return MinUrl;
        }

        public void setMinUrl(String MinUrl) {
            this.MinUrl = MinUrl;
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
    }
}
