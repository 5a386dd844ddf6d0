/*
 * Station name and address for adding a station; neither is validated.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

/**
 * 服务站添加参数
 */
@Data
public class ServiceStationAddParams {

    private String stationName;

    private String address;
}
