/*
 * Identifies the station to delete and the deleting user.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 服务站删除请求
 */
@Data
public class ServiceStationDeleteReq {

    private Long id;

    private Long userId;
}
