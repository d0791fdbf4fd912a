/*
 * Stores an uploaded multipart file under the configured root, in a directory per tenant and sort,
 * under a freshly generated name, and returns where it went.
 */
package cn.com.qj.bff.service.fm;

import cn.com.qj.bff.domain.fm.FmFileReDomainBean;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.UUID;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.multipart.MultipartFile;

@Service
public class FileService {

    /**
     * Comes from the bff.file-root property; with no such property and no default, the bean cannot
     * be created at startup.
     */
    @Value("${bff.file-root}")
    private String fileRoot;

    /** Writes the file to {file-root}/{tenantCode}/{fileSort}/{fileCode}.{type}; null when it can't. */
    public FmFileReDomainBean saveFileConPcode(MultipartFile file, String tenantCode, String fileSort,
            String filePcode, String fileOwner) {
        String fileCtype = StringUtils.getFilenameExtension(file.getOriginalFilename());
        // The extension is lowercased, and a name without one gives an empty string so no dot is
        // appended: Photo.JPG gives jpg.
        fileCtype = null == fileCtype ? "" : fileCtype.toLowerCase();
        // A random UUID minus its four dashes leaves 32 hex characters, so uploads with the same
        // original name get distinct paths.
        String fileCode = UUID.randomUUID().toString().replace("-", "");
        String fileUrl = "/" + tenantCode + "/" + fileSort + "/" + fileCode + (fileCtype.isEmpty() ? "" : "." + fileCtype);
        try {
            Path path = Paths.get(this.fileRoot, fileUrl);
            // Missing tenant and sort directories are created before the write; existing ones are
            // left as they are.
            Files.createDirectories(path.getParent());
            file.transferTo(path);
        } catch (IOException e) {
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
        fmFileReDomainBean.setFileCode(fileCode);
        fmFileReDomainBean.setFileName(file.getOriginalFilename());
        fmFileReDomainBean.setFileUrl(fileUrl);
        fmFileReDomainBean.setFileCtype(fileCtype);
        fmFileReDomainBean.setRootPath(this.fileRoot);
        fmFileReDomainBean.setFileOwner(fileOwner);
        return fmFileReDomainBean;
    }
}
