/*
 * Maps service-station params onto request objects and passes them to IStationDBService, which
 * performs the remote calls. Add, edit, delete and list also put the current user id from
 * RequestContext on the request, while get sends only the copied properties. The DB service's
 * results are returned unchanged.
 */
package uml.tech.daprservicemaintenance.service.impl;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

import uml.tech.common.config.RequestContext;
import uml.tech.common.pojo.PageInfo;
import uml.tech.daprservicemaintenance.pojo.param.ServiceStationAddParams;
import uml.tech.daprservicemaintenance.pojo.param.ServiceStationDeleteParams;
import uml.tech.daprservicemaintenance.pojo.param.ServiceStationEditParams;
import uml.tech.daprservicemaintenance.pojo.param.ServiceStationGetParams;
import uml.tech.daprservicemaintenance.pojo.param.ServiceStationListParams;
import uml.tech.daprservicemaintenance.pojo.request.ServiceStationAddReq;
import uml.tech.daprservicemaintenance.pojo.request.ServiceStationDeleteReq;
import uml.tech.daprservicemaintenance.pojo.request.ServiceStationEditReq;
import uml.tech.daprservicemaintenance.pojo.request.ServiceStationGetReq;
import uml.tech.daprservicemaintenance.pojo.request.ServiceStationListReq;
import uml.tech.daprservicemaintenance.pojo.response.StationResp;
import uml.tech.daprservicemaintenance.service.IStationDBService;
import uml.tech.daprservicemaintenance.service.IStationService;

/**
 * @Package: uml.tech.daprservicemaintenance.service.impl
 * @ClassName: StationServiceImpl
 * @Description: 服务站Service接口实现类
 */
@Service
public class StationServiceImpl implements IStationService {

    // 服务站接口实现类
    private final IStationDBService stationDBService;
    // 请求上下文
    private final RequestContext requestContext;

    /**
     * @MethodName: StationServiceImpl
     * @Description: Service接口实现类构造器，通过构造器对参数赋值
     * @param stationDBService 服务站接口实现类对象
     * @param requestContext 请求上下文
     */
    public StationServiceImpl(IStationDBService stationDBService, RequestContext requestContext) {
        // Both dependencies are injected once through the constructor and never replaced.
        this.stationDBService = stationDBService;
        this.requestContext = requestContext;
    }

    /**
     * @MethodName: add
     * @Description: 添加服务站
     * @param serviceStationAddParams 服务站添加参数
     * @return uml.tech.daprservicemaintenance.pojo.response.StationResp 服务站响应对象
     */
    @Override
    public StationResp add(ServiceStationAddParams serviceStationAddParams) {
        ServiceStationAddReq serviceStationAddReq = new ServiceStationAddReq();
        // copyProperties copies only properties whose names and types match between the param and
        // request classes.
        BeanUtils.copyProperties(serviceStationAddParams, serviceStationAddReq);
        // The user id is set after the copy, so it wins over any same-named value copied from the
        // params.
        serviceStationAddReq.setUserId(requestContext.get().getUserId());
        return stationDBService.add(serviceStationAddReq);
    }

    /**
     * @MethodName: edit
     * @Description: 编辑服务站
     * @param serviceStationEditParams 服务站编辑参数
     * @return uml.tech.daprservicemaintenance.pojo.response.StationResp 服务站响应对象
     */
    @Override
    public StationResp edit(ServiceStationEditParams serviceStationEditParams) {
        ServiceStationEditReq serviceStationEditReq = new ServiceStationEditReq();
        BeanUtils.copyProperties(serviceStationEditParams, serviceStationEditReq);
        serviceStationEditReq.setUserId(requestContext.get().getUserId());
        return stationDBService.edit(serviceStationEditReq);
    }

    /**
     * @MethodName: get
     * @Description: 查询服务站
     * @param serviceStationGetParams 服务站查询参数
     * @return uml.tech.daprservicemaintenance.pojo.response.StationResp 服务站响应对象
     */
    @Override
    public StationResp get(ServiceStationGetParams serviceStationGetParams) {
        ServiceStationGetReq serviceStationGetReq = new ServiceStationGetReq();
        BeanUtils.copyProperties(serviceStationGetParams, serviceStationGetReq);
        // Unlike the other operations, this lookup sends no user id.
        return stationDBService.get(serviceStationGetReq);
    }

    /**
     * @MethodName: delete
     * @Description: 删除服务站
     * @param serviceStationDeleteParams 服务站删除参数
     * @return int 删除结果
     */
    @Override
    public int delete(ServiceStationDeleteParams serviceStationDeleteParams) {
        ServiceStationDeleteReq serviceStationDeleteReq = new ServiceStationDeleteReq();
        BeanUtils.copyProperties(serviceStationDeleteParams, serviceStationDeleteReq);
        serviceStationDeleteReq.setUserId(requestContext.get().getUserId());
        // This passes on the DB layer's fixed 0, not a count of deleted rows.
        return stationDBService.delete(serviceStationDeleteReq);
    }

    /**
     * @MethodName: list
     * @Description: 查询服务站列表
     * @param serviceStationListParams 服务站列表参数
     * @return uml.tech.common.pojo.PageInfo<uml.tech.daprservicemaintenance.pojo.response.StationResp> 分页模型对象集合
     */
    @Override
    public PageInfo<StationResp> list(ServiceStationListParams serviceStationListParams) {
        ServiceStationListReq serviceStationListReq = new ServiceStationListReq();
        BeanUtils.copyProperties(serviceStationListParams, serviceStationListReq);
        serviceStationListReq.setUserId(requestContext.get().getUserId());
        // The page comes back as returned by the DB service, with no empty-page handling here.
        return stationDBService.list(serviceStationListReq);
    }
}
