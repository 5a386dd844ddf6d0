/*
 * Forwards service-station add, edit, get, delete and list calls to a remote MySQL-backed service
 * through IInvokeClient. Every call targets the same configured app id and uses the method name
 * injected from configuration for that operation. Single results are read as StationResp, and the
 * list result as a paged StationResp.
 */
package uml.tech.daprservicemaintenance.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.common.config.IInvokeClient;
import uml.tech.common.pojo.PageInfo;
import uml.tech.daprservicemaintenance.pojo.request.ServiceStationAddReq;
import uml.tech.daprservicemaintenance.pojo.request.ServiceStationDeleteReq;
import uml.tech.daprservicemaintenance.pojo.request.ServiceStationEditReq;
import uml.tech.daprservicemaintenance.pojo.request.ServiceStationGetReq;
import uml.tech.daprservicemaintenance.pojo.request.ServiceStationListReq;
import uml.tech.daprservicemaintenance.pojo.response.StationResp;
import uml.tech.daprservicemaintenance.service.IStationDBService;

/**
 * @Package: uml.tech.daprservicemaintenance.service.impl
 * @ClassName: StationDBServiceImpl
 * @Description: 服务站Service接口实现类
 */
@Service
public class StationDBServiceImpl implements IStationDBService {

    // 服务调用客户端接口
    private final IInvokeClient invokeClient;
    // mysql服务id
    @Value("${service.app.mysql.id}")
    private String appId;
    // 服务站添加方法名
    @Value("${service.app.mysql.method.stationAdd}")
    private String add;
    // 服务站查询方法名
    @Value("${service.app.mysql.method.stationGet}")
    private String get;
    // 服务站删除方法名
    @Value("${service.app.mysql.method.stationDel}")
    private String delete;
    // 服务站编辑方法名
    @Value("${service.app.mysql.method.stationEdit}")
    private String edit;
    // 服务站列表方法名
    @Value("${service.app.mysql.method.stationList}")
    private String list;

    /**
     * @MethodName: StationDBServiceImpl
     * @Description: Service接口实现类构造器，通过构造器对调用客户端赋值
     * @param invokeClient 服务调用客户端
     */
    public StationDBServiceImpl(IInvokeClient invokeClient) {
        // Only the client comes through the constructor. The @Value fields are filled by Spring
        // after construction, so they are still null inside it.
        this.invokeClient = invokeClient;
    }

    /**
     * @MethodName: add
     * @Description: 调用mysql服务对服务站进行添加
     * @param serviceStationAddReq 服务站添加请求对象
     * @return uml.tech.daprservicemaintenance.pojo.response.StationResp 服务站响应对象
     */
    @Override
    public StationResp add(ServiceStationAddReq serviceStationAddReq) {
        // The call is synchronous, and the reply is bound to StationResp.
        return invokeClient.syncInvoke(appId, add, serviceStationAddReq, StationResp.class);
    }

    /**
     * @MethodName: edit
     * @Description: 调用mysql服务对服务站进行编辑
     * @param serviceStationEditReq 服务站编辑请求对象
     * @return uml.tech.daprservicemaintenance.pojo.response.StationResp 服务站响应对象
     */
    @Override
    public StationResp edit(ServiceStationEditReq serviceStationEditReq) {
        return invokeClient.syncInvoke(appId, edit, serviceStationEditReq, StationResp.class);
    }

    /**
     * @MethodName: get
     * @Description: 调用mysql服务对服务站进行查询
     * @param serviceStationGetReq 服务站查询请求对象
     * @return uml.tech.daprservicemaintenance.pojo.response.StationResp 服务站响应对象
     */
    @Override
    public StationResp get(ServiceStationGetReq serviceStationGetReq) {
        return invokeClient.syncInvoke(appId, get, serviceStationGetReq, StationResp.class);
    }

    /**
     * @MethodName: delete
     * @Description: 调用mysql服务对服务站进行删除
     * @param serviceStationDeleteReq 服务站删除请求对象
     * @return int 固定返回0
     */
    @Override
    public int delete(ServiceStationDeleteReq serviceStationDeleteReq) {
        // The no-result variant sends the request without reading any reply body.
        invokeClient.syncInvokeNoResult(appId, delete, serviceStationDeleteReq);
        // The result is 0 whatever the remote call did, so it is no row count.
        return 0;
    }

    /**
     * @MethodName: list
     * @Description: 调用mysql服务对服务站进行列表查询
     * @param serviceStationListReq 服务站列表查询请求对象
     * @return uml.tech.common.pojo.PageInfo<uml.tech.daprservicemaintenance.pojo.response.StationResp> 分页模型对象集合
     */
    @Override
    public PageInfo<StationResp> list(ServiceStationListReq serviceStationListReq) {
        // The anonymous TypeReference subclass keeps the generic PageInfo<StationResp> type at
        // runtime, so the page rows are bound as StationResp rather than as raw maps.
        return invokeClient.syncInvokePage(appId, list, serviceStationListReq, new TypeReference<PageInfo<StationResp>>() {});
    }
}
