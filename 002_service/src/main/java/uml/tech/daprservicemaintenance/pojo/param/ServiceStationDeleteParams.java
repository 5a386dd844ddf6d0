/*
 * Body naming the station to delete by id; the id has no constraint.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

/**
 * 服务站删除参数
 */
@Data
public class ServiceStationDeleteParams {

    private Long id;
}
