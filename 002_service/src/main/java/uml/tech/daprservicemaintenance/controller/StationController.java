/*
 * Manages service stations under /station with add, edit, get, delete and a paged list. Each
 * endpoint hands its body to IStationService and wraps the result in Result.success. None of the
 * station parameter classes declare constraints, so @Valid rejects no body here, and names and ids
 * are not checked in this class.
 */
package uml.tech.daprservicemaintenance.controller;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.common.config.EmptyCharsAnnotation;
import uml.tech.common.pojo.PageInfo;
import uml.tech.common.pojo.Result;
import uml.tech.daprservicemaintenance.pojo.param.ServiceStationAddParams;
import uml.tech.daprservicemaintenance.pojo.param.ServiceStationDeleteParams;
import uml.tech.daprservicemaintenance.pojo.param.ServiceStationEditParams;
import uml.tech.daprservicemaintenance.pojo.param.ServiceStationGetParams;
import uml.tech.daprservicemaintenance.pojo.param.ServiceStationListParams;
import uml.tech.daprservicemaintenance.pojo.response.StationResp;
import uml.tech.daprservicemaintenance.service.IStationService;

/**
 * 服务站接口
 */
@RestController
@RequestMapping("/station")
public class StationController {

    private final IStationService stationService;

    public StationController(IStationService stationService) {
        this.stationService = stationService;
    }

    /**
     * add and edit both answer with the station exactly as the service returns it.
     */
    @PostMapping("/add")
    public Result<StationResp> add(@Valid @RequestBody ServiceStationAddParams serviceStationAddParams) {
        return Result.success(stationService.add(serviceStationAddParams));
    }

    @PostMapping("/edit")
    public Result<StationResp> edit(@Valid @RequestBody ServiceStationEditParams serviceStationEditParams) {
        return Result.success(stationService.edit(serviceStationEditParams));
    }

    @PostMapping("/get")
    public Result<StationResp> get(@Valid @RequestBody ServiceStationGetParams serviceStationGetParams) {
        return Result.success(stationService.get(serviceStationGetParams));
    }

    /**
     * Unlike the item delete, this endpoint passes on the Integer the service returns as data.
     */
    @PostMapping("/delete")
    public Result<Integer> delete(@Valid @RequestBody ServiceStationDeleteParams serviceStationDeleteParams) {
        return Result.success(stationService.delete(serviceStationDeleteParams));
    }

    /**
     * EmptyCharsAspect turns blank keywords in ServiceStationListParams into null or "", depending
     * on the annotation's resetNull, before the service call.
     */
    @EmptyCharsAnnotation
    @PostMapping("/list")
    public Result<PageInfo<StationResp>> list(@Valid @RequestBody ServiceStationListParams serviceStationListParams) {
        return Result.success(stationService.list(serviceStationListParams));
    }
}
