/*
 * Exercises the upload endpoints under /web/fm/upFile/ through MockMvc against an in-memory H2
 * database seeded from example-data.sql. Every request goes through call, which puts a fixed
 * UserSession into the session, and template tests create rows with saveTemplate first. The upload
 * tests post rows as a parmStr JSON and check either the reply message or the rows written.
 */
package cn.com.qj.bff.controller.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.jayway.jsonpath.JsonPath;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;

@SpringBootTest(properties = {"spring.datasource.url=jdbc:h2:mem:upfile",
        "spring.sql.init.data-locations=file:example-data.sql", "bff.file-root=target/test-files"})
@AutoConfigureMockMvc
@Transactional
class UpFileConTest {
    private static final String URL = "/web/fm/upFile/";
    // The quotes are backslash-escaped so the formatted goods object can sit as a string value
    // inside the row JSON built by goods; the placeholders are SKU number, category leaf under
    // Food/ and brand name.
    private static final String GOODS = "{\\\"goodsNo\\\":\\\"GN1\\\",\\\"skuNo\\\":\\\"%s\\\","
            + "\\\"classtreeName\\\":\\\"Food/%s\\\",\\\"brandName\\\":\\\"%s\\\"}";

    @Autowired
    private MockMvc mvc;
    @Autowired
    private JdbcTemplate jdbc;

    // The session attribute key is the one getUserSession reads; userPcode M1 is the member code
    // that the upload test later expects in the database.
    private ResultActions call(MockHttpServletRequestBuilder request) throws Exception {
        UserSession user = new UserSession();
        user.setUserCode("U1");
        user.setUserPcode("M1");
        user.setUserinfoQuality("plat");
        return this.mvc.perform(request.sessionAttr(SpringmvcController.USER_SESSION, user));
    }

    private int saveTemplate(String sort) throws Exception {
        // The new template's id is read from dataObj; JsonPath yields an Integer for a small JSON
        // number, hence the cast.
        return (Integer) JsonPath.read(call(post(URL + "saveUpFile.json").param("upfileCode",
                "TPL-" + sort).param("upfileSort", sort).param("upfileType", "0")).andReturn().getResponse()
                .getContentAsString(), "$.dataObj");
    }

    private ResultActions upload(String job, String rows) throws Exception {
        // Each upload first saves a template whose sort, rs_list, matches the upfileSort sent in
        // parmStr.
        saveTemplate("rs_list");
        return call(post(URL + job).param("parmStr", "{\"upfileSort\":\"rs_list\",\"fmUpUserFileListDomainList\":["
                + rows + "]}"));
    }

    private String goods(String skuNo, String classtree, String brand) {
        return "{\"upuserfileListNo\":\"" + String.format(GOODS, skuNo, classtree, brand) + "\"}";
    }

    @Test
    void savesAndGetsTemplate() throws Exception {
        // A freshly saved template is expected to come back with dataState 0 and tenant code T1.
        call(post(URL + "getUpFile.json").param("upFileId", "" + saveTemplate("rs_ayd")))
                .andExpect(jsonPath("$.tenantCode").value("T1")).andExpect(jsonPath("$.dataState").value(0));
    }

    @Test
    void updatesTemplate() throws Exception {
        String id = "" + saveTemplate("rs_ayd");
        call(post(URL + "updateUpFile.json").param("upfileId", id).param("upfileCode", "NEW"))
                .andExpect(jsonPath("$.errorCode").value("success"));
        call(post(URL + "getUpFile.json").param("upFileId", id)).andExpect(jsonPath("$.upfileCode").value("NEW"));
    }

    @Test
    void deletesTemplateOnce() throws Exception {
        String id = "" + saveTemplate("rs_ayd");
        call(post(URL + "deleteUpFile.json").param("upFileId", id)).andExpect(jsonPath("$.errorCode").value("success"));
        // The first delete removes the row, so repeating it with the same id answers error.
        call(post(URL + "deleteUpFile.json").param("upFileId", id)).andExpect(jsonPath("$.errorCode").value("error"));
    }

    @Test
    void pagesTemplatesFuzzyNewestFirst() throws Exception {
        saveTemplate("rs_a");
        saveTemplate("rs_b");
        saveTemplate("xx");
        // "rs" matches rs_a and rs_b but not xx; with one row per page that gives two pages, and
        // newest first puts rs_b on page 1.
        call(post(URL + "queryUpFilePage.json").param("upfileSort", "rs").param("page", "1").param("rows", "1"))
                .andExpect(jsonPath("$.list[0].upfileSort").value("rs_b"))
                .andExpect(jsonPath("$.pageTools.pageCount").value(2));
    }

    @Test
    void changesStateOnlyFromOldState() throws Exception {
        String id = "" + saveTemplate("rs_ayd");
        call(post(URL + "updateUpFileState.json").param("upFileId", id).param("dataState", "1").param("oldDataState", "0"))
                .andExpect(jsonPath("$.errorCode").value("success"));
        // After the first call the state is 1, so the old state 0 no longer matches and the change
        // is refused.
        call(post(URL + "updateUpFileState.json").param("upFileId", id).param("dataState", "2").param("oldDataState", "0"))
                .andExpect(jsonPath("$.errorCode").value("error"));
    }

    @Test
    void storesFileAndRecordsUpload(@TempDir Path dir) throws Exception {
        // The cache file maps key M1-0-T1 under DisChannel-memberCode to channel C9, which the
        // upload is expected to record.
        Path cache = Files.writeString(dir.resolve("cache.json"),
                "{\"DisChannel-memberCode\": {\"M1-0-T1\": {\"channelCode\": \"C9\"}}}");
        System.setProperty("supdis.file", cache.toString());
        try {
            call(multipart(URL + "upFileByExcel.json").file(new MockMultipartFile("file", "a.zip", null, new byte[] {1})))
                    .andExpect(jsonPath("$.errorCode").value("success"));
        } finally {
            // Cleared in finally so that later tests run with no cache file, even if the request
            // fails.
            System.clearProperty("supdis.file");
        }
        // Expected parts: upload type 1, channel C9 from the cache, member M1 from the session and
        // the uploaded file name; || concatenates in H2.
        assertEquals("1 C9 M1 a.zip", this.jdbc.queryForObject("SELECT upfile_type || ' ' || channel_code || ' ' || "
                + "member_code || ' ' || upuserfile_name FROM fm_upuserfile", String.class));
        String url = this.jdbc.queryForObject("SELECT upuserfile_url FROM fm_upuserfile", String.class);
        // The stored URL is relative to bff.file-root, and the file must hold the single uploaded
        // byte.
        assertEquals(1, Files.size(Path.of("target/test-files", url)));
    }

    @Test
    void recordsOnOffShelfList() throws Exception {
        upload("upFileAydByExcel.json", "{\"upuserfileListNo\":\"6901\",\"upuserfileListNo2\":\"1\"},"
                + "{\"upuserfileListNo\":\"6902\",\"upuserfileListNo2\":\"0\",\"channelCode\":\"2\"}")
                .andExpect(jsonPath("$.errorCode").value("success"));
        // Status "1" is expected as rs_up and "0" as rs_down; LISTAGG sorts them, giving
        // rs_down,rs_up.
        assertEquals("rs_down,rs_up", this.jdbc.queryForObject("SELECT LISTAGG(upuserfile_list_no2, ',') WITHIN GROUP "
                + "(ORDER BY upuserfile_list_no2) FROM fm_upuserfile_list", String.class));
    }

    @Test
    void namesUnknownBarcodeAndEmptyState() throws Exception {
        // Rows are numbered from 1: rows 2 and 3 (no status, and status "x") are named by row
        // first, then row 1 (unknown barcode 6999) and row 4 (channel 9) by barcode; row 5 gives
        // no message.
        upload("upFileAydByExcel.json", "{\"upuserfileListNo\":\"6999\",\"upuserfileListNo2\":\"1\"},"
                + "{\"upuserfileListNo\":\"6902\"},{\"upuserfileListNo\":\"6902\",\"upuserfileListNo2\":\"x\"},"
                + "{\"upuserfileListNo\":\"6901\",\"upuserfileListNo2\":\"1\",\"channelCode\":\"9\"},"
                + "{\"upuserfileListNo\":\"6901\",\"upuserfileListNo2\":\"1\"}")
                .andExpect(jsonPath("$.msg").value("2行状态为空;3行状态为空;条码[6999],渠道[B2Bchannel]为空;条码[6901],渠道[]为空;"));
    }

    @Test
    void recordsGoodsList() throws Exception {
        // The LIKE pattern checks that the stored row JSON carries pntreeCode P1 and then
        // brandCode B1, looked up from Food/Snacks and Acme.
        upload("upFileGoodsByExcel.json", goods("NO-9", "Snacks", "Acme"))
                .andExpect(jsonPath("$.errorCode").value("success"));
        assertEquals(1, this.jdbc.queryForObject("SELECT COUNT(*) FROM fm_upuserfile_list WHERE "
                + "upuserfile_list_json LIKE '%pntreeCode%P1%brandCode%B1%'", Integer.class));
    }

    @Test
    void answersGoodsRowsThatFail() throws Exception {
        // Expected per row: 1 passes, 2 repeats NO-9 from row 1, 3 hits the existing NO-1, 4 names
        // missing category Food/Nope, 5 names missing brand Nope, and 6 adds no message.
        upload("upFileGoodsByExcel.json", String.join(",", goods("NO-9", "Snacks", "Acme"),
                goods("NO-9", "Snacks", "Acme"), goods("NO-1", "Snacks", "Acme"), goods("NO-8", "Nope", "Acme"),
                goods("NO-7", "Snacks", "Nope"), goods("NO", "Snacks", "Acme"))).andExpect(jsonPath("$.msg").value("2行数据NO-9货号重复；"
                + "3行数据NO-1货号已存在；4行数据Food/Nope分类不存在;5行数据Nope品牌不存在;"));
    }
}
