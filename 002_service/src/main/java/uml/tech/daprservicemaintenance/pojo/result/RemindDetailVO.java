/*
 * Reminder detail: customer, vin, provider, plan name, maintenanceNum and lastMaintenanceTime,
 * plus a nested VehicleVO that repeats the vin and provider fields.
 */
package uml.tech.daprservicemaintenance.pojo.result;

import lombok.Data;

/**
 * 保养提醒详情视图
 */
@Data
public class RemindDetailVO {

    private Long id;

    private Long customerId;

    private String customer;

    private String vin;

    private Long providerId;

    private String providerName;

    private String planName;

    private Integer maintenanceNum;

    private String lastMaintenanceTime;

    private VehicleVO vehicle;
}
