/*
 * Lists dictionary entries of two fixed types from a remote dictionary application. Both calls use
 * one configured list method and differ only in the type code they send.
 */
package uml.tech.daprservicemaintenance.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.common.config.IInvokeClient;
import uml.tech.daprservicemaintenance.pojo.request.DictionaryReq;
import uml.tech.daprservicemaintenance.pojo.response.DictionaryResp;
import uml.tech.daprservicemaintenance.service.IDictionaryService;

@Service
public class DictionaryServiceImpl implements IDictionaryService {

    /**
     * Package-private and not final, unlike the clients in the other services here; only the
     * constructor sets it.
     */
    IInvokeClient invokeClient;


    @Value("${service.app.dictionary.id}")
    private String appId;

    @Value("${service.app.dictionary.method.dictionaryList}")
    private String methodList;

    public DictionaryServiceImpl(IInvokeClient invokeClient) {
        this.invokeClient = invokeClient;
    }


    @Override
    public List<DictionaryResp> listMonitorStatus() {
        DictionaryReq dictionaryReq = new DictionaryReq();
        // The type code selects which group of entries the remote list method returns. The reply
        // is read as a list of DictionaryResp.
        dictionaryReq.setTypeCode("monitor_status");
        return invokeClient.syncInvokeList(appId, methodList, dictionaryReq,
                new TypeReference<List<DictionaryResp>>() {});
    }

    @Override
    public List<DictionaryResp> listMaintenanceStatus() {
        DictionaryReq dictionaryReq = new DictionaryReq();
        // Makes the same call as listMonitorStatus, with a different type code.
        dictionaryReq.setTypeCode("maintenance_status");
        return invokeClient.syncInvokeList(appId, methodList, dictionaryReq,
                new TypeReference<List<DictionaryResp>>() {});
    }
}
