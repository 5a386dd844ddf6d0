/*
 * Reads one field of a per-device realtime hash from a remote cache application through the invoke
 * client, with the app id and method name taken from configuration. A blank device id, a null
 * reply and any exception all give null.
 */
package uml.tech.daprservicemaintenance.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.HashMap;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

import uml.tech.common.config.IInvokeClient;
import uml.tech.daprservicemaintenance.pojo.request.CacheStrGetReq;
import uml.tech.daprservicemaintenance.service.ICacheService;

@Service
public class CacheServiceImpl implements ICacheService {

    private final IInvokeClient invokeClient;

    @Value("${service.app.redis.id}")
    private String cacheServiceAppId;

    @Value("${service.app.redis.method.get}")
    private String cacheMethodGetStr;

    public CacheServiceImpl(IInvokeClient invokeClient) {
        this.invokeClient = invokeClient;
    }

    @Override
    public String getCurrentTotalWorkTime(String did) {
        if (!StringUtils.hasText(did)) {
            return null;
        }
        try {
            // The key is the fixed prefix followed by the device id, so did "d1" becomes
            // "farm:realtime:d1".
            String key = "farm:realtime:" + did;
            CacheStrGetReq cacheStrGetReq = new CacheStrGetReq();
            cacheStrGetReq.setKey(key);
            HashMap<String, String> map = invokeClient.syncInvoke(cacheServiceAppId, cacheMethodGetStr,
                cacheStrGetReq, new TypeReference<HashMap<String, String>>() {});
            if (map == null) {
                return null;
            }
            // Only the entry under "4163" is returned, and a hash without that entry also gives
            // null.
            return map.get("4163");
        } catch (Exception e) {
            return null;
        }
    }
}
