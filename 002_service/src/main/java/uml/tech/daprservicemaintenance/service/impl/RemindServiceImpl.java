/*
 * Serves maintenance-reminder requests by turning caller params into request objects, stamping
 * them with the current user from RequestContext, and delegating persistence to IRemindDBService
 * and IVehicleMaintenancePlanDBService. The list path enriches each page row with the current
 * total work time, resolving vehicle ids to DIDs through IVehicleService and reading the cache
 * with those DIDs. The process path validates the target status and completed items, loads the
 * plan, then sends one request carrying a single content entry. The detail path joins the stored
 * reminder with customer and vehicle data fetched from their own services.
 */
package uml.tech.daprservicemaintenance.service.impl;

import cn.hutool.core.date.DateUtil;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

import uml.tech.common.config.BizException;
import uml.tech.common.config.RequestContext;
import uml.tech.common.pojo.PageInfo;
import uml.tech.common.util.ResultUtil;
import uml.tech.daprservicemaintenance.config.BizExceptionEnum;
import uml.tech.daprservicemaintenance.pojo.constant.MaintenanceStatusEnum;
import uml.tech.daprservicemaintenance.pojo.param.RemindListParams;
import uml.tech.daprservicemaintenance.pojo.param.RemindProcessParams;
import uml.tech.daprservicemaintenance.pojo.request.RemindListReq;
import uml.tech.daprservicemaintenance.pojo.request.RemindProcessContentReq;
import uml.tech.daprservicemaintenance.pojo.request.RemindProcessReq;
import uml.tech.daprservicemaintenance.pojo.response.DictionaryResp;
import uml.tech.daprservicemaintenance.pojo.response.OrgResp;
import uml.tech.daprservicemaintenance.pojo.response.VehicleItemResp;
import uml.tech.daprservicemaintenance.pojo.response.VehiclePlanResp;
import uml.tech.daprservicemaintenance.pojo.response.VehicleResp;
import uml.tech.daprservicemaintenance.pojo.result.CustomerVO;
import uml.tech.daprservicemaintenance.pojo.result.RemindDetailVO;
import uml.tech.daprservicemaintenance.pojo.result.RemindVO;
import uml.tech.daprservicemaintenance.pojo.result.VehicleVO;
import uml.tech.daprservicemaintenance.service.ICacheService;
import uml.tech.daprservicemaintenance.service.ICustomerService;
import uml.tech.daprservicemaintenance.service.IDictionaryService;
import uml.tech.daprservicemaintenance.service.IOrgService;
import uml.tech.daprservicemaintenance.service.IRemindDBService;
import uml.tech.daprservicemaintenance.service.IRemindService;
import uml.tech.daprservicemaintenance.service.IVehicleMaintenancePlanDBService;
import uml.tech.daprservicemaintenance.service.IVehicleService;

/**
 * @Package: uml.tech.daprservicemaintenance.service.impl
 * @ClassName: RemindServiceImpl
 * @Description: 保养提醒Service接口实现类
 */
@Service
public class RemindServiceImpl implements IRemindService {

	private final IVehicleService vehicleService;
	private final ICustomerService customerService;
	private final IRemindDBService remindDBService;
	private final IDictionaryService dictionaryService;
	private final ICacheService cacheService;
	private final ThreadPoolExecutor threadPoolExecutor;
	private final IOrgService orgService;
	private final RequestContext requestContext;

    private final IVehicleMaintenancePlanDBService vehicleMaintenancePlanDBService;

    /**
     * Spring fills every dependency through this single constructor, so the fields can be final
     * and are set once per bean.
     */
    public RemindServiceImpl(IVehicleService vehicleService, ICustomerService customerService,
					IRemindDBService remindDBService, IDictionaryService dictionaryService,
					IVehicleMaintenancePlanDBService vehicleMaintenancePlanDBService,
					ICacheService cacheService, RequestContext requestContext, IOrgService orgService,
					ThreadPoolExecutor threadPoolExecutor) {
		this.vehicleService = vehicleService;
		this.customerService = customerService;
		this.dictionaryService = dictionaryService;
		this.remindDBService = remindDBService;
		this.cacheService = cacheService;
		this.orgService = orgService;
        this.requestContext = requestContext;
		this.vehicleMaintenancePlanDBService = vehicleMaintenancePlanDBService;
		this.threadPoolExecutor = threadPoolExecutor;
    }

    /**
     * @MethodName: list
     * @Description: 保养提醒列表
     * @param remindListParams 保养提醒列表参数
     * @return uml.tech.common.pojo.PageInfo<uml.tech.daprservicemaintenance.pojo.result.RemindVO> 分页模型对象集合
     */
	@Override
	public PageInfo<RemindVO> list(RemindListParams remindListParams) {
		RemindListReq remindListReq = new RemindListReq();
		BeanUtils.copyProperties(remindListParams, remindListReq);
		// The user id comes from the request context after the property copy, so it overrides any
		// same-named value copied from the params.
		remindListReq.setUserId(requestContext.get().getUserId());
		// Cascade is a Boolean, so the null check comes first to avoid unboxing null. With cascade
		// set, the query filters by the org's path and drops orgId, so child orgs under that path
		// can match. If the org is not found, neither is changed and the request keeps whatever
		// orgId the copy carried over.
		if (remindListParams.getCascade() != null && remindListParams.getCascade()) {
			OrgResp orgResp = orgService.get(remindListParams.getOrgId());
			if (orgResp != null) {
				remindListReq.setOrgPath(orgResp.getOrgPath());
				remindListReq.setOrgId(null);
			}
		} else {
			remindListReq.setOrgId(remindListParams.getOrgId());
		}
		PageInfo<RemindVO> remindVOPageInfo = remindDBService.list(remindListReq);
		// On no data an empty page is returned at once, skipping the vehicle mapping and cache
		// reads.
		if (!ResultUtil.hasData(remindVOPageInfo)) {
			return PageInfo.emptyPage();
		}
		List<Long> vehicleIdList = new LinkedList<>();
		remindVOPageInfo.getRows().forEach(remindVO -> vehicleIdList.add(remindVO.getVehicleId()));
		// The vehicle ids of the page are mapped to DIDs in one batch call rather than one call
		// per row.
		Map<Long, String> vehicleIdDidMap = vehicleService.getDidMappingByVehicleIds(vehicleIdList);
		remindVOPageInfo.getRows().forEach(remindVO -> {
			// 从缓存中获取当前总工时
			String currentTotalWorkTime = cacheService.getCurrentTotalWorkTime(vehicleIdDidMap.get(remindVO.getVehicleId()));
			remindVO.setCurrentTotalMh(currentTotalWorkTime);
		});
		return remindVOPageInfo;
	}

    /**
     * @MethodName: listProcessOptions
     * @Description: 流程选项列表
     * @return java.util.List<uml.tech.daprservicemaintenance.pojo.response.DictionaryResp> 数据字典响应集合对象模型
     */
	@Override
	public List<DictionaryResp> listProcessOptions() {
		List<DictionaryResp> dictionaryResps = dictionaryService.listMaintenanceStatus();
		// An empty or missing dictionary gives null, not an empty list.
		if (dictionaryResps == null || dictionaryResps.isEmpty()) {
			return null;
		}
		for (DictionaryResp dictionaryResp : dictionaryResps) {
			// The status whose code matches INIT's value as a string is dropped, so callers cannot
			// pick the initial status.
			if(dictionaryResp.getCode().equals(String.valueOf(MaintenanceStatusEnum.INIT.value))) {
				dictionaryResps.remove(dictionaryResp);
				// Removing inside the for-each is only workable because the loop breaks at once;
				// continuing would make the iterator fail on the changed list.
				break;
			}
		}
		return dictionaryResps;
	}

    /**
     * @MethodName: process
     * @Description: 提醒流程处理
     * @param processParams 保养提醒流程参数
     * @return int 影响条数
     */
	@Override
	public int process(RemindProcessParams processParams) {
		// INIT is refused up front, before any lookup, by throwing a BizException with the
		// PARAMS_ERROR code.
		if (processParams.getMaintenanceStatus() == MaintenanceStatusEnum.INIT.value) {
			throw new BizException(BizExceptionEnum.PARAMS_ERROR.errorCode, "\u72b6\u6001\u4e0d\u80fd\u4e3a\u521d\u59cb\u72b6\u6001");
		}
		int completedCount = 0;
		// Null items count as zero completed. Example: flags 1, 0, 1 give completedCount 2.
		if (processParams.getItems() != null) {
			for (VehicleItemResp content : processParams.getItems()) {
				if (content.getCompleteFlag() == 1) {
					completedCount++;
				}
			}
		}
		// Moving to MAINTENANCE needs at least one item with completeFlag 1. Otherwise a
		// PARAMS_ERROR BizException is thrown.
		if (processParams.getMaintenanceStatus() == MaintenanceStatusEnum.MAINTENANCE.value && completedCount == 0) {
			throw new BizException(BizExceptionEnum.PARAMS_ERROR.errorCode, "\u81f3\u5c11\u5b8c\u6210\u4e00\u9879\u4fdd\u517b\u5185\u5bb9");
		}
		// The plan is loaded by the same id used for the process request. A missing plan raises
		// INVALID_PLAN_ID before anything is written.
		VehiclePlanResp vehiclePlanResp = vehicleMaintenancePlanDBService.get(processParams.getId());
		if (vehiclePlanResp == null) {
			throw new BizException(BizExceptionEnum.INVALID_PLAN_ID.errorCode, BizExceptionEnum.INVALID_PLAN_ID.errorMsg);
		}
		RemindProcessReq remindProcessReq = new RemindProcessReq();
		remindProcessReq.setId(processParams.getId());
		remindProcessReq.setRemark(processParams.getRemark());
		remindProcessReq.setUserId(requestContext.get().getUserId());
		// Only MAINTENANCE updates the last maintenance time and bumps the count from the plan's
		// stored value, e.g. 3 becomes 4.
		if (processParams.getMaintenanceStatus() == MaintenanceStatusEnum.MAINTENANCE.value) {
			remindProcessReq.setLastMaintenanceTime(DateUtil.formatDateTime(new Date()));
			remindProcessReq.setMaintenanceNum(vehiclePlanResp.getMaintenanceNum() + 1);
		}
		RemindProcessContentReq processContentReq = new RemindProcessContentReq();
		processContentReq.setUserId(requestContext.get().getUserId());
		processContentReq.setMaintenanceStatus(processParams.getMaintenanceStatus());
		processContentReq.setId(processParams.getContentId());
		processContentReq.setItems(processParams.getItems());
		// NEVER_FOLLOWING also sets monitorStatus on the plan-level request to 2.
		if (processParams.getMaintenanceStatus() == MaintenanceStatusEnum.NEVER_FOLLOWING.value) {
			remindProcessReq.setMonitorStatus(2);
		}
		// The content timestamp comes from a second new Date(), so it can differ slightly from
		// lastMaintenanceTime.
		processContentReq.setMaintenanceTime(DateUtil.formatDateTime(new Date()));
		List<RemindProcessContentReq> remindProcessContentReqs = new LinkedList<>();
		remindProcessContentReqs.add(processContentReq);
		remindProcessReq.setContents(remindProcessContentReqs);
		// The result is the affected-row count returned by the DB service.
		return remindDBService.process(remindProcessReq);
	}

    /**
     * @MethodName: detail
     * @Description: 根据提醒id查询提醒信息
     * @param id 提醒信息id
     * @return uml.tech.daprservicemaintenance.pojo.result.RemindDetailVO 提醒信息详情视图对象模型
     */
	@Override
	public RemindDetailVO detail(Long id) {
		RemindDetailVO remindDetailVO = remindDBService.detail(id);
		if (remindDetailVO == null) {
			// An unknown id gives null, without calling the customer or vehicle services.
			return null;
		}
		// Customer and vehicle are fetched independently, and either may be missing without
		// failing the whole detail.
		CustomerVO customerVO = customerService.get(remindDetailVO.getCustomerId());
		VehicleResp vehicleResp = vehicleService.getVehicleByVin(remindDetailVO.getVin());
		if (customerVO != null) {
			remindDetailVO.setCustomer(customerVO.getCustomer());
		}
		if (vehicleResp != null) {
			VehicleVO vehicleVO = new VehicleVO();
			BeanUtils.copyProperties(vehicleResp, vehicleVO);
			// Provider fields are set after the bean copy, so the reminder's provider id and name
			// replace any copied from the vehicle response.
			vehicleVO.setProviderId(remindDetailVO.getProviderId());
			vehicleVO.setProviderName(remindDetailVO.getProviderName());
			remindDetailVO.setVehicle(vehicleVO);
		}
		return remindDetailVO;
	}
}
