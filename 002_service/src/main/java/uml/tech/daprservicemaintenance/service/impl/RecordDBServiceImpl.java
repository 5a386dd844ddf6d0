/*
 * Fetches maintenance records through IInvokeClient, sending each request synchronously to the app
 * id and method names read from configuration. The list call passes a Jackson TypeReference so the
 * generic page type survives deserialization, while detail maps to a plain class.
 */
package uml.tech.daprservicemaintenance.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.common.config.IInvokeClient;
import uml.tech.common.pojo.PageInfo;
import uml.tech.daprservicemaintenance.pojo.request.RecordListReq;
import uml.tech.daprservicemaintenance.pojo.request.RecordDetailReq;
import uml.tech.daprservicemaintenance.pojo.result.RecordDetailVO;
import uml.tech.daprservicemaintenance.pojo.result.VehicleRecentRecordVO;
import uml.tech.daprservicemaintenance.service.IRecordDBService;

@Service
public class RecordDBServiceImpl implements IRecordDBService {
    private final IInvokeClient invokeClient;
    /**
     * The target app and method names are injected from properties after construction, so they are
     * set by the time Spring hands out the bean.
     */
    @Value("${service.app.mysql.id}")
    private String appId;
    @Value("${service.app.mysql.method.recordList}")
    private String list;
    @Value("${service.app.mysql.method.recordGet}")
    private String detail;

    public RecordDBServiceImpl(IInvokeClient invokeClient) {
        this.invokeClient = invokeClient;
    }

    @Override
    public PageInfo<VehicleRecentRecordVO> list(RecordListReq recordListReq) {
        return invokeClient.syncInvoke(appId, list, recordListReq, new TypeReference<PageInfo<VehicleRecentRecordVO>>() {});
    }

    @Override
    public RecordDetailVO detail(RecordDetailReq recordDetailReq) {
        return invokeClient.syncInvoke(appId, detail, recordDetailReq, RecordDetailVO.class);
    }
}
