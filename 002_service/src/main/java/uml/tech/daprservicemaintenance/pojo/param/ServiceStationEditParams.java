/*
 * Target id with the new name and address; no field is validated.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

/**
 * 服务站编辑参数
 */
@Data
public class ServiceStationEditParams {

    private Long id;

    private String stationName;

    private String address;
}
