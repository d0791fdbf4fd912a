/*
 * Saves a user upload and its list rows in one transaction: the fm_upuserfile row is inserted from
 * the bean's properties, then each list element is inserted under the upload's code, and that code
 * is returned as the reply's data.
 */
package cn.com.qj.bff.service.fm;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmUpUserFileDomain;
import cn.com.qj.bff.domain.fm.FmUpUserFileListDomain;

import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.UUID;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class FmUpUserFileService {

    @Autowired
    private NamedParameterJdbcTemplate jdbc;

    /** Records a user's upload and its list rows, under the upload's code (a new one when it has none). */
    @Transactional
    public HtmlJsonReBean saveFmUpUserFile(FmUpUserFileDomain fmUpUserFileDomain) {
        // The generated code is written back into the caller's bean, so both the insert below and
        // the caller see it.
        if (StringUtils.isBlank(fmUpUserFileDomain.getUpuserfileCode())) {
            fmUpUserFileDomain.setUpuserfileCode(UUID.randomUUID().toString().replace("-", ""));
        }
        String code = fmUpUserFileDomain.getUpuserfileCode();
        // A null gmtCreate falls back to the database's CURRENT_TIMESTAMP.
        this.jdbc.update("INSERT INTO fm_upuserfile (upuserfile_code, upuserfile_url, upuserfile_name, upfile_code, "
                + "upfile_sort, upfile_type, upfile_path, upfile_qtype, channel_code, member_code, member_name, "
                + "member_mcode, member_mname, tenant_code, gmt_create) VALUES (:upuserfileCode, :upuserfileUrl, "
                + ":upuserfileName, :upfileCode, :upfileSort, :upfileType, :upfilePath, :upfileQtype, :channelCode, "
                + ":memberCode, :memberName, :memberMcode, :memberMname, :tenantCode, "
                + "COALESCE(:gmtCreate, CURRENT_TIMESTAMP))", new BeanPropertySqlParameterSource(fmUpUserFileDomain));
        // If any insert throws, @Transactional rolls back the upload row and earlier list rows
        // together, provided the call goes through the Spring proxy.
        if (ListUtil.isNotEmpty(fmUpUserFileDomain.getFmUpUserFileListDomainList())) {
            for (FmUpUserFileListDomain row : fmUpUserFileDomain.getFmUpUserFileListDomainList()) {
                // Positional parameters, so the values must follow the column list exactly; every
                // row gets the parent's code rather than one of its own.
                this.jdbc.getJdbcTemplate().update("INSERT INTO fm_upuserfile_list (upuserfile_code, "
                        + "upuserfile_list_no, upuserfile_list_no1, upuserfile_list_no2, upuserfile_list_json, "
                        + "channel_code, channel_name, member_code, member_name, member_mcode, member_mname, "
                        + "tenant_code) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", code, row.getUpuserfileListNo(),
                        row.getUpuserfileListNo1(), row.getUpuserfileListNo2(), row.getUpuserfileListJson(),
                        row.getChannelCode(), row.getChannelName(), row.getMemberCode(), row.getMemberName(),
                        row.getMemberMcode(), row.getMemberMname(), row.getTenantCode());
            }
        }
        return new HtmlJsonReBean(code);
    }
}
