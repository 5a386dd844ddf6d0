/*
 * Keeps the current request's HeaderInfo in a static ThreadLocal, so one shared bean still gives
 * each thread its own value. get returns null on a thread where put has not run.
 */
package uml.tech.common.config;

import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import uml.tech.common.pojo.HeaderInfo;

public class RequestContext {
    private static final ThreadLocal<HeaderInfo> HEADER_INFO_CONTEXT = new ThreadLocal<>();
    Log log = LogFactory.get();

    public HeaderInfo get() {
        log.info(" context-get==>" + HEADER_INFO_CONTEXT.get());
        return HEADER_INFO_CONTEXT.get();
    }

    /**
     * headerInfo must be non-null, because toString is called on it for logging before it is
     * stored.
     */
    public void put(HeaderInfo headerInfo) {
        log.info(" context-put==>" + headerInfo.toString());
        HEADER_INFO_CONTEXT.set(headerInfo);


    }


}
