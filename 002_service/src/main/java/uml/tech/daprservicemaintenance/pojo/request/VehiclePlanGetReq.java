/*
 * Carries the id that VehicleMaintenancePlanDBServiceImpl.get sends to the data app.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 车辆保养计划查询请求
 */
@Data
public class VehiclePlanGetReq {

    private Long id;
}
