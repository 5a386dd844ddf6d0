/*
 * Plan use cases over Params objects. They mirror IPlanDBService's add, edit, get, delete and
 * listings, and add valid, invalid and existPlanName.
 */
package uml.tech.daprservicemaintenance.service;

import java.util.List;

import uml.tech.common.pojo.PageInfo;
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

/**
 * 保养方案Service接口
 */
public interface IPlanService {

    PlanVO add(PlanAddParams planAddParams);

    PlanVO edit(PlanEditParams planEditParams);

    /**
     * valid and invalid are separate entry points here, while IPlanDBService exposes only
     * updateValidFlag for the valid flag.
     */
    int valid(PlanValidParams planValidParams);

    int invalid(PlanInvalidParams planInvalidParams);

    PlanVO get(PlanGetParams planGetParams);

    int delete(PlanDeleteParams planDeleteParams);

    PageInfo<PlanSummaryResult> list(PlanListParams planListParams);

    /**
     * Returns plain options, not a page like list.
     */
    List<PlanOptionResult> listByVehicleModelId(PlanListByVehicleModelIdParams planListByVehicleModelIdParams);

    /**
     * Returns void, so a caller learns the outcome only from a normal return or a thrown
     * exception.
     */
    void existPlanName(PlanNameExistParams planNameExistParams);
}
