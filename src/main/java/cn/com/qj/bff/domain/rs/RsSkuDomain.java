/*
 * Holds one SKU: a numeric id, code, number and barcode, a goodsCode, and the same channel, member
 * and tenant fields as FmUpUserFileListDomain. All fields start null and setters store values
 * unchecked; RsResourceGoodsDomain keeps a list of these.
 */
package cn.com.qj.bff.domain.rs;

public class RsSkuDomain {
    /**
     * Integer, so an unset id stays null rather than 0.
     */
    private Integer skuId;
    /**
     * skuCode, skuNo and skuBarcode are three separate strings; nothing here derives one from
     * another or checks them for uniqueness.
     */
    private String skuCode;
    private String skuNo;
    private String skuBarcode;
    private String goodsCode;
    private String channelCode;
    private String channelName;
    /**
     * memberCode with memberName and memberMcode with memberMname are two separate code-name
     * pairs, each set on its own.
     */
    private String memberCode;
    private String memberName;
    private String memberMcode;
    private String memberMname;
    private String tenantCode;

    public Integer getSkuId() {
        return skuId;
    }

    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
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
