/*
 * Reaches reminder data through IInvokeClient, sending synchronous calls to the app id and method
 * names injected from configuration. Listing goes through the paged invoke with a TypeReference to
 * keep the generic page type. Processing sends a request that expects no result, and detail wraps
 * a bare id into a request first.
 */
package uml.tech.daprservicemaintenance.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.common.config.IInvokeClient;
import uml.tech.common.pojo.PageInfo;
import uml.tech.daprservicemaintenance.pojo.request.RemindDetailReq;
import uml.tech.daprservicemaintenance.pojo.request.RemindListReq;
import uml.tech.daprservicemaintenance.pojo.request.RemindProcessReq;
import uml.tech.daprservicemaintenance.pojo.result.RemindDetailVO;
import uml.tech.daprservicemaintenance.pojo.result.RemindVO;
import uml.tech.daprservicemaintenance.service.IRemindDBService;

@Service
public class RemindDBServiceImpl implements IRemindDBService {
    private final IInvokeClient invokeClient;
    @Value("${service.app.mysql.id}")
    private String appId;
    @Value("${service.app.mysql.method.remindList}")
    private String list;
    @Value("${service.app.mysql.method.remindGet}")
    private String detail;
    @Value("${service.app.mysql.method.remindProcess}")
    private String process;

    public RemindDBServiceImpl(IInvokeClient invokeClient) {
        this.invokeClient = invokeClient;
    }


    @Override
    public PageInfo<RemindVO> list(RemindListReq remindListReq) {
        return invokeClient.syncInvokePage(appId, list, remindListReq, new TypeReference<PageInfo<RemindVO>>() {});
    }

    @Override
    public int process(RemindProcessReq remindProcessReq) {
        invokeClient.syncInvokeNoResult(appId, process, remindProcessReq);
        return 0;
    }

    @Override
    public RemindDetailVO detail(Long id) {
        // Only the id is set on the request sent to the detail method.
        RemindDetailReq remindDetailReq = new RemindDetailReq();
        remindDetailReq.setId(id);
        return invokeClient.syncInvoke(appId, detail, remindDetailReq, RemindDetailVO.class);
    }
}
