/*
 * Calls the vehicle app through IInvokeClient. Each method wraps its argument in a request object,
 * invokes its configured method name synchronously and decodes the reply to the return type. The
 * two methods share the app id and differ only in method key, request type and how the reply type
 * is given.
 */
package uml.tech.daprservicemaintenance.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.common.config.IInvokeClient;
import uml.tech.daprservicemaintenance.pojo.request.VehicleDidMappingReq;
import uml.tech.daprservicemaintenance.pojo.request.VehicleGetReq;
import uml.tech.daprservicemaintenance.pojo.response.VehicleResp;
import uml.tech.daprservicemaintenance.service.IVehicleService;

/**
 * 车辆模块dapr服务调用类
 */
@Service
public class VehicleServiceImpl implements IVehicleService {

    private final IInvokeClient invokeClient;

    @Value("${service.app.vehicle.id}")
    private String appId;

    @Value("${service.app.vehicle.method.getDidMapping}")
    private String getDidMapping;

    @Value("${service.app.vehicle.method.getByVin}")
    private String getByVin;

    public VehicleServiceImpl(IInvokeClient invokeClient) {
        this.invokeClient = invokeClient;
    }

    @Override
    public Map<Long, String> getDidMappingByVehicleIds(List<Long> vehicleIds) {
        VehicleDidMappingReq vehicleDidMappingReq = new VehicleDidMappingReq();
        vehicleDidMappingReq.setVehicleIds(vehicleIds);
        // A TypeReference keeps the Map<Long, String> type parameters for decoding, which a plain
        // Class object cannot carry because of erasure.
        return invokeClient.syncInvoke(appId, getDidMapping, vehicleDidMappingReq,
                new TypeReference<Map<Long, String>>() {});
    }

    @Override
    public VehicleResp getVehicleByVin(String vin) {
        VehicleGetReq vehicleGetReq = new VehicleGetReq();
        vehicleGetReq.setVin(vin);
        // A plain class is enough here because VehicleResp has no type parameters.
        return invokeClient.syncInvoke(appId, getByVin, vehicleGetReq, VehicleResp.class);
    }
}
