/*
 * Service station operations on the data service. Add, edit and get return StationResp, delete
 * returns an int, and list returns a page.
 */
package uml.tech.daprservicemaintenance.service;

import uml.tech.common.pojo.PageInfo;
import uml.tech.daprservicemaintenance.pojo.request.ServiceStationAddReq;
import uml.tech.daprservicemaintenance.pojo.request.ServiceStationDeleteReq;
import uml.tech.daprservicemaintenance.pojo.request.ServiceStationEditReq;
import uml.tech.daprservicemaintenance.pojo.request.ServiceStationGetReq;
import uml.tech.daprservicemaintenance.pojo.request.ServiceStationListReq;
import uml.tech.daprservicemaintenance.pojo.response.StationResp;

/**
 * 服务站数据服务接口
 */
public interface IStationDBService {

    StationResp add(ServiceStationAddReq serviceStationAddReq);

    StationResp edit(ServiceStationEditReq serviceStationEditReq);

    StationResp get(ServiceStationGetReq serviceStationGetReq);

    int delete(ServiceStationDeleteReq serviceStationDeleteReq);

    /**
     * ServiceStationListReq carries no orgId, so unlike the item and plan lists this request is
     * not scoped to an org.
     */
    PageInfo<StationResp> list(ServiceStationListReq serviceStationListReq);
}
