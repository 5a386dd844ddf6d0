/*
 * A vehicle plan's id and maintenanceNum, as returned by IVehicleMaintenancePlanDBService.
 */
package uml.tech.daprservicemaintenance.pojo.response;

import lombok.Data;

/**
 * 车辆保养计划响应
 */
@Data
public class VehiclePlanResp {

    private Long id;

    private Integer maintenanceNum;
}
