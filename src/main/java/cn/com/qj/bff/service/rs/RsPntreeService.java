/*
 * Fetches one rs_pntree row matching a pntree code and a tenant code through a named-parameter
 * query, filling RsPntreeReDomain properties from the columns by name.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.domain.rs.RsPntreeReDomain;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class RsPntreeService {

    @Autowired
    private NamedParameterJdbcTemplate jdbc;

    public RsPntreeReDomain getPntreeByCode(Map<String, Object> paramMap) {
        // paramMap must supply pntreeCode and tenantCode; no match gives null, and if several rows
        // match, only the first the database returns is kept.
        return this.jdbc.query("SELECT * FROM rs_pntree WHERE pntree_code = :pntreeCode AND tenant_code = :tenantCode",
                paramMap, new BeanPropertyRowMapper<>(RsPntreeReDomain.class))
                .stream().findFirst().orElse(null);
    }
}
