/*
 * Holds a brand code that RsBrandService fills from the brand_code column of the first matching
 * rs_brand row.
 */
package cn.com.qj.bff.domain.rs;

public class RsBrandReDomain {
    private String brandCode;

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }
}
