/*
 * Holds one list row under a user upload; saveFmUpUserFile reads its getters in a fixed positional
 * order for the fm_upuserfile_list insert and supplies the parent's upuserfileCode itself, since
 * no such field exists here. Fields are inserted as given, so any left null go to the table as
 * NULL.
 */
package cn.com.qj.bff.domain.fm;

public class FmUpUserFileListDomain {
    /**
     * The three number fields map to upuserfile_list_no, upuserfile_list_no1 and
     * upuserfile_list_no2 in that order.
     */
    private String upuserfileListNo;
    private String upuserfileListNo1;
    private String upuserfileListNo2;
    /**
     * Stored as text in upuserfile_list_json; nothing here checks that it holds valid JSON.
     */
    private String upuserfileListJson;
    /**
     * Channel, member and tenant values are set per row and are not copied from the parent upload,
     * so a caller must fill them on each element it wants them stored for.
     */
    private String channelCode;
    private String channelName;
    private String memberCode;
    private String memberName;
    private String memberMcode;
    private String memberMname;
    private String tenantCode;

    public String getUpuserfileListNo() {
        return upuserfileListNo;
    }

    public void setUpuserfileListNo(String upuserfileListNo) {
        this.upuserfileListNo = upuserfileListNo;
    }

    public String getUpuserfileListNo1() {
        return upuserfileListNo1;
    }

    public void setUpuserfileListNo1(String upuserfileListNo1) {
        this.upuserfileListNo1 = upuserfileListNo1;
    }

    public String getUpuserfileListNo2() {
        return upuserfileListNo2;
    }

    public void setUpuserfileListNo2(String upuserfileListNo2) {
        this.upuserfileListNo2 = upuserfileListNo2;
    }

    public String getUpuserfileListJson() {
        return upuserfileListJson;
    }

    public void setUpuserfileListJson(String upuserfileListJson) {
        this.upuserfileListJson = upuserfileListJson;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
