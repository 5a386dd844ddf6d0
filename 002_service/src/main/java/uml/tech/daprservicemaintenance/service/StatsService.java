/*
 * Declares two maintenance statistics queries. Each takes the same filter parameters plus a root
 * organization id, and returns results grouped one way: by provider or by vehicle model.
 */
package uml.tech.daprservicemaintenance.service;

import uml.tech.daprservicemaintenance.pojo.param.MaintenanceStatsParam;
import uml.tech.daprservicemaintenance.pojo.response.MaintenanceStatsByProviderResp;
import uml.tech.daprservicemaintenance.pojo.response.MaintenanceStatsByVehicleModelResp;

public interface StatsService {
    MaintenanceStatsByProviderResp maintenanceStatsByProvider(MaintenanceStatsParam maintenanceStatsParam, Long rootOrgId);

    MaintenanceStatsByVehicleModelResp maintenanceStatsByVehicleModel(MaintenanceStatsParam maintenanceStatsParam, Long rootOrgId);

}
