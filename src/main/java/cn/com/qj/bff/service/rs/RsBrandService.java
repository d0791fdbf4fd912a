/*
 * Looks up a brand by its exact name within one tenant and returns a bean holding its code.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.domain.rs.RsBrandReDomain;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.BeanPropertyRowMapper;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class RsBrandService {

    @Autowired
    private NamedParameterJdbcTemplate jdbc;

    public RsBrandReDomain getBrandByName(String brandName, String tenantCode) {
        // Returns null when no row matches; if several rows share the name and tenant, which comes
        // first is up to the database, since no ORDER BY is given.
        return this.jdbc.query("SELECT * FROM rs_brand WHERE brand_name = :brandName AND tenant_code = :tenantCode",
                new MapSqlParameterSource("brandName", brandName).addValue("tenantCode", tenantCode),
                new BeanPropertyRowMapper<>(RsBrandReDomain.class))
                .stream().findFirst().orElse(null);
    }
}
