/*
 * Pairs a pntree code with its name in two string properties that start null and are set without
 * checks.
 */
package cn.com.qj.bff.domain.rs;

public class RsPntreeReDomain {
    private String pntreeCode;
    private String pntreeName;

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }
}
