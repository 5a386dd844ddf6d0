/*
 * Vehicle found by vin: its id, vin, did and vehicle model name.
 */
package uml.tech.daprservicemaintenance.pojo.response;

import lombok.Data;

/**
 * 车辆响应
 */
@Data
public class VehicleResp {

    private Long id;

    private String vin;

    private String did;

    private String vehicleModelName;
}
