/*
 * Carries the vehicle ids that VehicleServiceImpl.getDidMappingByVehicleIds sends to the vehicle
 * app.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import java.util.List;

import lombok.Data;

/**
 * 车辆did映射查询请求
 */
@Data
public class VehicleDidMappingReq {

    private List<Long> vehicleIds;
}
