/*
 * Serves maintenance record lists and details by calling IRecordDBService and then decorating the
 * results. The list narrows by org id, or with cascade by the org's path from IOrgService, and
 * then fills each row's monitor status name from a dictionary. The detail view adds the customer
 * from ICustomerService and the vehicle found by VIN from IVehicleService. It also adds each
 * record's maintenance status name and completed item count. The caller's user id comes from
 * RequestContext.
 */
package uml.tech.daprservicemaintenance.service.impl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

import uml.tech.common.config.RequestContext;
import uml.tech.common.pojo.PageInfo;
import uml.tech.common.util.ResultUtil;
import uml.tech.daprservicemaintenance.pojo.param.RecordDetailParams;
import uml.tech.daprservicemaintenance.pojo.param.RecordListParams;
import uml.tech.daprservicemaintenance.pojo.request.RecordDetailReq;
import uml.tech.daprservicemaintenance.pojo.request.RecordListReq;
import uml.tech.daprservicemaintenance.pojo.response.DictionaryResp;
import uml.tech.daprservicemaintenance.pojo.response.OrgResp;
import uml.tech.daprservicemaintenance.pojo.response.VehicleItemResp;
import uml.tech.daprservicemaintenance.pojo.response.VehicleResp;
import uml.tech.daprservicemaintenance.pojo.result.CustomerVO;
import uml.tech.daprservicemaintenance.pojo.result.RecordDetailVO;
import uml.tech.daprservicemaintenance.pojo.result.RecordVO;
import uml.tech.daprservicemaintenance.pojo.result.VehicleRecentRecordVO;
import uml.tech.daprservicemaintenance.pojo.result.VehicleVO;
import uml.tech.daprservicemaintenance.service.ICustomerService;
import uml.tech.daprservicemaintenance.service.IDictionaryService;
import uml.tech.daprservicemaintenance.service.IOrgService;
import uml.tech.daprservicemaintenance.service.IRecordDBService;
import uml.tech.daprservicemaintenance.service.IRecordService;
import uml.tech.daprservicemaintenance.service.IVehicleService;

@Service
public class RecordServiceImpl implements IRecordService {
    private final ThreadPoolExecutor threadPoolExecutor;
    private final IRecordDBService recordDBService;
    private final IDictionaryService dictionaryService;
    private final IVehicleService vehicleService;
    private final ICustomerService customerService;
    private final IOrgService orgService;
    private final RequestContext requestContext;

    public RecordServiceImpl(ThreadPoolExecutor threadPoolExecutor, IOrgService orgService, IRecordDBService recordDBService, IDictionaryService dictionaryService, IVehicleService vehicleService, ICustomerService customerService, RequestContext requestContext) {
        this.threadPoolExecutor = threadPoolExecutor;
        this.recordDBService = recordDBService;
        this.dictionaryService = dictionaryService;
        this.vehicleService = vehicleService;
        this.customerService = customerService;
        this.orgService = orgService;
        this.requestContext = requestContext;
    }

    @Override
    public PageInfo<VehicleRecentRecordVO> list(RecordListParams recordListParams) {
        RecordListReq recordListReq = new RecordListReq();
        BeanUtils.copyProperties(recordListParams, recordListReq);
        recordListReq.setUserId(requestContext.get().getUserId());
        // Cascade swaps the single org id for the org's path and clears the id, so the query is
        // not also held to one org. If the org is not found, neither value changes and the request
        // keeps whatever the bean copy set.
        if (recordListParams.getCascade() != null && recordListParams.getCascade()) {
            OrgResp orgResp = orgService.get(recordListParams.getOrgId());
            if (orgResp != null) {
                recordListReq.setOrgPath(orgResp.getOrgPath());
                recordListReq.setOrgId(null);
            }
        } else {
            recordListReq.setOrgId(recordListParams.getOrgId());
        }
        PageInfo<VehicleRecentRecordVO> pageInfo = recordDBService.list(recordListReq);
        // An empty or missing result is replaced with a fresh empty page, so the fill step never
        // runs without rows.
        if (!ResultUtil.hasData(pageInfo)) {
            return PageInfo.emptyPage();
        }
        fillVehicleRecentRecordProperties(pageInfo.getRows());
        return pageInfo;
    }

    private void fillVehicleRecentRecordProperties(List<VehicleRecentRecordVO> rows) {
        List<DictionaryResp> monitorStatusList = dictionaryService.listMonitorStatus();
        // Dictionary codes become lookup keys; a repeated code keeps the last name put.
        Map<String, String> monitorStatusMap = new HashMap<>();
        monitorStatusList.forEach(dictionaryResp -> monitorStatusMap.put(dictionaryResp.getCode(), dictionaryResp.getName()));

        rows.forEach(recordVO -> {
            // The status is turned into text to match the code keys, e.g. status 2 looks up "2"; a
            // status with no matching code leaves the name null.
            recordVO.setMonitorStatusName(monitorStatusMap.get(String.valueOf(recordVO.getMonitorStatus())));
        });
    }
    private void fillRecordProperties(List<RecordVO> rows) {
        List<DictionaryResp> maintenanceStatusList = dictionaryService.listMaintenanceStatus();
        Map<String, String> maintenanceStatusMap = new HashMap<>();
        maintenanceStatusList.forEach(dictionaryResp -> maintenanceStatusMap.put(dictionaryResp.getCode(), dictionaryResp.getName()));

        // Each record gets its status name the same way, plus a count of items whose complete flag
        // is 1: items flagged 1, 0, 1 give a count of 2.
        rows.forEach(recordVO -> {
            recordVO.setMaintenanceStatusName(maintenanceStatusMap.get(String.valueOf(recordVO.getMaintenanceStatus())));
            int count = 0;
            for (VehicleItemResp item : recordVO.getItems()) {
                if (item.getCompleteFlag() == 1) {
                    count++;
                }
            }
            recordVO.setMaintenanceCount(count);
        });
    }

    @Override
    public RecordDetailVO detail(RecordDetailParams recordDetailParams) {
        RecordDetailReq recordDetailReq = new RecordDetailReq();
        recordDetailReq.setId(recordDetailParams.getId());
        RecordDetailVO recordDetailVO = recordDBService.detail(recordDetailReq);
        // A missing record returns null before any of the extra lookups are made.
        if (recordDetailVO == null) {
            return null;
        }
        // Customer and vehicle are looked up separately, and each is attached only if found, so
        // either may stay unset on the result.
        CustomerVO customerVO = customerService.get(recordDetailVO.getCustomerId());
        VehicleResp vehicleResp = vehicleService.getVehicleByVin(recordDetailVO.getVin());
        fillRecordProperties(recordDetailVO.getRecords());
        if (customerVO != null) {
            recordDetailVO.setCustomer(customerVO.getCustomer());
        }
        if (vehicleResp != null) {
            VehicleVO vehicleVO = new VehicleVO();
            BeanUtils.copyProperties(vehicleResp, vehicleVO);
            // Provider fields come from the record rather than the vehicle lookup, overwriting
            // whatever the bean copy put there.
            vehicleVO.setProviderId(recordDetailVO.getProviderId());
            vehicleVO.setProviderName(recordDetailVO.getProviderName());
            recordDetailVO.setVehicle(vehicleVO);
        }
        return recordDetailVO;
    }
}
