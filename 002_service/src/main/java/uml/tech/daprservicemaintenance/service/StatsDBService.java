/*
 * Maintenance statistics from the data service, grouped by provider or by vehicle model. Both
 * groupings take the same time-range and user request and answer with a list of names and a list
 * of counts.
 */
package uml.tech.daprservicemaintenance.service;

import uml.tech.daprservicemaintenance.pojo.request.MaintenanceStatsParamReq;
import uml.tech.daprservicemaintenance.pojo.response.MaintenanceStatsByProviderResp;
import uml.tech.daprservicemaintenance.pojo.response.MaintenanceStatsByVehicleModelResp;

/**
 * 保养统计数据服务接口
 */
public interface StatsDBService {

    MaintenanceStatsByProviderResp maintenanceStatsByProvider(MaintenanceStatsParamReq maintenanceStatsParamReq);

    MaintenanceStatsByVehicleModelResp maintenanceStatsByVehicleModel(MaintenanceStatsParamReq maintenanceStatsParamReq);
}
