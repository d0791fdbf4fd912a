/*
 * Carries five string properties of a user's session; every field starts null and the setters
 * store values unchecked.
 */
package cn.com.qj.bff.core.auth;

public class UserSession {
    private String userCode;
    private String userName;
    private String userPcode;
    /**
     * Spelled merberCompname in both the field and its accessors, so bean-property binding must
     * use that exact spelling.
     */
    private String merberCompname;
    private String userinfoQuality;

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPcode() {
        return userPcode;
    }

    public void setUserPcode(String userPcode) {
        this.userPcode = userPcode;
    }

    public String getMerberCompname() {
        return merberCompname;
    }

    public void setMerberCompname(String merberCompname) {
        this.merberCompname = merberCompname;
    }

    public String getUserinfoQuality() {
        return userinfoQuality;
    }

    public void setUserinfoQuality(String userinfoQuality) {
        this.userinfoQuality = userinfoQuality;
    }
}
