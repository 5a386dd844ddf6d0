/*
 * Builds maintenance statistics requests from caller params and an explicit user id, then
 * delegates them to StatsDBService for the provider or vehicle-model grouping. Unlike the station
 * and reminder services, it takes the user id as an argument instead of reading RequestContext.
 */
package uml.tech.daprservicemaintenance.service.impl;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

import uml.tech.daprservicemaintenance.pojo.param.MaintenanceStatsParam;
import uml.tech.daprservicemaintenance.pojo.request.MaintenanceStatsParamReq;
import uml.tech.daprservicemaintenance.pojo.response.MaintenanceStatsByProviderResp;
import uml.tech.daprservicemaintenance.pojo.response.MaintenanceStatsByVehicleModelResp;
import uml.tech.daprservicemaintenance.service.StatsDBService;
import uml.tech.daprservicemaintenance.service.StatsService;

/**
 * @Package: uml.tech.daprservicemaintenance.service.impl
 * @ClassName: StatsServiceImpl
 * @Description: 统计Service接口实现类
 */
@Service
public class StatsServiceImpl implements StatsService {

	/**
	 * This is the only dependency; all remote calls go through it.
	 */
	private final StatsDBService statsDBService;

	/**
	 * @MethodName: StatsServiceImpl
	 * @Description: Service接口实现类构造器，通过构造器对参数赋值
	 * @param statsDBService 统计分析接口对象
	 */
	public StatsServiceImpl(StatsDBService statsDBService) {
		// Injected once by Spring through the constructor.
		this.statsDBService = statsDBService;
	}

	/**
	 * @MethodName: maintenanceStatsByProvider
	 * @Description: 根据供应商对提醒数据进行统计
	 * @param maintenanceStatsParam 统计参数
	 * @param userId 用户id
	 * @return uml.tech.daprservicemaintenance.pojo.response.MaintenanceStatsByProviderResp 根据供应商统计响应模型
	 */
	@Override
	public MaintenanceStatsByProviderResp maintenanceStatsByProvider(MaintenanceStatsParam maintenanceStatsParam,
			Long userId) {
		MaintenanceStatsParamReq maintenanceStatsParamReq = new MaintenanceStatsParamReq();
		// The copy runs first and the explicit userId is set after it, so any copied userId is
		// replaced.
		BeanUtils.copyProperties(maintenanceStatsParam, maintenanceStatsParamReq);
		maintenanceStatsParamReq.setUserId(userId);
		// The DB service's response is returned unchanged.
		return statsDBService.maintenanceStatsByProvider(maintenanceStatsParamReq);
	}

	/**
	 * @MethodName: maintenanceStatsByVehicleModel
	 * @Description: 根据车型对提醒数据进行统计
	 * @param maintenanceStatsParam 统计参数
	 * @param userId 用户id
	 * @return uml.tech.daprservicemaintenance.pojo.response.MaintenanceStatsByVehicleModelResp 根据车型统计响应模型
	 */
	@Override
	public MaintenanceStatsByVehicleModelResp maintenanceStatsByVehicleModel(MaintenanceStatsParam maintenanceStatsParam,
			Long userId) {
		MaintenanceStatsParamReq maintenanceStatsParamReq = new MaintenanceStatsParamReq();
		// The same copy-then-stamp order as the provider method applies here.
		BeanUtils.copyProperties(maintenanceStatsParam, maintenanceStatsParamReq);
		maintenanceStatsParamReq.setUserId(userId);
		// No null or empty handling is done on the response here.
		return statsDBService.maintenanceStatsByVehicleModel(maintenanceStatsParamReq);
	}
}
