/*
 * Replaces a station's name and address by id and records the editing user.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 服务站编辑请求
 */
@Data
public class ServiceStationEditReq {

    private Long id;

    private String stationName;

    private String address;

    private Long userId;
}
