/*
 * Vehicle lookups: a map from vehicle id to did for a list of ids, and one vehicle by vin.
 */
package uml.tech.daprservicemaintenance.service;

import java.util.List;
import java.util.Map;

import uml.tech.daprservicemaintenance.pojo.response.VehicleResp;

/**
 * 车辆服务接口
 */
public interface IVehicleService {

    Map<Long, String> getDidMappingByVehicleIds(List<Long> vehicleIds);

    VehicleResp getVehicleByVin(String vin);
}
