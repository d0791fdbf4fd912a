/*
 * Extends RsSkuDomain without adding members, so it carries the same SKU properties.
 */
package cn.com.qj.bff.domain.rs;

public class RsSkuReDomain extends RsSkuDomain {
}
