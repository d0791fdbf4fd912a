/*
 * Holds the codes RsClasstreeService reads from a matching rs_classtree row: its classtree_code
 * and pntree_code columns fill the two properties, and other columns in the row are ignored by the
 * mapper.
 */
package cn.com.qj.bff.domain.rs;

public class RsClasstreeReDomain {
    private String classtreeCode;
    private String pntreeCode;

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }
}
