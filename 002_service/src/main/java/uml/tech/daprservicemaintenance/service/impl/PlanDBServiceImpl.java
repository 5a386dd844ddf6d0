/*
 * Forwards maintenance plan operations to the same configured remote data application that item
 * calls use, each operation with its own configured method name. Every method makes one
 * synchronous call with no checks of its own. Single-plan calls map to PlanVO, the listing to a
 * PageInfo of summaries and the vehicle-model lookup to a list of options. Delete and the
 * valid-flag update read nothing back.
 */
package uml.tech.daprservicemaintenance.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.common.config.IInvokeClient;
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
import uml.tech.daprservicemaintenance.service.IPlanDBService;

@Service
public class PlanDBServiceImpl implements IPlanDBService {

    private final IInvokeClient invokeClient;

    /**
     * Reads the same property as ItemDBServiceImpl, so plan and item calls go to one remote app.
     */
    @Value("${service.app.mysql.id}")
    private String appId;

    @Value("${service.app.mysql.method.planAdd}")
    private String add;

    @Value("${service.app.mysql.method.planEdit}")
    private String edit;

    /**
     * A separate method used by updateValidFlag, which sends a PlanEditReq through this method
     * instead of the full edit.
     */
    @Value("${service.app.mysql.method.planEditValidFlag}")
    private String editValidFlag;

    @Value("${service.app.mysql.method.planDel}")
    private String delete;

    @Value("${service.app.mysql.method.planGet}")
    private String get;

    @Value("${service.app.mysql.method.planGetByName}")
    private String getByName;

    @Value("${service.app.mysql.method.planList}")
    private String list;

    @Value("${service.app.mysql.method.planListByVehicleModelId}")
    private String planListByVehicleModelId;

    public PlanDBServiceImpl(IInvokeClient invokeClient) {
        this.invokeClient = invokeClient;
    }

    @Override
    public PlanVO add(PlanAddReq planAddReq) {
        return invokeClient.syncInvoke(appId, add, planAddReq,
                PlanVO.class);
    }

    @Override
    public PlanVO edit(PlanEditReq planEditReq) {
        return invokeClient.syncInvoke(appId, edit, planEditReq, PlanVO.class);
    }

    @Override
    public PlanVO get(PlanGetReq planGetReq) {
        return invokeClient.syncInvoke(appId, get, planGetReq, PlanVO.class);
    }


    @Override
    public int delete(PlanDeleteReq planDeleteReq) {
        // The int result is always 0, since the no-result call gives nothing to return.
        invokeClient.syncInvokeNoResult(appId, delete, planDeleteReq);
        return 0;
    }

    @Override
    public PageInfo<PlanSummaryResult> list(PlanListReq planListReq) {
        // The TypeReference keeps PageInfo<PlanSummaryResult> generic, so each row is mapped to a
        // summary rather than a full PlanVO.
        return invokeClient.syncInvokePage(appId, list, planListReq,
                new TypeReference<PageInfo<PlanSummaryResult>>() {});
    }

    @Override
    public List<PlanOptionResult> listByVehicleModelId(PlanListByVehicleModelIdReq planListByVehicleModelIdReq) {
        // Returns the plan options for the vehicle model in the request as a plain list, not a
        // page.
        return invokeClient.syncInvokeList(appId, planListByVehicleModelId, planListByVehicleModelIdReq,
                new TypeReference<List<PlanOptionResult>>() {});

    }

    @Override
    public void updateValidFlag(PlanEditReq planEditReq) {
        invokeClient.syncInvokeNoResult(appId, editValidFlag, planEditReq);
    }

    @Override
    public PlanVO getByName(PlanGetByNameReq planGetByNameReq) {
        // Returns a single PlanVO rather than a page, unlike the item name search in
        // ItemDBServiceImpl.
        return invokeClient.syncInvoke(appId, getByName, planGetByNameReq, PlanVO.class);
    }
}
