/*
 * Plan operations on the data service, each taking a request DTO. Add, edit, get and getByName
 * return the full PlanVO, list returns PlanSummaryResult pages, and listByVehicleModelId returns
 * plain id-and-name options.
 */
package uml.tech.daprservicemaintenance.service;

import java.util.List;

import uml.tech.common.pojo.PageInfo;
import uml.tech.daprservicemaintenance.pojo.request.PlanAddReq;
import uml.tech.daprservicemaintenance.pojo.request.PlanDeleteReq;
import uml.tech.daprservicemaintenance.pojo.request.PlanEditReq;
import uml.tech.daprservicemaintenance.pojo.request.PlanGetByNameReq;
import uml.tech.daprservicemaintenance.pojo.request.PlanGetReq;
import uml.tech.daprservicemaintenance.pojo.request.PlanListByVehicleModelIdReq;
import uml.tech.daprservicemaintenance.pojo.request.PlanListReq;
import uml.tech.daprservicemaintenance.pojo.result.PlanOptionResult;
import uml.tech.daprservicemaintenance.pojo.result.PlanSummaryResult;
import uml.tech.daprservicemaintenance.pojo.result.PlanVO;

/**
 * 保养方案数据服务接口
 */
public interface IPlanDBService {

    PlanVO add(PlanAddReq planAddReq);

    PlanVO edit(PlanEditReq planEditReq);

    PlanVO get(PlanGetReq planGetReq);

    /**
     * Returns an int, unlike the void IItemDBService.delete.
     */
    int delete(PlanDeleteReq planDeleteReq);

    PageInfo<PlanSummaryResult> list(PlanListReq planListReq);

    List<PlanOptionResult> listByVehicleModelId(PlanListByVehicleModelIdReq planListByVehicleModelIdReq);

    /**
     * Reuses PlanEditReq, the request type that carries validFlag; PlanAddReq has no such field.
     */
    void updateValidFlag(PlanEditReq planEditReq);

    /**
     * Matches on name within the org given in PlanGetByNameReq and returns the full PlanVO.
     */
    PlanVO getByName(PlanGetByNameReq planGetByNameReq);
}
