/*
 * Serves JSON endpoints for upload template records and for user upload files built from them.
 * Template create, read, update, delete, paging and state changes go straight to FmUpFileService.
 * A raw upload is stored through FileService in uploadFilesMain, and upFileByExcel then records
 * its code, URL, owner and cached channel. The two row-based uploads parse a JSON string, stamp
 * tenant and session member, and take the first template that matches sort, type and tenant. They
 * then call makeList or makeGoodsList, which replace the row list and return a collected error
 * message; a non-blank message stops the save.
 */
package cn.com.qj.bff.controller.file;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.fm.FmUpFileDomain;
import cn.com.qj.bff.domain.fm.FmUpFileReDomain;
import cn.com.qj.bff.domain.fm.FmUpUserFileDomain;
import cn.com.qj.bff.domain.fm.FmUpUserFileListDomain;
import cn.com.qj.bff.domain.fm.FmUpUserFileReDomain;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.rs.RsSpecValueDomain;
import cn.com.qj.bff.service.fm.FileService;
import cn.com.qj.bff.service.fm.FmUpFileService;
import cn.com.qj.bff.service.fm.FmUpUserFileService;
import cn.com.qj.bff.service.rs.RsBrandService;
import cn.com.qj.bff.service.rs.RsClasstreeService;
import cn.com.qj.bff.service.rs.RsPntreeService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping(value = "/web/fm/upFile", name = "上传文件模板设置")
public class UpFileCon extends SpringmvcController {
    /**
     * Log key prefix; each log call appends the method name and the step that failed.
     */
    private static String CODE = "UpFile.upFile.con";

    @Override
    protected String getContext() {
        return "upFile";
    }

    /**
     * Template records come from FmUpFileService and user upload files are saved through
     * FmUpUserFileService. The rs services look up SKUs, categories, pntrees and brands while rows
     * are checked.
     */
    @Autowired
    private FmUpFileService fmUpFileService;
    @Autowired
    private FmUpUserFileService fmUpUserFileService;
    @Autowired
    protected FileService fileService;
    @Autowired
    private RsSkuService rsSkuService;
    @Autowired
    protected RsClasstreeService rsClasstreeService;
    @Autowired
    protected RsPntreeService rsPntreeService;
    @Autowired
    protected RsBrandService rsBrandService;

    /**
     * Rejects a null domain, then overwrites the tenant code with the one taken from the request,
     * so the stored record always carries the caller's tenant whatever the form sent.
     */
    @RequestMapping(value = "saveUpFile.json", name = "增加产品价格增删")
    @ResponseBody
    public HtmlJsonReBean saveUpFile(HttpServletRequest request, FmUpFileDomain fmUpFileDomain) {
        if (null == fmUpFileDomain) {
            this.logger.error(CODE + ".saveUpFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        fmUpFileDomain.setTenantCode(getTenantCode(request));
        return this.fmUpFileService.saveFmUpFile(fmUpFileDomain);
    }

    /**
     * Unlike the write endpoints, a missing id returns a null body rather than an error bean.
     */
    @RequestMapping(value = "getUpFile.json", name = "获取产品价格增删信息")
    @ResponseBody
    public FmUpFileReDomain getUpFile(Integer upFileId) {
        if (StringUtils.isBlank(upFileId)) {
            this.logger.error(CODE + ".getUpFile", "param is null");
            return null;
        }
        return this.fmUpFileService.getFmUpFile(upFileId);
    }

    /**
     * Same rules as saveUpFile: a null domain is rejected and the tenant code is replaced from the
     * request before delegating.
     */
    @RequestMapping(value = "updateUpFile.json", name = "更新产品价格增删")
    @ResponseBody
    public HtmlJsonReBean updateUpFile(HttpServletRequest request, FmUpFileDomain fmUpFileDomain) {
        if (null == fmUpFileDomain) {
            this.logger.error(CODE + ".updateUpFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        fmUpFileDomain.setTenantCode(getTenantCode(request));
        return this.fmUpFileService.updateFmUpFile(fmUpFileDomain);
    }

    /**
     * A blank id gives an error bean; otherwise the service result is passed through as is.
     */
    @RequestMapping(value = "deleteUpFile.json", name = "删除产品价格增删")
    @ResponseBody
    public HtmlJsonReBean deleteUpFile(Integer upFileId) {
        if (StringUtils.isBlank(upFileId)) {
            this.logger.error(CODE + ".deleteUpFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.fmUpFileService.deleteFmUpFile(upFileId);
    }

    /**
     * assemMapParam turns request parameters into the query map. The order and fuzzy flags are
     * added only when that map exists; a null map is handed to the service unchanged.
     */
    @RequestMapping(value = "queryUpFilePage.json", name = "查询产品价格增删分页列表")
    @ResponseBody
    public SupQueryResult<FmUpFileReDomain> queryUpFilePage(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        if (null != paramMap) {
            paramMap.put("order", true);
            paramMap.put("fuzzy", true);
        }
        return this.fmUpFileService.queryFmUpFilePage(paramMap);
    }

    /**
     * The id arrives as text and is parsed with Integer.valueOf, so a non-blank, non-numeric id
     * throws NumberFormatException instead of returning an error bean. The service's fourth
     * argument is always null here.
     */
    @RequestMapping(value = "updateUpFileState.json", name = "更新产品价格增删状态")
    @ResponseBody
    public HtmlJsonReBean updateUpFileState(String upFileId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(upFileId)) {
            this.logger.error(CODE + ".updateUpFileState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.fmUpFileService.updateFmUpFileState(Integer.valueOf(upFileId), dataState,
                oldDataState, null);
    }

    /**
     * Stores the uploaded file first; a null result, including a missing file part, becomes an
     * upload-failed error and nothing is saved.
     */
    @RequestMapping(value = "upFileByExcel.json", name = "上传文件信息")
    @ResponseBody
    public HtmlJsonReBean upFileByExcel(HttpServletRequest request, MultipartFile file) {
        FmFileReDomainBean fmFileReDomainBean = uploadFilesMain(request, file);
        if (null == fmFileReDomainBean) {
            this.logger.error(CODE + ".upFileByExcel.fmFileReDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "上传文件失败");
        }
        FmUpUserFileReDomain fmUpUserFileReDomain = new FmUpUserFileReDomain();
        fmUpUserFileReDomain.setUpuserfileCode(fmFileReDomainBean.getFileCode());
        fmUpUserFileReDomain.setUpuserfileUrl(fmFileReDomainBean.getFileUrl());
        fmUpUserFileReDomain.setUpuserfileName(fmFileReDomainBean.getFileName());
        // Sort is fixed to "rs". Type is 1 only when the stored file type equals "zip" exactly
        // (case-sensitive), so "xlsx" or "ZIP" both give 0.
        fmUpUserFileReDomain.setUpfileSort("rs");
        fmUpUserFileReDomain.setUpfileType(fmFileReDomainBean.getFileCtype().equals("zip") ? 1 : 0);
        fmUpUserFileReDomain.setUpfilePath(fmFileReDomainBean.getRootPath());
        fmUpUserFileReDomain.setUpfileQtype(1);
        fmUpUserFileReDomain.setMemberCode(fmFileReDomainBean.getFileOwner());
        String tenantCode = getTenantCode(request);
        fmUpUserFileReDomain.setTenantCode(tenantCode);

        // Looks up the owner's channel in the SupDisUtil cache, first under owner-"0"-tenant, then
        // under owner-"2"-tenant. For owner M1 and tenant T the keys are "M1-0-T" and then
        // "M1-2-T"; if both miss, channelCode stays unset.
        DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode",
                fmFileReDomainBean.getFileOwner() + "-" + "0" + "-" + tenantCode, DisChannel.class);
        if (null == disChannel) {
            disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode",
                    fmFileReDomainBean.getFileOwner() + "-" + "2" + "-" + tenantCode, DisChannel.class);
        }
        if (null != disChannel) {
            fmUpUserFileReDomain.setChannelCode(disChannel.getChannelCode());
        }
        // The creation time is set here, and the full record is logged as JSON before it is saved.
        fmUpUserFileReDomain.setGmtCreate(new Date());
        this.logger.error(CODE + ".upFileByExcel.userFileReDomain", JsonUtil.buildNormalBinder().toJson(fmUpUserFileReDomain));
        return this.fmUpUserFileService.saveFmUpUserFile(fmUpUserFileReDomain);

    }

    /**
     * Steps in order: reject blank JSON, require a session, parse, require rows and a sort, stamp
     * tenant and member, find the template, rebuild rows with makeList, then save. Each failure
     * returns its own error message.
     */
    @RequestMapping(value = "upFileAydByExcel.json", name = "上传上下架文件信息")
    @ResponseBody
    public HtmlJsonReBean upFileAydByExcel(HttpServletRequest request, String parmStr) {
        if (StringUtils.isBlank(parmStr)) {
            this.logger.error(CODE + ".upFileAydByExcel.parmStr");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".upFileAydByExcel.userSession");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录异常");
        }
        // The non-null binder returns null when the text cannot be mapped; that case is reported
        // as a conversion error.
        FmUpUserFileDomain fmUpUserFileReDomain =
                JsonUtil.buildNonNullBinder().getJsonToObject(parmStr, FmUpUserFileDomain.class);
        if (null == fmUpUserFileReDomain) {
            this.logger.error(CODE + ".upFileAydByExcel.fmUpUserFileReDomain");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据转换异常");
        }
        if (ListUtil.isEmpty(fmUpUserFileReDomain.getFmUpUserFileListDomainList())) {
            this.logger.error(CODE + ".upFileAydByExcel.fmUpUserFileListDomainList");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据流水为空");
        }
        if (StringUtils.isBlank(fmUpUserFileReDomain.getUpfileSort())) {
            this.logger.error(CODE + ".upFileAydByExcel.UpfileSort");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据类型不对");
        }
        fmUpUserFileReDomain.setTenantCode(getTenantCode(request));
        // A blank upload type defaults to 0 before the template lookup, so the lookup always has a
        // type to match.
        if (StringUtils.isBlank(fmUpUserFileReDomain.getUpfileType())) {
            fmUpUserFileReDomain.setUpfileType(0);
        }
        // Member fields come from the session, not from the posted JSON, so any values the client
        // sent are replaced.
        fmUpUserFileReDomain.setMemberMcode(userSession.getUserPcode());
        fmUpUserFileReDomain.setMemberMname(userSession.getMerberCompname());
        fmUpUserFileReDomain.setMemberCode(userSession.getUserCode());
        fmUpUserFileReDomain.setMemberName(userSession.getUserName());
        // Only sort, type and tenant filter the template query, and the first hit is used. Its
        // sort and code are written back onto the record, so the saved sort is the template's own.
        Map<String, Object> fmUpFileMap = new HashMap<>();
        fmUpFileMap.put("upfileSort", fmUpUserFileReDomain.getUpfileSort());
        fmUpFileMap.put("upfileType", fmUpUserFileReDomain.getUpfileType());
        fmUpFileMap.put("tenantCode", fmUpUserFileReDomain.getTenantCode());
        SupQueryResult<FmUpFileReDomain> fmUpFileReDomainSupQueryResult =
                this.fmUpFileService.queryFmUpFilePage(fmUpFileMap);
        if (ListUtil.isEmpty(fmUpFileReDomainSupQueryResult.getList())) {
            this.logger.error(CODE + ".upFileAydByExcel.fmUpFileReDomainSupQueryResult", fmUpFileMap.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据模板为空");
        }
        FmUpFileReDomain fmUpFileReDomain = fmUpFileReDomainSupQueryResult.getList().get(0);
        fmUpUserFileReDomain.setUpfileSort(fmUpFileReDomain.getUpfileSort());
        fmUpUserFileReDomain.setUpfileCode(fmUpFileReDomain.getUpfileCode());
        // The header channel is taken from the request; each rebuilt row keeps the channel of its
        // matched SKU.
        fmUpUserFileReDomain.setChannelCode(getNowChannel(request));
        // makeList replaces the row list. Any message, even one about a single row, rejects the
        // whole upload, so rows are never saved in part.
        String msg = makeList(fmUpUserFileReDomain);
        if (StringUtils.isNotBlank(msg)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, msg);
        }
        // Checks the rebuilt list, which can differ from the posted one, before it is handed to
        // the save.
        if (ListUtil.isEmpty(fmUpUserFileReDomain.getFmUpUserFileListDomainList())) {
            this.logger.error(CODE + ".upFileAydByExcel.makeList");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据流水为空");
        }
        return this.fmUpUserFileService.saveFmUpUserFile(fmUpUserFileReDomain);
    }

    /**
     * Each row holds a barcode (ListNo), a numeric state (ListNo2) and a short channel code. Rows
     * are turned into barcode-channel keys, SKUs are queried in batches, and each matched SKU
     * becomes a new row. Bad rows and keys left unmatched are collected into the returned message;
     * an empty message means success.
     */
    private String makeList(FmUpUserFileDomain fmUpUserFileReDomain) {
        if (null == fmUpUserFileReDomain) {
            this.logger.error(CODE + ".makeList.fmUpUserFileReDomain");
            return "参数为空";
        }
        if (ListUtil.isEmpty(fmUpUserFileReDomain.getFmUpUserFileListDomainList())) {
            this.logger.error(CODE + ".makeList.fmUpUserFileListDomainList");
            return "参数为空";
        }
        // This map is reused for every batch; only tenantCode stays fixed, and barcodes, channels
        // and paging are rewritten before each query.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("channelCode", "");
        paramMap.put("skuBarcode", "");
        paramMap.put("tenantCode", fmUpUserFileReDomain.getTenantCode());

        Integer dataState = null;
        String channelCodeStr = "";
        List<FmUpUserFileListDomain> fmUpUserFileListDomainList = new ArrayList<>();
        // i counts rows since the last batch query, and row is the 1-based row number used in
        // messages.
        int i = 0;
        int row = 0;

        String skuBarcodeStr = "";
        Map<String, Object> dataMap = new HashMap<>();
        String msg = "";
        for (FmUpUserFileListDomain fmUpUserFileListDomain : fmUpUserFileReDomain.getFmUpUserFileListDomainList()) {
            i++;
            row++;
            String skuBarcode = fmUpUserFileListDomain.getUpuserfileListNo();
            // A blank barcode skips the row, and the message gains text such as "3行条码为空;" for row
            // 3.
            if (StringUtils.isBlank(skuBarcode)) {
                this.logger.error(CODE + ".makeList.skuRlist", row + "行条码为空");
                msg = msg + row + "行条码为空;";
                continue;
            }   if (StringUtils.isNotBlank(skuBarcodeStr)) {
                skuBarcodeStr = skuBarcodeStr + ",";
            }
            // The barcode joins the comma list before its state is checked. A row with a bad state
            // is still queried, but because it has no dataMap entry its SKU is dropped with a log.
            skuBarcodeStr = skuBarcodeStr + skuBarcode;
            // Integer.valueOf throws NumberFormatException for both null and non-numeric text, so
            // both cases end as a null state and a rejected row.
            try {
                dataState = Integer.valueOf(fmUpUserFileListDomain.getUpuserfileListNo2());
            } catch (NumberFormatException e) {
                dataState = null;
            }
            if (null == dataState) {
                this.logger.error(CODE + ".makeList.dataState", row + "行状态为空");
                msg = msg + row + "行状态为空;";
                continue;
            }
            // A blank channel maps to "B2Bchannel" and "2", "3" and "4" map to fixed codes. Any
            // other value, including "1", becomes an empty string, which still takes part in the
            // key.
            String channelCode = fmUpUserFileListDomain.getChannelCode();
            if (StringUtils.isBlank(channelCode)) {
                channelCode = "B2Bchannel";
            } else if (channelCode.equals("2")) {
                channelCode = "545560569113288729";
            } else if (channelCode.equals("3")) {
                channelCode = "545560569113288740";
            } else if (channelCode.equals("4")) {
                channelCode = "545560569113288711";
            } else {
                channelCode = "";
            }
            // States 0, 1 and 2 map to rs_down, rs_up and rs_all. Any other number leaves the
            // value empty, so its key is later removed as blank and yields neither a row nor a
            // message.
            String upfileSort = "";
            if (0 == dataState) {
                upfileSort = "rs_down";
            } else if (1 == dataState) {
                upfileSort = "rs_up";
            } else if (2 == dataState) {
                upfileSort = "rs_all";
            }
            // The key joins barcode and mapped channel, for example "6901234-B2Bchannel" mapped to
            // "rs_up". A repeated pair overwrites the earlier row's state.
            dataMap.put(skuBarcode + "-" + channelCode, upfileSort);
            // Channel codes are comma-joined in step with the barcodes. Empty codes still add a
            // slot, giving text such as "B2Bchannel,,".
            if (StringUtils.isNotBlank(channelCodeStr)) {
                channelCodeStr = channelCodeStr + ",";
            }
            channelCodeStr = channelCodeStr + channelCode;
            // query the SKUs in batches, and once more after the last row
            if (i > 100 || row >= fmUpUserFileReDomain.getFmUpUserFileListDomainList().size()) {
                // A batch is queried once i passes 100, that is after 101 rows, or on the last
                // row. Neither comma list is cleared, so each later batch queries every barcode
                // seen so far. SKUs already matched find no dataMap entry and are skipped with a
                // log. A last row that hits continue never reaches this check, but its own message
                // already fails the call.
                i = 0;
                paramMap.put("skuBarcode", skuBarcodeStr);
                paramMap.put("channelCode", channelCodeStr);
                boolean flag = true;
                int page = 1;
                int rows = 100;
                // Pages through the batch 100 SKUs at a time. Page 2, for example, sends startRow
                // 100 and endRow 200.
                do {
                    paramMap.put("page", page);
                    paramMap.put("rows", rows);
                    paramMap.put("startRow", rows * (page - 1));
                    paramMap.put("endRow", rows * page);
                    SupQueryResult<RsSkuReDomain> skuRlist = this.rsSkuService.querySkuOnePage(paramMap);
                    // An empty or missing page ends the paging loop without adding rows.
                    if (null == skuRlist || ListUtil.isEmpty(skuRlist.getList())) {
                        this.logger.error(CODE + ".makeList.skuRlist", paramMap.toString());
                        flag = false;
                    } else {
                        for (RsSkuReDomain rsSkuDomain : skuRlist.getList()) {
                            // The key is removed on its first match, so each barcode-channel pair
                            // yields at most one row. Keys still present after all batches are
                            // what the final loop reports.
                            String dataFlag = (String) dataMap.remove(rsSkuDomain.getSkuBarcode() + "-" + rsSkuDomain.getChannelCode());
                            if (StringUtils.isBlank(dataFlag)) {
                                this.logger.error(CODE + ".makeList.skuRlist", paramMap.toString());
                                this.logger.error(CODE + ".makeList.dataFlag", dataMap.toString() + "-" + rsSkuDomain.getSkuBarcode() + "-" + rsSkuDomain.getChannelCode());
                                continue;
                            }

                            // The new row takes channel, member and tenant from the SKU, stores
                            // the barcode, a fixed "0" and the rs_up, rs_down or rs_all value. Its
                            // JSON carries skuId, skuCode, tenantCode and goodsCode.
                            FmUpUserFileListDomain newDmUpUserFileListDomain = new FmUpUserFileListDomain();
                            newDmUpUserFileListDomain.setChannelCode(rsSkuDomain.getChannelCode());
                            newDmUpUserFileListDomain.setChannelName(rsSkuDomain.getChannelName());
                            newDmUpUserFileListDomain.setMemberCode(rsSkuDomain.getMemberCode());
                            newDmUpUserFileListDomain.setMemberName(rsSkuDomain.getMemberName());
                            newDmUpUserFileListDomain.setMemberMcode(rsSkuDomain.getMemberMcode());
                            newDmUpUserFileListDomain.setMemberMname(rsSkuDomain.getMemberMname());
                            newDmUpUserFileListDomain.setTenantCode(rsSkuDomain.getTenantCode());
                            newDmUpUserFileListDomain.setUpuserfileListNo(rsSkuDomain.getSkuBarcode());
                            newDmUpUserFileListDomain.setUpuserfileListNo1("0");
                            newDmUpUserFileListDomain.setUpuserfileListNo2(dataFlag);
                            Map<String, Object> jsonMap = new HashMap<>();
                            jsonMap.put("skuId", rsSkuDomain.getSkuId());
                            jsonMap.put("skuCode", rsSkuDomain.getSkuCode());
                            jsonMap.put("tenantCode", rsSkuDomain.getTenantCode());
                            jsonMap.put("goodsCode", rsSkuDomain.getGoodsCode());
                            newDmUpUserFileListDomain.setUpuserfileListJson(JsonUtil.buildNormalBinder().toJson(jsonMap));
                            fmUpUserFileListDomainList.add(newDmUpUserFileListDomain);
                        }
                    }
                    // Stops once the current page reaches the reported page count; with 3 pages
                    // the loop runs for pages 1, 2 and 3.
                    if (null == skuRlist || page >= skuRlist.getPageTools().getPageCount()) {
                        flag = false;
                    }
                    page++;
                } while (flag);
            }
        }
        // Each unmatched key is reported by barcode and channel. The -1 limit keeps a trailing
        // empty channel: "123-".split("-") gives only ["123"], while split("-", -1) gives ["123",
        // ""].
        if (MapUtil.isNotEmpty(dataMap)) {
            for (String key : dataMap.keySet()) {
                msg = msg + "条码[" + key.split("-")[0] + "],渠道[" + key.split("-", -1)[1] + "]为空;" ;
            }
        }
        // The list is replaced even when msg is non-empty; callers check msg first and discard the
        // list in that case.
        fmUpUserFileReDomain.setFmUpUserFileListDomainList(fmUpUserFileListDomainList);
        return msg;
    }

    /**
     * Stores the multipart file and returns its metadata, or null when no file was sent. filePcode
     * and fileSort are read from request parameters only when the parameter map is non-empty. In
     * that case a missing fileSort defaults to "FILE_GD"; otherwise both stay null.
     */
    protected FmFileReDomainBean uploadFilesMain(HttpServletRequest request, MultipartFile file) {
        if (null == file) {
            this.logger.debug(CODE + ".uploadGoodsFiles", "param is null");
            return null;
        }
        Map<String, Object> map = assemMapParam(request);
        String filePcode = null;
        String fileSort = null;
        String tenantCode = getTenantCode(request);
        if (MapUtil.isNotEmpty(map)) {
            filePcode = null == map.get("filePcode") ? null : (String) map.get("filePcode");
            fileSort = null == map.get("fileSort") ? "FILE_GD" : (String) map.get("fileSort");
        }
        String fileOwner = null;
        UserSession userSession = getUserSession(request);
        // For a session whose quality is "plat", the owner is the tenant member code from the
        // request; for any other session it is the user's parent code.
        if ("plat".equals(userSession.getUserinfoQuality())) {
            fileOwner = getTeananMemberCode(request);
        } else {
            fileOwner = userSession.getUserPcode();
        }
        return this.fileService.saveFileConPcode(file, tenantCode, fileSort, filePcode, fileOwner);
    }


    /**
     * Follows the same validation, stamping and template lookup as upFileAydByExcel; only the row
     * builder differs.
     */
    @RequestMapping(value = "upFileGoodsByExcel.json", name = "上传商品文件信息")
    @ResponseBody
    public HtmlJsonReBean upFileGoodsByExcel(HttpServletRequest request, String parmStr) {

        if (StringUtils.isBlank(parmStr)) {
            this.logger.error(CODE + ".upFileGoodsByExcel.parmStr");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".upFileGoodsByExcel.userSession");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录异常");
        }
        FmUpUserFileDomain fmUpUserFileReDomain = JsonUtil.buildNonNullBinder().getJsonToObject(parmStr, FmUpUserFileDomain.class);
        if (null == fmUpUserFileReDomain) {
            this.logger.error(CODE + ".upFileGoodsByExcel.fmUpUserFileReDomain");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据转换异常");
        }
        if (ListUtil.isEmpty(fmUpUserFileReDomain.getFmUpUserFileListDomainList())) {
            this.logger.error(CODE + ".upFileGoodsByExcel.fmUpUserFileListDomainList");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据流水为空");
        }
        if (StringUtils.isBlank(fmUpUserFileReDomain.getUpfileSort())) {
            this.logger.error(CODE + ".upFileGoodsByExcel.UpfileSort");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据类型不对");
        }
        fmUpUserFileReDomain.setTenantCode(getTenantCode(request));
        if (StringUtils.isBlank(fmUpUserFileReDomain.getUpfileType())) {
            fmUpUserFileReDomain.setUpfileType(0);
        }
        fmUpUserFileReDomain.setMemberMcode(userSession.getUserPcode());
        fmUpUserFileReDomain.setMemberMname(userSession.getMerberCompname());
        fmUpUserFileReDomain.setMemberCode(userSession.getUserCode());
        fmUpUserFileReDomain.setMemberName(userSession.getUserName());
        Map<String, Object> fmUpFileMap = new HashMap<>();
        fmUpFileMap.put("upfileSort", fmUpUserFileReDomain.getUpfileSort());
        fmUpFileMap.put("upfileType", fmUpUserFileReDomain.getUpfileType());
        fmUpFileMap.put("tenantCode", fmUpUserFileReDomain.getTenantCode());
        SupQueryResult<FmUpFileReDomain> fmUpFileReDomainSupQueryResult = this.fmUpFileService.queryFmUpFilePage(fmUpFileMap);
        if (ListUtil.isEmpty(fmUpFileReDomainSupQueryResult.getList())) {
            this.logger.error(CODE + ".upFileGoodsByExcel.fmUpFileReDomainSupQueryResult", fmUpFileMap.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据模板为空");
        }
        FmUpFileReDomain fmUpFileReDomain = fmUpFileReDomainSupQueryResult.getList().get(0);
        fmUpUserFileReDomain.setUpfileSort(fmUpFileReDomain.getUpfileSort());
        fmUpUserFileReDomain.setUpfileCode(fmUpFileReDomain.getUpfileCode());
        fmUpUserFileReDomain.setChannelCode(getNowChannel(request));
        // makeGoodsList turns each row's JSON goods record into a single-SKU goods payload. Any
        // row error rejects the whole upload.
        String msg = makeGoodsList(fmUpUserFileReDomain);
        if (StringUtils.isNotBlank(msg)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, msg);
        }
        if (ListUtil.isEmpty(fmUpUserFileReDomain.getFmUpUserFileListDomainList())) {
            this.logger.error(CODE + ".upFileGoodsByExcel.makeList");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据流水为空");
        }
        return this.fmUpUserFileService.saveFmUpUserFile(fmUpUserFileReDomain);
    }

    /**
     * Each row's ListNo holds one goods record as JSON. Every row is parsed, given defaults and
     * stamped, then its category and brand are resolved and its SKU number is checked for
     * duplicates and existing records. Rows that pass are rebuilt with the goods JSON nested
     * inside; each failed check appends a row-numbered message and skips the row.
     */
    private String makeGoodsList(FmUpUserFileDomain fmUpUserFileReDomain) {
        if (null == fmUpUserFileReDomain) {
            this.logger.error(CODE + ".makeGoodsList.fmUpUserFileReDomain");
            return "参数为空";
        }
        if (ListUtil.isEmpty(fmUpUserFileReDomain.getFmUpUserFileListDomainList())) {
            this.logger.error(CODE + ".makeGoodsList.fmUpUserFileListDomainList");
            return "参数为空";
        }
        List<FmUpUserFileListDomain> fmUpUserFileListDomainList = new ArrayList<>();
        int i = 0;
        int row = 0;
        Map<String, Object> dataMap = new HashMap<>();
        String msg = "";

        // Maps each goods number to the comma-joined SKU numbers already accepted under it in this
        // upload.
        Map<String, String> goodsAndSkuNo = new HashMap<>();//商品中相同skuNo验证
        for (FmUpUserFileListDomain fmUpUserFileListDomain : fmUpUserFileReDomain.getFmUpUserFileListDomainList()) {
            i++;
            row++;
            String upuserfileListNo = fmUpUserFileListDomain.getUpuserfileListNo();
            if (StringUtils.isBlank(upuserfileListNo)) {
                this.logger.error(CODE + ".makeList.skuRlist", row + "行数据为空");
                msg = msg + row + "行数据为空;";
                continue;
            }
            // The non-default binder returns null on unparseable text, which is reported as a data
            // error for that row.
            RsResourceGoodsDomain rsResourceGoodsDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(upuserfileListNo,RsResourceGoodsDomain.class);
            if(null==rsResourceGoodsDomain){
                this.logger.error(CODE + ".makeList.skuRlist.1", row + "行数据异常");
                msg = msg + row + "行数据异常;";
                continue;
            }
            String goodsNo =rsResourceGoodsDomain.getGoodsNo();

            String classtreeName = rsResourceGoodsDomain.getClasstreeName();
            String brandName = rsResourceGoodsDomain.getBrandName();
            String freightTemName = rsResourceGoodsDomain.getFreightTemName();
            String spec =rsResourceGoodsDomain.getGoodsSpec();

            // Null prices are replaced with zero and written back, so the stored goods never
            // carries a null price.
            BigDecimal nPrice =rsResourceGoodsDomain.getPricesetNprice()==null ? BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetNprice();
            BigDecimal basePrice =rsResourceGoodsDomain.getPricesetBaseprice()==null ? BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetBaseprice();
            BigDecimal makePrice =rsResourceGoodsDomain.getPricesetMakeprice()==null ? BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetMakeprice();
            String skuNo =rsResourceGoodsDomain.getSkuNo();
            String memberCname =rsResourceGoodsDomain.getMemberCname();
            rsResourceGoodsDomain.setPricesetNprice(nPrice);
            rsResourceGoodsDomain.setPricesetBaseprice(basePrice);
            rsResourceGoodsDomain.setPricesetMakeprice(makePrice);
            if(!StringUtils.isBlank(goodsNo)&&!StringUtils.isBlank(classtreeName)&&!StringUtils.isBlank(skuNo)
                    &&!StringUtils.isBlank(brandName)&&!StringUtils.isBlank( freightTemName)
                    && !StringUtils.isBlank(memberCname)&&!StringUtils.isBlank( spec)
                    && null!=rsResourceGoodsDomain.getPricesetNprice()
                    && null!=rsResourceGoodsDomain.getPricesetBaseprice()
                    && null==rsResourceGoodsDomain.getPricesetMakeprice()
            ){
            }
            // Tenant and member come from the upload header rather than the row, and bill state,
            // origin and goods type get fixed values.
            rsResourceGoodsDomain.setTenantCode(fmUpUserFileReDomain.getTenantCode());
            rsResourceGoodsDomain.setDataOpbillstate(0);
            rsResourceGoodsDomain.setMemberCode(fmUpUserFileReDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberName(fmUpUserFileReDomain.getMemberName());
            rsResourceGoodsDomain.setGoodsOrigin("0");
            rsResourceGoodsDomain.setGoodsType("00");
            String pntreeCode = null;
            // Only the last path segment names the category: "Food/Drinks/Tea" looks up "Tea", and
            // a name without "/" is used whole because lastIndexOf returns -1. The pntree and
            // category code are set only when the category has a pntree code and that pntree is
            // found.
            if (StringUtils.isNotBlank(classtreeName)) {
                String lastName = classtreeName.substring(classtreeName.lastIndexOf("/") + 1);
                RsClasstreeReDomain rsClasstreeReDomain = this.rsClasstreeService.checkClasstreeName(lastName, fmUpUserFileReDomain.getTenantCode());
                if(null==rsClasstreeReDomain){
                    this.logger.error(CODE + ".makeList.skuRlist.2", row + "行数据"+classtreeName+"分类不存在");
                    msg = msg + row + "行数据"+classtreeName+"分类不存在;";
                    continue;
                }
                rsResourceGoodsDomain.setClasstreeName(lastName);
                if (StringUtils.isNotBlank(rsClasstreeReDomain.getPntreeCode())) {
                    RsPntreeReDomain rsPntreeReDomain =this.rsPntreeService.getPntreeByCode(getQueryMapParam("pntreeCode,tenantCode", rsClasstreeReDomain.getPntreeCode(), fmUpUserFileReDomain.getTenantCode()));
                    if (null != rsPntreeReDomain) {
                        pntreeCode = rsPntreeReDomain.getPntreeCode();
                        rsResourceGoodsDomain.setPntreeCode(rsPntreeReDomain.getPntreeCode());
                        rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
                        rsResourceGoodsDomain.setClasstreeCode(rsClasstreeReDomain.getClasstreeCode());
                    }
                }
            }
            // A brand name that does not resolve for the tenant rejects the row; a blank brand is
            // allowed and leaves brandCode unset.
            if (StringUtils.isNotBlank(brandName)) {
                RsBrandReDomain rsBrandReDomain = this.rsBrandService.getBrandByName(brandName, fmUpUserFileReDomain.getTenantCode());
                if(null==rsBrandReDomain){
                    this.logger.error(CODE + ".makeList.skuRlist.3", row + "行数据"+brandName+"品牌不存在");
                    msg = msg + row + "行数据"+brandName+"品牌不存在;";
                    continue;
                }
                rsResourceGoodsDomain.setBrandCode(rsBrandReDomain.getBrandCode());
            }

            // Wrapping both sides in commas matches whole SKU numbers only. With "S1,S12" stored,
            // ",S1,S12," contains ",S1," so S1 is a duplicate, while S2 is appended. A blank goods
            // number skips this check.
            if(StringUtils.isNotBlank(goodsNo)){
                if(goodsAndSkuNo.containsKey(goodsNo)){
                    String value =goodsAndSkuNo.get(goodsNo);
                    if(("," + value + ",").contains("," + skuNo + ",")){
                        this.logger.error(CODE + ".makeList.skuRlist.4", row + "行数据"+skuNo+"货号重复");
                        msg = msg + row + "行数据"+skuNo+"货号重复；";
                        continue;
                    }else{
                        goodsAndSkuNo.put(goodsNo,value+","+skuNo);
                    }
                }else{
                    goodsAndSkuNo.put(goodsNo,skuNo);
                }
            }

            // A SKU number already present for the tenant rejects the row. This runs after the
            // in-file duplicate check has recorded it.
            if(StringUtils.isNotBlank(skuNo)){
                SupQueryResult<RsSkuReDomain> rsSkuList =this.rsSkuService.querySkuPage(getQueryMapParam("skuNo,tenantCode", skuNo, fmUpUserFileReDomain.getTenantCode()));
                if(null!=rsSkuList&&ListUtil.isNotEmpty(rsSkuList.getList())){
                    this.logger.error(CODE + ".makeList.skuRlist.4", row + "行数据"+skuNo+"货号已存在");
                    msg = msg + row + "行数据"+skuNo+"货号已存在；";
                    continue;
                }
            }

            // The goods gets an empty spec-value list and a one-element SKU list whose SKU is
            // filled by copyAllPropertys from the goods domain.
            List<RsSpecValueDomain> rsSpecValueDomainList = new ArrayList<RsSpecValueDomain>();
            RsSkuDomain rsSkuDomain = new RsSkuDomain();

            try {
                BeanUtils.copyAllPropertys(rsSkuDomain, rsResourceGoodsDomain);
            } catch (Exception exception) {
            }
            rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);
            List<RsSkuDomain> rsSkuDomainList = new ArrayList<RsSkuDomain>();
            rsSkuDomainList.add(rsSkuDomain);
            rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);

            // The goods is serialised to a JSON string and then wrapped in a map under
            // "rsResourceGoodsDomain". The row JSON therefore holds that goods JSON as a nested
            // string value.
            FmUpUserFileListDomain newDmUpUserFileListDomain = new FmUpUserFileListDomain();
            try {
                BeanUtils.copyAllPropertys(newDmUpUserFileListDomain, fmUpUserFileListDomain);
            } catch (Exception exception) {
            }
            Map<String,Object> odatamap=new HashMap<>();
            odatamap.put("rsResourceGoodsDomain",JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
            newDmUpUserFileListDomain.setUpuserfileListJson(JsonUtil.buildNormalBinder().toJson(odatamap));
            fmUpUserFileListDomainList.add(newDmUpUserFileListDomain);
        }
        // As in makeList, the rebuilt list replaces the posted one and the caller decides from msg
        // whether it is used.
        fmUpUserFileReDomain.setFmUpUserFileListDomainList(fmUpUserFileListDomainList);
        return msg;
    }

    public static void main(String[] args) {


    }
}
