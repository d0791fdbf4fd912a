/*
 * Pages through rs_sku rows for one tenant, either by lists of barcodes and channels or by a
 * single SKU number. Each method binds its own named parameters and passes them, the SQL tail, the
 * sku_id column, the caller's map and the row type to SqlPage.query, which builds the page result.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.SqlPage;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Arrays;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.namedparam.MapSqlParameterSource;
import org.springframework.jdbc.core.namedparam.NamedParameterJdbcTemplate;
import org.springframework.stereotype.Service;

@Service
public class RsSkuService {

    @Autowired
    private NamedParameterJdbcTemplate jdbc;

    /** The SKUs whose barcode and channel are in the comma-separated skuBarcode and channelCode lists. */
    public SupQueryResult<RsSkuReDomain> querySkuOnePage(Map<String, Object> paramMap) {
        // A fresh parameter source is built because both lists arrive as one comma-separated
        // string; split pieces are not trimmed, and a missing key becomes the text "null" as a
        // one-item list.
        MapSqlParameterSource args = new MapSqlParameterSource("tenantCode", paramMap.get("tenantCode"))
                .addValue("skuBarcode", Arrays.asList(String.valueOf(paramMap.get("skuBarcode")).split(",")))
                .addValue("channelCode", Arrays.asList(String.valueOf(paramMap.get("channelCode")).split(",")));
        // NamedParameterJdbcTemplate expands each bound list into IN placeholders, so "6901,6902"
        // gives sku_barcode IN ('6901','6902').
        return SqlPage.query(this.jdbc, "FROM rs_sku WHERE tenant_code = :tenantCode AND sku_barcode IN (:skuBarcode) "
                + "AND channel_code IN (:channelCode)", "sku_id", args, paramMap, RsSkuReDomain.class);
    }

    public SupQueryResult<RsSkuReDomain> querySkuPage(Map<String, Object> paramMap) {
        // Here the caller's map is bound unchanged, so it must already hold tenantCode and skuNo.
        return SqlPage.query(this.jdbc, "FROM rs_sku WHERE tenant_code = :tenantCode AND sku_no = :skuNo", "sku_id",
                new MapSqlParameterSource(paramMap), paramMap, RsSkuReDomain.class);
    }
}
