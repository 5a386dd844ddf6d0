/*
 * Before each handler runs, reads the caller's identity headers into a HeaderInfo and stores it in
 * RequestContext for the rest of that request thread. These cover user, organisation, root
 * organisation, roles, device, machine type, org path and origin. Numeric headers are parsed,
 * missing headers stay null, and role-ids is read as a JSON list of longs. preHandle returns true
 * whenever parsing succeeds, so the request is not blocked here.
 */
package uml.tech.common.config;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.boot.autoconfigure.AutoConfigureAfter;
import org.springframework.stereotype.Component;
import org.springframework.web.servlet.HandlerInterceptor;

import uml.tech.common.pojo.HeaderInfo;
import uml.tech.common.util.JsonUtil;

@Component
@AutoConfigureAfter(CommonAutoConfiguration.class)
public class RequestContextPreInterceptor implements HandlerInterceptor {

    private final RequestContext requestContext;
    private final JsonUtil jsonUtil;
    Log log = LogFactory.get();

    public RequestContextPreInterceptor(RequestContext requestContext, JsonUtil jsonUtil) {
        this.requestContext = requestContext;
        this.jsonUtil = jsonUtil;
    }

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
            throws Exception {

        // Header names are fixed lower-case strings; servlet getHeader matches names without
        // regard to case.
        Long userId = getLongHeader(request, "user-id");
        Long orgId = getLongHeader(request, "org-id");
        Long rootOrgId = getLongHeader(request, "root-org-id");
        String roleIds = request.getHeader("role-ids");
        String opDevice = request.getHeader("op-device");
        Integer machineType = getIntegerHeader(request, "machine-type");
        String orgPath = request.getHeader("org-path");
        String origin = request.getHeader("origin");


        HeaderInfo headerInfo = new HeaderInfo();
        headerInfo.setUserId(userId);
        headerInfo.setOrgId(orgId);
        headerInfo.setRootOrgId(rootOrgId);
        headerInfo.setMachineType(machineType);
        headerInfo.setOpDevice(opDevice);
        headerInfo.setOrgPath(orgPath);
        headerInfo.setOrigin(origin);
        // role-ids must be JSON array text. For example, "[3,7]" becomes a list holding 3L and 7L.
        // The anonymous TypeReference keeps the List<Long> element type for Jackson.
        headerInfo.setRoleIds(jsonUtil.parse(roleIds, new TypeReference<List<Long>>() {
        }));

        // The context is written only after every header has parsed, so a parse failure above
        // throws before put runs.
        requestContext.put(headerInfo);
        return true;
    }

    /**
     * A missing header gives null. A value that is present but not numeric, including an empty
     * string, makes parseLong throw NumberFormatException out of preHandle. For example, "42"
     * yields 42L.
     */
    private Long getLongHeader(HttpServletRequest request, String key) {
        String value = request.getHeader(key);
        if (value == null) {
            return null;
        }
        return Long.parseLong(value);
    }

    /**
     * Same rule as getLongHeader but for int range. A value such as "3000000000" overflows int and
     * throws NumberFormatException.
     */
    private Integer getIntegerHeader(HttpServletRequest request, String key) {
        String value = request.getHeader(key);
        if (value == null) {
            return null;
        }
        return Integer.parseInt(value);
    }
}
