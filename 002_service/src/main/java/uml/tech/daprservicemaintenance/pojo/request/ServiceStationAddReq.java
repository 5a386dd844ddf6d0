/*
 * Name and address of a new service station and the adding user.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 服务站添加请求
 */
@Data
public class ServiceStationAddReq {

    private String stationName;

    private String address;

    private Long userId;
}
