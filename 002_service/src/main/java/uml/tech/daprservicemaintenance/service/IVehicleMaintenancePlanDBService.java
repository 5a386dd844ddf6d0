/*
 * Fetches one vehicle maintenance plan's id and maintenanceNum by id.
 */
package uml.tech.daprservicemaintenance.service;

import uml.tech.daprservicemaintenance.pojo.response.VehiclePlanResp;

/**
 * 车辆保养计划数据服务接口
 */
public interface IVehicleMaintenancePlanDBService {

    VehiclePlanResp get(Long id);
}
