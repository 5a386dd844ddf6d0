/*
 * Wraps each method of each class in any uml.tech.<module>.controller package. At debug level it
 * logs the request headers, the call signature with its arguments as JSON, and the return value as
 * JSON. Each line starts with the traceparent header so the lines of one call can be matched. An
 * exception from the controller propagates unchanged, and the return line is then not written.
 */
package uml.tech.common.config;

import cn.hutool.json.JSONConfig;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Component
@Aspect
public class ServiceLogAspect {
    Log log = LogFactory.get();

    /**
     * Only the return-value log uses this date pattern; the argument log uses Hutool's default
     * JSON settings.
     */
    JSONConfig jsonConfig = JSONConfig.create().setDateFormat("yyyy-MM-dd HH:mm:ss");

    @Around("execution(* uml.tech.*.controller.*.*(..))")
    public Object around(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {

        // The attributes are used without a null check, so this advice expects a request-bound
        // thread; outside a web request it throws NullPointerException here.
        ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        HttpServletRequest request = servletRequestAttributes.getRequest();
        servletRequestAttributes.getResponse();

        JSONObject headers = new JSONObject();
        Enumeration<String> headerNames = request.getHeaderNames();
        while (headerNames.hasMoreElements()) {
            String key = headerNames.nextElement();
            String value = request.getHeader(key);
            headers.set(key, value);
        }
        // getStr gives null when the traceparent header is absent, so the prefix then prints as
        // null.
        log.debug("{} {}", headers.getStr("traceparent"), headers.toString());

        Object[] args = proceedingJoinPoint.getArgs();

        log.debug("{} 调用 {} 参数 {}", headers.getStr("traceparent"), proceedingJoinPoint.getSignature().toString(), JSONUtil.toJsonStr(args));

        // The same argument array is passed on, so the controller receives exactly the values that
        // were just logged.
        Object proceed = proceedingJoinPoint.proceed(args);

        log.debug("{} 返回 {}", headers.getStr("traceparent"), JSONUtil.toJsonStr(proceed, jsonConfig));

        return proceed;
    }
}
