/*
 * Station use cases over Params objects, one per IStationDBService method, with the same return
 * types.
 */
package uml.tech.daprservicemaintenance.service;

import uml.tech.common.pojo.PageInfo;
import uml.tech.daprservicemaintenance.pojo.param.ServiceStationAddParams;
import uml.tech.daprservicemaintenance.pojo.param.ServiceStationDeleteParams;
import uml.tech.daprservicemaintenance.pojo.param.ServiceStationEditParams;
import uml.tech.daprservicemaintenance.pojo.param.ServiceStationGetParams;
import uml.tech.daprservicemaintenance.pojo.param.ServiceStationListParams;
import uml.tech.daprservicemaintenance.pojo.response.StationResp;

/**
 * 服务站Service接口
 */
public interface IStationService {

    StationResp add(ServiceStationAddParams serviceStationAddParams);

    StationResp edit(ServiceStationEditParams serviceStationEditParams);

    StationResp get(ServiceStationGetParams serviceStationGetParams);

    /**
     * Returns an int like IStationDBService.delete, unlike the void item delete.
     */
    int delete(ServiceStationDeleteParams serviceStationDeleteParams);

    PageInfo<StationResp> list(ServiceStationListParams serviceStationListParams);
}
