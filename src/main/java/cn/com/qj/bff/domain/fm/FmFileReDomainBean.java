/*
 * Describes one stored upload as FileService.saveFileConPcode returns it: a 32-character hex
 * fileCode, the original fileName, a fileUrl that starts with a slash and is relative to rootPath,
 * the lowercased extension in fileCtype (empty when the name has none), and the owner the caller
 * passed. The file on disk sits at rootPath joined with fileUrl.
 */
package cn.com.qj.bff.domain.fm;

public class FmFileReDomainBean {
    private String fileCode;
    private String fileName;
    private String fileUrl;
    private String fileCtype;
    private String rootPath;
    private String fileOwner;

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileCtype() {
        return fileCtype;
    }

    public void setFileCtype(String fileCtype) {
        this.fileCtype = fileCtype;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public String getFileOwner() {
        return fileOwner;
    }

    public void setFileOwner(String fileOwner) {
        this.fileOwner = fileOwner;
    }
}
