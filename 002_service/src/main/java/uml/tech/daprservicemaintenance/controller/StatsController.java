/*
 * Serves maintenance statistics under /stats, grouped either by provider or by vehicle model. Both
 * endpoints take the same time-range body and add the root organisation id from the injected
 * RequestContext. The scope therefore comes from the request context, not from anything in the
 * body.
 */
package uml.tech.daprservicemaintenance.controller;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.common.config.RequestContext;
import uml.tech.common.pojo.Result;
import uml.tech.daprservicemaintenance.pojo.param.MaintenanceStatsParam;
import uml.tech.daprservicemaintenance.pojo.response.MaintenanceStatsByProviderResp;
import uml.tech.daprservicemaintenance.pojo.response.MaintenanceStatsByVehicleModelResp;
import uml.tech.daprservicemaintenance.service.StatsService;

/**
 * 保养统计接口
 */
@RestController
@RequestMapping("/stats")
public class StatsController {

    private final StatsService statsService;

    private final RequestContext requestContext;

    public StatsController(StatsService statsService, RequestContext requestContext) {
        this.statsService = statsService;
        this.requestContext = requestContext;
    }

    @PostMapping("/maintenanceStatsByProvider")
    public Result<MaintenanceStatsByProviderResp> maintenanceStatsByProvider(@Valid @RequestBody MaintenanceStatsParam maintenanceStatsParam) {
        // requestContext.get() must return a non-null value here, or getRootOrgId fails before the
        // service is called.
        return Result.success(statsService.maintenanceStatsByProvider(maintenanceStatsParam, requestContext.get().getRootOrgId()));
    }

    @PostMapping("/maintenanceStatsByVehicleModel")
    public Result<MaintenanceStatsByVehicleModelResp> maintenanceStatsByVehicleModel(@Valid @RequestBody MaintenanceStatsParam maintenanceStatsParam) {
        // Scoped the same way as the provider view; only the service method differs.
        return Result.success(statsService.maintenanceStatsByVehicleModel(maintenanceStatsParam, requestContext.get().getRootOrgId()));
    }
}

