/*
 * Calls other services through Dapr service invocation. Every call is an HTTP POST that forwards
 * the current servlet request's headers. Each synchronous method turns the body into JSON bytes (a
 * null body stays null), logs the request, blocks for the raw reply bytes and passes them to
 * assertSuccess. assertSuccess parses the reply envelope as InnerResult, throws BizException on
 * failure and returns the data field as JSON text, which the caller then binds to the requested
 * class or type reference. Because the headers come from RequestContextHolder, every method must
 * run on a thread bound to an HTTP request.
 */
package uml.tech.common.config;

import cn.hutool.json.JSONObject;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.common.reflect.TypeToken;

import io.dapr.client.DaprClient;
import io.dapr.client.DaprHttp;
import io.dapr.client.domain.HttpExtension;
import io.dapr.utils.TypeRef;

import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.jetbrains.annotations.NotNull;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

import reactor.core.publisher.Mono;

import uml.tech.common.pojo.InnerResult;
import uml.tech.common.pojo.PageInfo;
import uml.tech.common.pojo.Result;
import uml.tech.common.util.JsonUtil;

public class InvokeClientImpl implements IInvokeClient {

    public DaprClient daprClient;
    private final JsonUtil jsonUtil;
    Log log = LogFactory.get();

    public InvokeClientImpl(DaprClient daprClient, JsonUtil jsonUtil) {
        this.daprClient = daprClient;
        this.jsonUtil = jsonUtil;
    }

    /**
     * 同步请求，无返回结果
     *
     * @param appId  服务名称
     * @param method 请求方法
     * @param body   请求参数
     */
    @Override
    public void syncInvokeNoResult(String appId, String method, Object body) {
        // This is built before anything is sent, so a call made outside a request fails before any
        // logging or network traffic.
        HttpExtension httpExtension = getHttpExtension();
        logRequest(appId, method, body);

        // block() waits for the sidecar's reply. The reply is taken as raw bytes so the envelope
        // can be checked before any data is bound to a type.
        byte[] result = daprClient.invokeMethod(appId, method, body == null ? null : jsonUtil.toJsonBytes(body), httpExtension, byte[].class).block();
        // The data text returned by the check is discarded; only the success check matters for
        // this variant.
        assertSuccess(appId, result);
    }

    private void logRequest(String appId, String method, Object body) {
        log.info("invoke request {} {} ==> {} ", appId, method, jsonUtil.toJson(body));
    }

    /**
     * 同步请求，有返回结果，返回结果只提取data部分内容
     *
     * @param appId      服务名称
     * @param method     请求方法
     * @param body       请求参数
     * @param resultType 返回值类型
     * @param <T>        返回泛型
     * @return 请求返回结果
     */
    @Override
    public <T> T syncInvoke(String appId, String method, Object body, Class<T> resultType) {
        HttpExtension httpExtension = getHttpExtension();
        logRequest(appId, method, body);

        final byte[] result = daprClient.invokeMethod(appId, method, body == null ? null : jsonUtil.toJsonBytes(body), httpExtension, byte[].class).block();
        String dataJson = assertSuccess(appId, result);
        // Binding runs only after the envelope check, so a failed remote call never reaches the
        // parser.
        return jsonUtil.parse(dataJson, resultType);
    }

    /**
     * 同步请求，有返回结果，返回结果只提取data部分内容
     *
     * @param appId     服务名称
     * @param method    请求方法
     * @param body      请求参数
     * @param typeToken 返回值类型
     * @param <T>       返回List泛型
     * @return 请求返回结果
     */
    @Override
    public <T> List<T> syncInvokeList(String appId, String method, Object body, TypeReference<List<T>> typeToken) {
        HttpExtension httpExtension = getHttpExtension();
        logRequest(appId, method, body);

        final byte[] result = daprClient.invokeMethod(appId, method, body == null ? null : jsonUtil.toJsonBytes(body), httpExtension, byte[].class).block();
        String dataJson = assertSuccess(appId, result);
        return jsonUtil.parse(dataJson, typeToken);
    }

    /**
     * 同步请求，有返回结果，返回结果只提取data部分内容
     *
     * @param appId     服务名称
     * @param method    请求方法
     * @param body      请求参数
     * @param typeToken 返回值类型
     * @param <T>       返回List泛型
     * @return 请求返回结果
     */
    @Override
    public <T> PageInfo<T> syncInvokePage(String appId, String method, Object body, TypeReference<PageInfo<T>> typeToken) {
        HttpExtension httpExtension = getHttpExtension();
        logRequest(appId, method, body);

        final byte[] result = daprClient.invokeMethod(appId, method, body == null ? null : jsonUtil.toJsonBytes(body), httpExtension, byte[].class).block();
        String dataJson = assertSuccess(appId, result);
        return jsonUtil.parse(dataJson, typeToken);
    }

    /**
     * 同步请求，有返回结果，返回结果只提取data部分内容
     *
     * @param appId     服务名称
     * @param method    请求方法
     * @param body      请求参数
     * @param typeToken 返回值类型
     * @param <T>       返回泛型
     * @return 请求返回结果
     */
    @Override
    public <T> T syncInvoke(String appId, String method, Object body, TypeReference<T> typeToken) {
        HttpExtension httpExtension = getHttpExtension();
        logRequest(appId, method, body);

        final byte[] result = daprClient.invokeMethod(appId, method, body == null ? null : jsonUtil.toJsonBytes(body), httpExtension, byte[].class).block();
        String dataJson = assertSuccess(appId, result);
        return jsonUtil.parse(dataJson, typeToken);
    }

    @Override
    public <T> Mono<Result<T>> asyncInvokeNoResult(String appId, String method, Object body) {
        HttpExtension httpExtension = getHttpExtension();
        logRequest(appId, method, body);

        // Unlike the other methods, this one returns the Mono without blocking and lets the Dapr
        // SDK bind the reply straight to Result. assertSuccess never runs, so the caller must
        // inspect the status itself.
        return daprClient.invokeMethod(appId, method, body == null ? null : jsonUtil.toJsonBytes(body), httpExtension, TypeRef.get(new TypeToken<Result<T>>() {
        }.getType()));
    }

    @NotNull
    private HttpExtension getHttpExtension(HttpServletRequest request) {
        // The null argument means no query parameters are added; only the method and the copied
        // headers travel with the call.
        return new HttpExtension(DaprHttp.HttpMethods.POST, null, getHeaders(request));
    }


    /**
     * A null envelope becomes INVOKE_ERROR, with the app id prefixed to the enum's message. For
     * example, app id "order" gives "order" followed by that message. A non-success envelope is
     * rethrown with the callee's own status and message.
     */
    private void assertSuccess(String appId, InnerResult innerResult) {
        if (innerResult == null) {
            throw new BizException(BizExceptionEnum.INVOKE_ERROR.errorCode, appId + BizExceptionEnum.INVOKE_ERROR.errorMsg);
        }
        if (!innerResult.isSucceed()) {
            throw new BizException(innerResult.getStatus(), innerResult.getMessage());
        }
    }

    /**
     * Decodes the reply as UTF-8, logs it and checks the envelope. It then parses the same text
     * again with Hutool's JSONObject to take data out as a string. An object or array under data
     * comes back as its JSON text, and a missing data key gives null.
     */
    private String assertSuccess(String appId, byte[] result) {
        String content = new String(result, StandardCharsets.UTF_8);

        log.info("invoke result {} ==> {}", appId, content);

        InnerResult innerResult = jsonUtil.parse(content, InnerResult.class);
        assertSuccess(appId, innerResult);
        JSONObject jsonObject = new JSONObject(content);
        return jsonObject.getStr("data");
    }


    @NotNull
    private HttpServletRequest getRequest() {
        // Throws NullPointerException when no request is bound to the current thread, such as in a
        // background task.
        return ((ServletRequestAttributes) Objects.requireNonNull(RequestContextHolder.getRequestAttributes())).getRequest();
    }

    /**
     * Copies every incoming header under its reported name. For a repeated header only the first
     * value is kept, because getHeader returns a single value.
     */
    private Map<String, String> getHeaders(HttpServletRequest request) {
        Map<String, String> headers = new HashMap<>();
        Enumeration<String> headerNames = request.getHeaderNames();
        while (headerNames.hasMoreElements()) {
            String key = headerNames.nextElement();
            String header = request.getHeader(key);
            headers.put(key, header);
        }

        // Dropping accept-encoding stops the forwarded call from asking the callee for a
        // compressed reply, since the reply bytes are decoded directly as UTF-8 text.
        headers.remove("accept-encoding");
        return headers;

    }

    @NotNull
    private HttpExtension getHttpExtension() {
        return getHttpExtension(getRequest());
    }


}
