/*
 * Gathers one goods record: identifiers, category, pntree and brand codes beside their names,
 * member, tenant, three prices and nested lists of spec values and SKUs. It is a plain property
 * holder: every field starts null, setters store what they are given, and getters return the held
 * objects themselves, so lists read from it can be changed in place. The code fields match what
 * RsClasstreeService and RsBrandService return for a name within a tenant.
 */
package cn.com.qj.bff.domain.rs;

import java.math.BigDecimal;
import java.util.List;

public class RsResourceGoodsDomain {
    /**
     * goodsNo, goodsSpec and skuNo are free strings; skuNo here is separate from the skuNo held by
     * each RsSkuDomain in the list below.
     */
    private String goodsNo;
    private String goodsSpec;
    private String skuNo;
    /**
     * classtreeCode and pntreeCode are the two values RsClasstreeService.checkClasstreeName
     * returns for a category name within a tenant; the name fields are held separately and nothing
     * here keeps them in step with the codes.
     */
    private String classtreeCode;
    private String classtreeName;
    private String pntreeCode;
    private String pntreeName;
    /**
     * RsBrandService.getBrandByName gives a brandCode for an exact brand name within a tenant, and
     * null when no row matches.
     */
    private String brandCode;
    private String brandName;
    private String freightTemName;
    private String memberCode;
    private String memberName;
    private String memberCname;
    private String tenantCode;
    private String goodsOrigin;
    private String goodsType;
    /**
     * The three prices are BigDecimal, so they keep exact decimal values; each may be null, and
     * comparisons should use compareTo, since equals also compares scale and treats 2.0 and 2.00
     * as different.
     */
    private BigDecimal pricesetNprice;
    private BigDecimal pricesetBaseprice;
    private BigDecimal pricesetMakeprice;
    /**
     * Integer rather than int, so an unset state stays null instead of 0.
     */
    private Integer dataOpbillstate;
    /**
     * The element type RsSpecValueDomain has no properties of its own; neither list is created
     * here, so both stay null until set.
     */
    private List<RsSpecValueDomain> rsSpecValueDomainList;
    private List<RsSkuDomain> rsSkuDomainList;

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsSpec() {
        return goodsSpec;
    }

    public void setGoodsSpec(String goodsSpec) {
        this.goodsSpec = goodsSpec;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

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

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getFreightTemName() {
        return freightTemName;
    }

    public void setFreightTemName(String freightTemName) {
        this.freightTemName = freightTemName;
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

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getGoodsOrigin() {
        return goodsOrigin;
    }

    public void setGoodsOrigin(String goodsOrigin) {
        this.goodsOrigin = goodsOrigin;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetBaseprice() {
        return pricesetBaseprice;
    }

    public void setPricesetBaseprice(BigDecimal pricesetBaseprice) {
        this.pricesetBaseprice = pricesetBaseprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    public void setDataOpbillstate(Integer dataOpbillstate) {
        this.dataOpbillstate = dataOpbillstate;
    }

    public List<RsSpecValueDomain> getRsSpecValueDomainList() {
        return rsSpecValueDomainList;
    }

    public void setRsSpecValueDomainList(List<RsSpecValueDomain> rsSpecValueDomainList) {
        this.rsSpecValueDomainList = rsSpecValueDomainList;
    }

    public List<RsSkuDomain> getRsSkuDomainList() {
        return rsSkuDomainList;
    }

    public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
        this.rsSkuDomainList = rsSkuDomainList;
    }
}
