/*
 * Reads and writes fm_upfile rows through NamedParameterJdbcTemplate: insert, fetch by id, update,
 * delete, a filtered paged query and a guarded state change. Writes reply through HtmlJsonReBean,
 * with answer turning an affected-row count into success or an error, and the query builds its
 * WHERE clause from a fixed column list before handing ordering and paging to SqlPage.
 */
package cn.com.qj.bff.service.fm;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmUpFileDomain;
import cn.com.qj.bff.domain.fm.FmUpFileReDomain;
import cn.com.qj.bff.service.SqlPage;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.BeanPropertySqlParameterSource;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.jdbc.support.GeneratedKeyHolder;
import org.springframework.stereotype.Service;

@Service
public class FmUpFileService {
    /**
     * Only these paramMap keys become filters; each is snake-cased into its column name, so
     * dataState becomes data_state, and keys outside the list are ignored.
     */
    private static final List<String> COLUMNS =
            Arrays.asList("upfileId", "upfileCode", "upfileSort", "upfileType", "dataState", "tenantCode");
    /**
     * Columns that may be matched with LIKE when fuzzy is on; the others always compare with =.
     */
    private static final List<String> TEXT_COLUMNS = Arrays.asList("upfileCode", "upfileSort");

    @Autowired
    private NamedParameterJdbcTemplate jdbc;

    public HtmlJsonReBean saveFmUpFile(FmUpFileDomain fmUpFileDomain) {
        GeneratedKeyHolder keyHolder = new GeneratedKeyHolder();
        // COALESCE stores 0 for a null dataState, and the key holder asks the driver for the
        // generated upfile_id, which becomes the reply's data.
        this.jdbc.update("INSERT INTO fm_upfile (upfile_code, upfile_sort, upfile_type, data_state, tenant_code) "
                + "VALUES (:upfileCode, :upfileSort, :upfileType, COALESCE(:dataState, 0), :tenantCode)",
                new BeanPropertySqlParameterSource(fmUpFileDomain), keyHolder, new String[] {"upfile_id"});
        return new HtmlJsonReBean(keyHolder.getKey());
    }

    public FmUpFileReDomain getFmUpFile(Integer upfileId) {
        // Returns the first mapped row, or null when the id matches none.
        return this.jdbc.query("SELECT * FROM fm_upfile WHERE upfile_id = :upfileId",
                new MapSqlParameterSource("upfileId", upfileId), new BeanPropertyRowMapper<>(FmUpFileReDomain.class))
                .stream().findFirst().orElse(null);
    }

    public HtmlJsonReBean updateFmUpFile(FmUpFileDomain fmUpFileDomain) {
        // Matches on both id and tenant code, so a wrong tenant updates no row and gets the error
        // reply; dataState and tenantCode stay unchanged.
        return answer(this.jdbc.update("UPDATE fm_upfile SET upfile_code = :upfileCode, upfile_sort = :upfileSort, "
                + "upfile_type = :upfileType WHERE upfile_id = :upfileId AND tenant_code = :tenantCode",
                new BeanPropertySqlParameterSource(fmUpFileDomain)), "数据不存在");
    }

    public HtmlJsonReBean deleteFmUpFile(Integer upfileId) {
        // Deletes by id alone, with no tenant condition.
        return answer(this.jdbc.update("DELETE FROM fm_upfile WHERE upfile_id = :upfileId",
                new MapSqlParameterSource("upfileId", upfileId)), "数据不存在");
    }

    /** Filters on the template's own columns; "fuzzy" matches its text columns in part, "order" puts the newest first. */
    public SupQueryResult<FmUpFileReDomain> queryFmUpFilePage(Map<String, Object> paramMap) {
        // Anything other than a case-insensitive true, including a missing key, leaves fuzzy off.
        boolean fuzzy = Boolean.parseBoolean(String.valueOf(paramMap.get("fuzzy")));
        MapSqlParameterSource args = new MapSqlParameterSource();
        StringBuilder from = new StringBuilder("FROM fm_upfile WHERE 1 = 1");
        for (String key : COLUMNS) {
            Object value = paramMap.get(key);
            if (StringUtils.isNotBlank(value)) {
                boolean like = fuzzy && TEXT_COLUMNS.contains(key);
                from.append(" AND ").append(key.replaceAll("([A-Z])", "_$1").toLowerCase())
                        .append(like ? " LIKE :" : " = :").append(key);
                // With fuzzy on, upfileSort img gives upfile_sort LIKE :upfileSort bound to %img%;
                // values are bound as parameters and only the fixed names enter the SQL text.
                args.addValue(key, like ? "%" + value + "%" : value);
            }
        }
        String order = Boolean.parseBoolean(String.valueOf(paramMap.get("order"))) ? "upfile_id DESC" : "upfile_id";
        return SqlPage.query(this.jdbc, from.toString(), order, args, paramMap, FmUpFileReDomain.class);
    }

    public HtmlJsonReBean updateFmUpFileState(Integer upfileId, Integer dataState, Integer oldDataState,
            Map<String, Object> map) {
        // Changes state only while the row still holds oldDataState: moving 0 to 1 succeeds once,
        // and a repeat finds state 1, updates nothing and gets the error reply.
        return answer(this.jdbc.update("UPDATE fm_upfile SET data_state = :dataState "
                + "WHERE upfile_id = :upfileId AND data_state = :oldDataState",
                new MapSqlParameterSource("upfileId", upfileId).addValue("dataState", dataState)
                        .addValue("oldDataState", oldDataState)), "数据不存在或状态不符");
    }

    private HtmlJsonReBean answer(int count, String msg) {
        // Success carries the affected-row count as data; zero rows gives ERRORCODE with the given
        // message.
        return count > 0 ? new HtmlJsonReBean(count) : new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, msg);
    }
}
