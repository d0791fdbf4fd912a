/*
 * Wraps a service reply as either data with errorCode and msg left at SUCCESS, or an error code
 * and message with no data; only getters follow, so a bean never changes after construction.
 */
package cn.com.qj.bff.core.bean;

public class HtmlJsonReBean {
    public static final String SUCCESS = "success";
    public static final String ERRORCODE = "error";

    private String errorCode = SUCCESS;
    private String msg = SUCCESS;
    private Object dataObj;

    public HtmlJsonReBean(Object dataObj) {
        this.dataObj = dataObj;
    }

    public HtmlJsonReBean(String errorCode, String msg) {
        this.errorCode = errorCode;
        this.msg = msg;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getMsg() {
        return msg;
    }

    public Object getDataObj() {
        return dataObj;
    }
}
