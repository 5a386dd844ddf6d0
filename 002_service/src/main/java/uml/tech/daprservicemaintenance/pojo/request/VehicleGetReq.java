/*
 * Carries the vin that VehicleServiceImpl.getVehicleByVin sends to the vehicle app.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 车辆查询请求
 */
@Data
public class VehicleGetReq {

    private String vin;
}
