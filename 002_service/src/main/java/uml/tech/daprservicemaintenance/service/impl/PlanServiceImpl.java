/*
 * Validates and enriches maintenance-plan requests from the current caller, then passes them to
 * IPlanDBService, which does the storage. Add and edit run the same steps in the same order. First
 * they resolve the sale end time: a long-term flag of 1 replaces it with the start plus 99 years.
 * Then they reject a start later than the end, check that the name is unique within the caller's
 * root org, and copy the params into a request stamped with the caller's user id. A single-plan
 * read blanks both sale times for long-term plans. Lists and name checks are scoped to the root
 * org taken from RequestContext.
 */
package uml.tech.daprservicemaintenance.service.impl;

import cn.hutool.core.date.DateField;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

import uml.tech.common.config.BizException;
import uml.tech.common.config.RequestContext;
import uml.tech.common.pojo.PageInfo;
import uml.tech.daprservicemaintenance.config.BizExceptionEnum;
import uml.tech.daprservicemaintenance.pojo.param.PlanAddParams;
import uml.tech.daprservicemaintenance.pojo.param.PlanDeleteParams;
import uml.tech.daprservicemaintenance.pojo.param.PlanEditParams;
import uml.tech.daprservicemaintenance.pojo.param.PlanGetParams;
import uml.tech.daprservicemaintenance.pojo.param.PlanInvalidParams;
import uml.tech.daprservicemaintenance.pojo.param.PlanListByVehicleModelIdParams;
import uml.tech.daprservicemaintenance.pojo.param.PlanListParams;
import uml.tech.daprservicemaintenance.pojo.param.PlanNameExistParams;
import uml.tech.daprservicemaintenance.pojo.param.PlanValidParams;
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
import uml.tech.daprservicemaintenance.service.IPlanService;
import uml.tech.logreporter.annotation.LogAop;
import uml.tech.logreporter.annotation.LogOriginalParam;
import uml.tech.logreporter.constants.SourceTypeEnum;

@Service
public class PlanServiceImpl implements IPlanService {
    /**
     * Does the actual storage calls; this class only checks and prepares the requests it sends.
     */
    private final IPlanDBService planDBService;
    /**
     * Supplies the current caller's user id and root org id, read through get() each time they are
     * needed.
     */
    private final RequestContext requestContext;

    public PlanServiceImpl(IPlanDBService planDBService, RequestContext requestContext) {
        this.planDBService = planDBService;
        this.requestContext = requestContext;
    }

    /**
     * All checks run before the single write call, so a rejected plan reaches the DB service not
     * at all.
     */
    @Override
    @LogAop(functionName = "30", type = "14", message = "添加保养方案%s成功", fields = {"planName"}, originalType = SourceTypeEnum.param)
    public PlanVO add(@LogOriginalParam PlanAddParams planAddParams) {
        if (planAddParams.getLongTermFlag() != null && planAddParams.getLongTermFlag() == 1) {
            // parseDate reads the start, offset moves it 99 years forward, and formatDateTime
            // writes it back as yyyy-MM-dd HH:mm:ss, so a start in year N ends in year N+99. It is
            // written into the params before the bean copy, which is how it reaches the request.
            DateTime endTime = DateUtil.offset(DateUtil.parseDate(planAddParams.getSaleStartTime()), DateField.YEAR, 99);
            planAddParams.setSaleEndTime(DateUtil.formatDateTime(endTime));
        } else {
            // Without the long-term flag the caller must supply the end time; a null or blank
            // value is rejected here.
            if (!StringUtils.hasText(planAddParams.getSaleEndTime())) {
                throw new BizException(BizExceptionEnum.PARAMS_ERROR.errorCode, "结束时间不能为空");
            }
        }
        // The two times are compared as strings, so this relies on both using the same zero-padded
        // layout where text order matches time order; equal times pass.
        if (planAddParams.getSaleStartTime().compareTo(planAddParams.getSaleEndTime()) > 0) {
            throw new BizException(BizExceptionEnum.PARAMS_ERROR.errorCode, "开始时间不能大于结束时间");
        }
        // A null id means any existing plan with this name in the org counts as a clash.
        checkDuplicateName(planAddParams.getPlanName(), requestContext.get().getRootOrgId(), null);

        PlanAddReq planAddReq = new PlanAddReq();
        BeanUtils.copyProperties(planAddParams, planAddReq);
        planAddReq.setUserId(requestContext.get().getUserId());
        planAddReq.setOrgId(requestContext.get().getRootOrgId());
        // The monitored model count is derived from the list size, e.g. three vehicle model ids
        // store 3; the list must be present.
        planAddReq.setMonitorVehicleModelNum(planAddReq.getVehicleModelIds().size());
        return planDBService.add(planAddReq);
    }

    /**
     * 同一机构中名称不能重复（id 为当前方案自身时不算重复）
     */
    private void checkDuplicateName(String planName, Long rootOrgId, Long id) {
        PlanGetByNameReq planGetByNameReq = new PlanGetByNameReq();
        planGetByNameReq.setPlanName(planName);
        planGetByNameReq.setOrgId(rootOrgId);
        PlanVO planVO = planDBService.getByName(planGetByNameReq);
        if (planVO != null) {
            // A match is allowed only when it is the plan being edited: editing plan 7 and finding
            // plan 7 passes, finding plan 9 throws, and with a null id any match throws.
            if (id == null || planVO.getId().longValue() != id.longValue()) {
                throw new BizException(BizExceptionEnum.PLAN_NAME_EXIST.errorCode, BizExceptionEnum.PLAN_NAME_EXIST.errorMsg);
            }
        }
    }

    @Override
    public PlanVO edit(PlanEditParams planEditParams) {
        if (planEditParams.getLongTermFlag() != null && planEditParams.getLongTermFlag() == 1) {
            DateTime endTime = DateUtil.offset(DateUtil.parseDate(planEditParams.getSaleStartTime()), DateField.YEAR, 99);
            planEditParams.setSaleEndTime(DateUtil.formatDateTime(endTime));
        } else {
            if (!StringUtils.hasText(planEditParams.getSaleEndTime())) {
                throw new BizException(BizExceptionEnum.PARAMS_ERROR.errorCode, "结束时间不能为空");
            }
        }
        if (planEditParams.getSaleStartTime().compareTo(planEditParams.getSaleEndTime()) > 0) {
            throw new BizException(BizExceptionEnum.PARAMS_ERROR.errorCode, "开始时间不能大于结束时间");
        }
        // Passing the edited plan's own id lets it keep its current name.
        checkDuplicateName(planEditParams.getPlanName(), requestContext.get().getRootOrgId(), planEditParams.getId());

        PlanEditReq planEditReq = new PlanEditReq();
        BeanUtils.copyProperties(planEditParams, planEditReq);
        planEditReq.setUserId(requestContext.get().getUserId());
        // Unlike add, no org id is stamped here; only the user id and the derived model count are
        // added to the copied fields.
        planEditReq.setMonitorVehicleModelNum(planEditReq.getVehicleModelIds().size());
        planEditReq.setContents(planEditParams.getContents());
        return planDBService.edit(planEditReq);
    }

    /**
     * Sends only the id, flag 1 and the user id to updateValidFlag, and returns 0 once that call
     * returns.
     */
    @Override
    public int valid(PlanValidParams planValidParams) {
        PlanEditReq planEditReq = new PlanEditReq();
        planEditReq.setValidFlag(1);
        planEditReq.setUserId(requestContext.get().getUserId());
        planEditReq.setId(planValidParams.getId());
        planDBService.updateValidFlag(planEditReq);
        return 0;
    }

    /**
     * Same as valid but with flag 0.
     */
    @Override
    public int invalid(PlanInvalidParams planInvalidParams) {
        PlanEditReq planEditReq = new PlanEditReq();
        planEditReq.setValidFlag(0);
        planEditReq.setUserId(requestContext.get().getUserId());
        planEditReq.setId(planInvalidParams.getId());
        planDBService.updateValidFlag(planEditReq);
        return 0;
    }

    @Override
    public PlanVO get(PlanGetParams planGetParams) {
        PlanGetReq planGetReq = new PlanGetReq();
        BeanUtils.copyProperties(planGetParams, planGetReq);
        PlanVO planVO = planDBService.get(planGetReq);
        if (planVO == null) {
            return planVO;
        }
        // Long-term plans store a computed end 99 years out, so both sale times are blanked and
        // callers see only the flag.
        if (planVO.getLongTermFlag() != null && planVO.getLongTermFlag() == 1) {
            planVO.setSaleStartTime(null);
            planVO.setSaleEndTime(null);
        }
        return planVO;
    }

    /**
     * Copies the delete params, stamps the caller's user id, and returns 0 once the DB call
     * returns.
     */
    @Override
    public int delete(PlanDeleteParams planDeleteParams) {
        PlanDeleteReq planDeleteReq = new PlanDeleteReq();
        BeanUtils.copyProperties(planDeleteParams, planDeleteReq);
        planDeleteReq.setUserId(requestContext.get().getUserId());
        planDBService.delete(planDeleteReq);
        return 0;
    }

    /**
     * The query is built field by field, so only keywords, paging and vehicle model id come from
     * the caller, while user id and org id come from the request context.
     */
    @Override
    public PageInfo<PlanSummaryResult> list(PlanListParams planListParams) {
        PlanListReq planListReq = new PlanListReq();
        planListReq.setKeywords(planListParams.getKeywords());
        planListReq.setPage(planListParams.getPage());
        planListReq.setPageSize(planListParams.getPageSize());
        planListReq.setUserId(requestContext.get().getUserId());
        planListReq.setVehicleModelId(planListParams.getVehicleModelId());
        planListReq.setOrgId(requestContext.get().getRootOrgId());
        return planDBService.list(planListReq);
    }

    /**
     * Plan options for one vehicle model, limited to the caller's root org.
     */
    @Override
    public List<PlanOptionResult> listByVehicleModelId(PlanListByVehicleModelIdParams planListByVehicleModelIdParams) {
        PlanListByVehicleModelIdReq planListByVehicleModelIdReq = new PlanListByVehicleModelIdReq();
        planListByVehicleModelIdReq.setVehicleModelId(planListByVehicleModelIdParams.getVehicleModelId());
        planListByVehicleModelIdReq.setOrgId(requestContext.get().getRootOrgId());
        return  planDBService.listByVehicleModelId(planListByVehicleModelIdReq);
    }
    /**
     * Returns normally when the name is free in the caller's root org, or held by the plan with
     * the given id, and throws PLAN_NAME_EXIST otherwise.
     */
    @Override
    public void existPlanName(PlanNameExistParams planNameExistParams) {
        checkDuplicateName(planNameExistParams.getPlanName(), requestContext.get().getRootOrgId(), planNameExistParams.getId());
    }
}
