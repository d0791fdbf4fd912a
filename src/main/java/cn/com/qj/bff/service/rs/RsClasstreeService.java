/*
 * Finds a category tree entry by exact name within one tenant and returns its classtree and pntree
 * codes.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class RsClasstreeService {

    @Autowired
    private NamedParameterJdbcTemplate jdbc;

    public RsClasstreeReDomain checkClasstreeName(String classtreeName, String tenantCode) {
        // Returns null when no row matches; with several matches, the first row the database
        // returns is used, since the query sets no order.
        return this.jdbc.query("SELECT * FROM rs_classtree WHERE classtree_name = :classtreeName AND tenant_code = :tenantCode",
                new MapSqlParameterSource("classtreeName", classtreeName).addValue("tenantCode", tenantCode),
                new BeanPropertyRowMapper<>(RsClasstreeReDomain.class))
                .stream().findFirst().orElse(null);
    }
}
