/*
 * Declares a class with no members; it serves as the element type of the spec value list in
 * RsResourceGoodsDomain.
 */
package cn.com.qj.bff.domain.rs;

public class RsSpecValueDomain {
}
