/*
 * Body naming the station to fetch by id; the id has no constraint.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

/**
 * 服务站查询参数
 */
@Data
public class ServiceStationGetParams {

    private Long id;
}
