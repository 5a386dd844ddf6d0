/*
 * Fetches one organization by id from a remote org application through the invoke client, with the
 * app id and method name taken from configuration.
 */
package uml.tech.daprservicemaintenance.service.impl;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.common.config.IInvokeClient;
import uml.tech.daprservicemaintenance.pojo.request.OrgReq;
import uml.tech.daprservicemaintenance.pojo.response.OrgResp;
import uml.tech.daprservicemaintenance.service.IOrgService;

@Service
public class OrgServiceImpl implements IOrgService {

    private final IInvokeClient invokeClient;

    @Value("${service.app.org.id}")
    private String appId;

    @Value("${service.app.org.method.get}")
    private String get;

    public OrgServiceImpl(IInvokeClient invokeClient) {
        this.invokeClient = invokeClient;
    }

    @Override
    public OrgResp get(Long id) {
        // A null id returns null without making any remote call.
        if (id == null) {
            return null;
        }
        OrgReq orgReq = new OrgReq();
        // The request carries the id as a string, so 42L is sent as "42".
        orgReq.setId(id.toString());
        return invokeClient.syncInvoke(appId, get, orgReq, OrgResp.class);
    }
}
