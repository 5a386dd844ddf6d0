/*
 * Runs maintenance statistics by calling a remote MySQL-backed service through IInvokeClient, one
 * call per grouping: by provider and by vehicle model. Both calls share one configured app id and
 * use method names injected from configuration. Each reply is bound directly to its response type.
 */
package uml.tech.daprservicemaintenance.service.impl;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.common.config.IInvokeClient;
import uml.tech.daprservicemaintenance.pojo.request.MaintenanceStatsParamReq;
import uml.tech.daprservicemaintenance.pojo.response.MaintenanceStatsByProviderResp;
import uml.tech.daprservicemaintenance.pojo.response.MaintenanceStatsByVehicleModelResp;
import uml.tech.daprservicemaintenance.service.StatsDBService;

/**
 * @Package: uml.tech.daprservicemaintenance.service.impl
 * @ClassName: StatsDBServiceImpl
 * @Description: 统计Service接口实现类
 */
@Service
public class StatsDBServiceImpl implements StatsDBService {

    /**
     * The client is shared by both statistics calls.
     */
    private final IInvokeClient invokeClient;

    /**
     * Filled from configuration after construction, along with the two method-name fields.
     */
    @Value("${service.app.mysql.id}")
    private String appId;

    /**
     * Holds the remote method name used for the provider grouping.
     */
    @Value("${service.app.mysql.method.maintenanceStatsByProvider}")
    private String maintenanceStatsByProvider;

    /**
     * Holds the remote method name used for the vehicle-model grouping.
     */
    @Value("${service.app.mysql.method.maintenanceStatsByVehicleModel}")
    private String maintenanceStatsByVehicleModel;

    /**
     * @MethodName: StatsDBServiceImpl
     * @Description: Service接口实现类构造器，通过构造器对参数赋值
     * @param invokeClient 服务调用客户端接口对象
     */
    public StatsDBServiceImpl(IInvokeClient invokeClient) {
        // Only the client is set here; the @Value fields are injected later by Spring.
        this.invokeClient = invokeClient;
    }

    /**
     * @MethodName: maintenanceStatsByProvider
     * @Description: 调用mysql服务，根据供应商对提醒数据进行统计
     * @param maintenanceStatsParamReq 统计请求参数
     * @return uml.tech.daprservicemaintenance.pojo.response.MaintenanceStatsByProviderResp 根据供应商统计响应模型
     */
    @Override
    public MaintenanceStatsByProviderResp maintenanceStatsByProvider(MaintenanceStatsParamReq maintenanceStatsParamReq) {
        // The call is synchronous, and the request is passed as built by the caller.
        return invokeClient.syncInvoke(appId, maintenanceStatsByProvider, maintenanceStatsParamReq, MaintenanceStatsByProviderResp.class);
    }

    /**
     * @MethodName: maintenanceStatsByVehicleModel
     * @Description: 调用mysql服务，根据车型对提醒数据进行统计
     * @param maintenanceStatsParamReq 统计请求参数
     * @return uml.tech.daprservicemaintenance.pojo.response.MaintenanceStatsByVehicleModelResp 根据车型统计响应模型
     */
    @Override
    public MaintenanceStatsByVehicleModelResp maintenanceStatsByVehicleModel(MaintenanceStatsParamReq maintenanceStatsParamReq) {
        // Same app id as the provider call, but with the vehicle-model method name and response
        // type.
        return invokeClient.syncInvoke(appId, maintenanceStatsByVehicleModel, maintenanceStatsParamReq, MaintenanceStatsByVehicleModelResp.class);
    }
}
