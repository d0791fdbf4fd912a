/*
 * Holds one user upload and its list rows for FmUpUserFileService.saveFmUpUserFile, which binds
 * each getter by name to a :parameter of the fm_upuserfile insert and then writes every element of
 * fmUpUserFileDomainList as an fm_upuserfile_list row. Property names therefore have to stay in
 * step with that SQL; fields start null and setters keep values unchecked.
 */
package cn.com.qj.bff.domain.fm;

import java.util.Date;
import java.util.List;

public class FmUpUserFileDomain {
    /**
     * Key that links the list rows to this upload; when it is blank the service writes a fresh
     * 32-character hex code here before inserting, so the caller's object holds the code
     * afterward.
     */
    private String upuserfileCode;
    private String upuserfileUrl;
    private String upuserfileName;
    private String upfileCode;
    private String upfileSort;
    private Integer upfileType;
    private String upfilePath;
    private Integer upfileQtype;
    /**
     * The upload row takes channelCode, the member fields and tenantCode from here; list rows take
     * their own values from each element, and the service does not copy these onto them.
     */
    private String channelCode;
    private String memberCode;
    private String memberName;
    private String memberMcode;
    private String memberMname;
    private String tenantCode;
    /**
     * Left null, the insert stores the database's CURRENT_TIMESTAMP through COALESCE instead.
     */
    private Date gmtCreate;
    /**
     * Each element becomes one child row keyed by upuserfileCode; an empty list inserts the upload
     * alone. The getter hands back this same list object, so changes made through it reach the
     * bean.
     */
    private List<FmUpUserFileListDomain> fmUpUserFileListDomainList;

    public String getUpuserfileCode() {
        return upuserfileCode;
    }

    public void setUpuserfileCode(String upuserfileCode) {
        this.upuserfileCode = upuserfileCode;
    }

    public String getUpuserfileUrl() {
        return upuserfileUrl;
    }

    public void setUpuserfileUrl(String upuserfileUrl) {
        this.upuserfileUrl = upuserfileUrl;
    }

    public String getUpuserfileName() {
        return upuserfileName;
    }

    public void setUpuserfileName(String upuserfileName) {
        this.upuserfileName = upuserfileName;
    }

    public String getUpfileCode() {
        return upfileCode;
    }

    public void setUpfileCode(String upfileCode) {
        this.upfileCode = upfileCode;
    }

    public String getUpfileSort() {
        return upfileSort;
    }

    public void setUpfileSort(String upfileSort) {
        this.upfileSort = upfileSort;
    }

    public Integer getUpfileType() {
        return upfileType;
    }

    public void setUpfileType(Integer upfileType) {
        this.upfileType = upfileType;
    }

    public String getUpfilePath() {
        return upfilePath;
    }

    public void setUpfilePath(String upfilePath) {
        this.upfilePath = upfilePath;
    }

    public Integer getUpfileQtype() {
        return upfileQtype;
    }

    public void setUpfileQtype(Integer upfileQtype) {
        this.upfileQtype = upfileQtype;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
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

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public List<FmUpUserFileListDomain> getFmUpUserFileListDomainList() {
        return fmUpUserFileListDomainList;
    }

    public void setFmUpUserFileListDomainList(List<FmUpUserFileListDomain> fmUpUserFileListDomainList) {
        this.fmUpUserFileListDomainList = fmUpUserFileListDomainList;
    }
}
