/*
 * Runs a filtered SELECT for the service classes, either whole or one page at a time together with
 * a page total.
 */
package cn.com.qj.bff.service;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.List;
import java.util.Map;

import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.RowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;

/** Runs "SELECT * " + from, one page of it when the query map holds "rows" (and "page", Integer or String). */
public class SqlPage {

    public static <T> SupQueryResult<T> query(NamedParameterJdbcTemplate jdbc, String from, String order,
            MapSqlParameterSource args, Map<String, Object> paramMap, Class<T> type) {
        RowMapper<T> mapper = new BeanPropertyRowMapper<>(type);
        // ORDER BY is fixed before any paging clause, so LIMIT and OFFSET apply to a stable order.
        String select = "SELECT * " + from + " ORDER BY " + order;
        if (StringUtils.isBlank(paramMap.get("rows"))) {
            // With rows blank the whole result comes back at once and the second argument is
            // passed as 1.
            return new SupQueryResult<>(jdbc.query(select, args, mapper), 1);
        }
        int rows = Integer.parseInt(paramMap.get("rows").toString());
        int page = StringUtils.isBlank(paramMap.get("page")) ? 1 : Integer.parseInt(paramMap.get("page").toString());
        // The count runs on the filter alone, before limit and offset are added; those then go
        // into the caller's args object itself.
        Integer count = jdbc.queryForObject("SELECT COUNT(*) " + from, args, Integer.class);
        // rows 10 and page 3 give offset 10 * (3 - 1) = 20, skipping the first two pages.
        args.addValue("limit", rows).addValue("offset", rows * (page - 1));
        List<T> list = jdbc.query(select + " LIMIT :limit OFFSET :offset", args, mapper);
        // Ceiling division turns the count into pages: count 25 with rows 10 gives (25 + 10 - 1) /
        // 10 = 3.
        return new SupQueryResult<>(list, (count + rows - 1) / rows);
    }
}
