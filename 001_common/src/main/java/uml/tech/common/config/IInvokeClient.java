package uml.tech.common.config;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import reactor.core.publisher.Mono;

import uml.tech.common.pojo.PageInfo;
import uml.tech.common.pojo.Result;

public interface IInvokeClient {
    /**
     * 同步请求，无返回结果
     *
     * @param appId  服务名称
     * @param method 请求方法
     * @param body   请求参数
     */
    void syncInvokeNoResult(String appId, String method, Object body);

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
    <T> T syncInvoke(String appId, String method, Object body, Class<T> resultType);

    /**
     * 同步请求，有返回结果，返回结果只提取List部分内容
     *
     * @param appId     服务名称
     * @param method    请求方法
     * @param body      请求参数
     * @param typeToken 返回值类型
     * @param <T>       返回List泛型
     * @return 请求返回结果
     */
    <T> List<T> syncInvokeList(String appId, String method, Object body, TypeReference<List<T>> typeToken);

    /**
     * 同步请求，有返回结果，返回结果只提取PageInfo部分内容
     *
     * @param appId     服务名称
     * @param method    请求方法
     * @param body      请求参数
     * @param typeToken 返回值类型
     * @param <T>       返回List泛型
     * @return 请求返回结果
     */
    <T> PageInfo<T> syncInvokePage(String appId, String method, Object body, TypeReference<PageInfo<T>> typeToken);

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
    <T> T syncInvoke(String appId, String method, Object body, TypeReference<T> typeToken);

    /**
     * 异步请求，返回完整的请求结果
     *
     * @param appId  服务名称
     * @param method 请求方法
     * @param body   请求参数
     * @param <T>    返回值泛型类
     * @return 请求返回结果
     */
    <T> Mono<Result<T>> asyncInvokeNoResult(String appId, String method, Object body);

}
