/*
 * Holds the id of the station that IStationDBService.get returns.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 服务站查询请求
 */
@Data
public class ServiceStationGetReq {

    private Long id;
}
