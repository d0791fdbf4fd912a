/*
 * Holds one fm_upfile row; FmUpFileService binds its getters by name to the insert and update
 * parameters, so each property name must match a :name in that SQL and an entry in its filter
 * list. On insert upfileId is left to the database and a null dataState becomes 0; updates find
 * the row by upfileId together with tenantCode.
 */
package cn.com.qj.bff.domain.fm;

public class FmUpFileDomain {
    private Integer upfileId;
    private String upfileCode;
    private String upfileSort;
    private Integer upfileType;
    private Integer dataState;
    private String tenantCode;

    public Integer getUpfileId() {
        return upfileId;
    }

    public void setUpfileId(Integer upfileId) {
        this.upfileId = upfileId;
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

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
