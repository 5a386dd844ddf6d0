/*
 * Vehicle part of the detail views: vin, model name and provider id with name.
 */
package uml.tech.daprservicemaintenance.pojo.result;

import lombok.Data;

/**
 * 车辆视图
 */
@Data
public class VehicleVO {

    private String vin;

    private String vehicleModelName;

    private Long providerId;

    private String providerName;
}
