/*
 * Base for web controllers that reads the signed-in user from the HTTP session and builds query
 * maps from request parameters. Tenant, member and channel codes come from bff.* configuration
 * properties, not from the request passed in.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.core.auth.UserSession;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;

public abstract class SpringmvcController {
    public static final String USER_SESSION = "userSession";

    protected final Logger logger = LoggerFactory.getLogger(getClass());

    @Value("${bff.tenant-code}")
    private String tenantCode;
    @Value("${bff.tenant-member-code}")
    private String tenantMemberCode;
    @Value("${bff.channel-code}")
    private String channelCode;

    protected abstract String getContext();

    protected UserSession getUserSession(HttpServletRequest request) {
        // Passing false looks up an existing session without creating one, so a visitor with no
        // session gets null instead of a new empty session.
        HttpSession session = request.getSession(false);
        return null == session ? null : (UserSession) session.getAttribute(USER_SESSION);
    }

    /**
     * The request is ignored; every caller gets the tenant code configured in bff.tenant-code.
     */
    protected String getTenantCode(HttpServletRequest request) {
        return tenantCode;
    }

    protected String getTeananMemberCode(HttpServletRequest request) {
        return tenantMemberCode;
    }

    protected String getNowChannel(HttpServletRequest request) {
        return channelCode;
    }

    protected Map<String, Object> assemMapParam(HttpServletRequest request) {
        Map<String, Object> map = new HashMap<>();
        // Only the first value of a repeated parameter is kept, e.g. a=1&a=2 gives a=1.
        request.getParameterMap().forEach((key, values) -> map.put(key, values[0]));
        // Put after the copy, so a request parameter named tenantCode is always overwritten by the
        // configured value.
        map.put("tenantCode", getTenantCode(request));
        return map;
    }

    /**
     * Pairs comma-separated names with values by position: ("a,b", 1, 2) gives {a=1, b=2}. Values
     * beyond the names are ignored; fewer values than names throw ArrayIndexOutOfBoundsException.
     */
    protected Map<String, Object> getQueryMapParam(String keys, Object... values) {
        Map<String, Object> map = new HashMap<>();
        String[] names = keys.split(",");
        for (int i = 0; i < names.length; i++) {
            map.put(names[i], values[i]);
        }
        return map;
    }
}
