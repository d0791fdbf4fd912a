/*
 * Adds nothing to FmUpFileDomain; FmUpFileService maps fm_upfile rows into it when reading.
 */
package cn.com.qj.bff.domain.fm;

public class FmUpFileReDomain extends FmUpFileDomain {
}
