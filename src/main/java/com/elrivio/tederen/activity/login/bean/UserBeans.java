/*
 * Holds the sign-in reply that LoginModel builds with a default Gson, so each field name is read
 * as the JSON key and the capitalised names must match the server's keys exactly. The top level
 * carries the token object, the user record and two ids, and TokenBean and UserBean are the nested
 * objects. Keys missing from the reply leave ints at zero and object fields at null.
 */
package com.elrivio.tederen.activity.login.bean;

public class UserBeans {
    private TokenBean Token;
    private UserBean User;
    /**
     * Separate from UserBean's DepartmentId; each is filled from its own key, and nothing keeps
     * the two equal.
     */
    private int DepartmentId;

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int userId) {
        UserId = userId;
    }

    /**
     * Declared after its accessors; field order has no effect on how Gson fills it.
     */
    private int UserId;




    public int getDepartmentId() {
        return DepartmentId;
    }

    public void setDepartmentId(int departmentId) {
        DepartmentId = departmentId;
    }

    public TokenBean getToken() {
        return Token;
    }

    public void setToken(TokenBean Token) {
        this.Token = Token;
    }

    public UserBean getUser() {
        return User;
    }

    public void setUser(UserBean User) {
        this.User = User;
    }

    /**
     * Object under the Token key; LoginModel counts a sign-in as failed when it is absent.
     */
    public static class TokenBean {
        private String Type;
        /**
         * The token string itself, under a key of the same name one level below the outer Token.
         */
        private String Token;
        /**
         * Kept as the raw text from the reply; no date parsing happens here.
         */
        private String Expires;

        public String getType() {
            return Type;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String Token) {
            this.Token = Token;
        }

        public String getExpires() {
            return Expires;
        }

        public void setExpires(String Expires) {
            this.Expires = Expires;
        }
    }

    /**
     * Object under the User key, holding the account that sign-in returns.
     */
    public static class UserBean {
        private int Id;
        private String Phone;
        private String Name;
        private String Gender;
        private String Email;
        private String DepartmentName;
        private String RoleName;
        private int DepartmentId;
        private int RoleId;
        private String ImId;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getGender() {
            return Gender;
        }

        public void setGender(String Gender) {
            this.Gender = Gender;
        }

        public String getEmail() {
            return Email;
        }

        public void setEmail(String Email) {
            this.Email = Email;
        }

        public String getDepartmentName() {
            return DepartmentName;
        }

        public void setDepartmentName(String DepartmentName) {
            this.DepartmentName = DepartmentName;
        }

        public String getRoleName() {
            return RoleName;
        }

        public void setRoleName(String RoleName) {
            this.RoleName = RoleName;
        }

        public int getDepartmentId() {
            return DepartmentId;
        }

        public void setDepartmentId(int DepartmentId) {
            this.DepartmentId = DepartmentId;
        }

        public int getRoleId() {
            return RoleId;
        }

        public void setRoleId(int RoleId) {
            this.RoleId = RoleId;
        }

        public String getImId() {
            return ImId;
        }

        public void setImId(String ImId) {
            this.ImId = ImId;
        }
    }
}
