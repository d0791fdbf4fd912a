/*
 * Extends FmUpUserFileDomain without adding members, so it carries the same properties and list.
 */
package cn.com.qj.bff.domain.fm;

public class FmUpUserFileReDomain extends FmUpUserFileDomain {
}
