/*
 * Exposes maintenance-plan operations as POST endpoints under /plan. Each endpoint validates its
 * body, passes it to IPlanService and wraps the answer in Result.success. Only the add and edit
 * parameter classes declare constraints, so @Valid finds nothing to check in the other bodies.
 */
package uml.tech.daprservicemaintenance.controller;

import java.util.List;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.common.config.EmptyCharsAnnotation;
import uml.tech.common.pojo.PageInfo;
import uml.tech.common.pojo.Result;
import uml.tech.daprservicemaintenance.pojo.param.PlanAddParams;
import uml.tech.daprservicemaintenance.pojo.param.PlanDeleteParams;
import uml.tech.daprservicemaintenance.pojo.param.PlanEditParams;
import uml.tech.daprservicemaintenance.pojo.param.PlanGetParams;
import uml.tech.daprservicemaintenance.pojo.param.PlanInvalidParams;
import uml.tech.daprservicemaintenance.pojo.param.PlanListByVehicleModelIdParams;
import uml.tech.daprservicemaintenance.pojo.param.PlanListParams;
import uml.tech.daprservicemaintenance.pojo.param.PlanNameExistParams;
import uml.tech.daprservicemaintenance.pojo.param.PlanValidParams;
import uml.tech.daprservicemaintenance.pojo.result.PlanOptionResult;
import uml.tech.daprservicemaintenance.pojo.result.PlanSummaryResult;
import uml.tech.daprservicemaintenance.pojo.result.PlanVO;
import uml.tech.daprservicemaintenance.service.IPlanService;

/**
 * 保养方案接口
 */
@RestController
@RequestMapping("/plan")
public class PlanController {

    private final IPlanService planService;

    public PlanController(IPlanService planService) {
        this.planService = planService;
    }

    /**
     * add and edit need a non-blank saleStartTime and a present vehicleModelIds; an empty list of
     * models still passes.
     */
    @PostMapping("/add")
    public Result<PlanVO> add(@Valid @RequestBody PlanAddParams planAddParams) {
        return Result.success(planService.add(planAddParams));
    }

    @PostMapping("/edit")
    public Result<PlanVO> edit(@Valid @RequestBody PlanEditParams planEditParams) {
        return Result.success(planService.edit(planEditParams));
    }

    /**
     * valid, invalid and delete pass on whatever Integer the service returns without reading it.
     */
    @PostMapping("/valid")
    public Result<Integer> valid(@Valid @RequestBody PlanValidParams planValidParams) {
        return Result.success(planService.valid(planValidParams));
    }

    @PostMapping("/invalid")
    public Result<Integer> invalid(@Valid @RequestBody PlanInvalidParams planInvalidParams) {
        return Result.success(planService.invalid(planInvalidParams));
    }

    @PostMapping("/get")
    public Result<PlanVO> get(@Valid @RequestBody PlanGetParams planGetParams) {
        return Result.success(planService.get(planGetParams));
    }

    @PostMapping("/delete")
    public Result<Integer> delete(@Valid @RequestBody PlanDeleteParams planDeleteParams) {
        return Result.success(planService.delete(planDeleteParams));
    }

    /**
     * Blank keywords in PlanListParams are reset by EmptyCharsAspect before they reach the
     * service.
     */
    @EmptyCharsAnnotation
    @PostMapping("/list")
    public Result<PageInfo<PlanSummaryResult>> list(@Valid @RequestBody PlanListParams planListParams) {
        return Result.success(planService.list(planListParams));
    }

    /**
     * The options come back as a plain list, without the paging that list uses.
     */
    @PostMapping("/listByVehicleModelId")
    public Result<List<PlanOptionResult>> listByVehicleModelId(@Valid @RequestBody PlanListByVehicleModelIdParams planListByVehicleModelIdParams) {
        return Result.success(planService.listByVehicleModelId(planListByVehicleModelIdParams));
    }

    /**
     * Returns status 0 with no data whenever the service returns normally, so any other answer the
     * caller gets must come from an exception thrown by the service.
     */
    @PostMapping("/existPlanName")
    public Result<Void> existPlanName(@Valid @RequestBody PlanNameExistParams planNameExistParams) {
        planService.existPlanName(planNameExistParams);
        return Result.success(null);
    }
}
