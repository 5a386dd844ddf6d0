/*
 * Implements the vehicle plan lookup by wrapping the id in a VehiclePlanGetReq. It then invokes,
 * synchronously through IInvokeClient, the configured method on the configured app and decodes the
 * reply as VehiclePlanResp.
 */
package uml.tech.daprservicemaintenance.service.impl;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.common.config.IInvokeClient;
import uml.tech.daprservicemaintenance.pojo.request.VehiclePlanGetReq;
import uml.tech.daprservicemaintenance.pojo.response.VehiclePlanResp;
import uml.tech.daprservicemaintenance.service.IVehicleMaintenancePlanDBService;

/**
 * 车辆保养计划数据服务调用类
 */
@Service
public class VehicleMaintenancePlanDBServiceImpl implements IVehicleMaintenancePlanDBService {

    private final IInvokeClient invokeClient;

    /**
     * The app id and the method name are Spring placeholders without defaults, so a missing key
     * stops the context from starting.
     */
    @Value("${service.app.mysql.id}")
    private String appId;

    @Value("${service.app.mysql.method.vehiclePlanGet}")
    private String get;

    public VehicleMaintenancePlanDBServiceImpl(IInvokeClient invokeClient) {
        this.invokeClient = invokeClient;
    }

    @Override
    public VehiclePlanResp get(Long id) {
        VehiclePlanGetReq vehiclePlanGetReq = new VehiclePlanGetReq();
        vehiclePlanGetReq.setId(id);
        // There is no exception handling here, so any failure thrown by syncInvoke propagates to
        // the caller.
        return invokeClient.syncInvoke(appId, get, vehiclePlanGetReq, VehiclePlanResp.class);
    }
}
