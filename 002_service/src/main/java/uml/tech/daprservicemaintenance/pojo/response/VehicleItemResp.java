/*
 * An item as attached to a vehicle record: id and name plus completeFlag.
 */
package uml.tech.daprservicemaintenance.pojo.response;

import lombok.Data;

/**
 * 车辆保养项响应
 */
@Data
public class VehicleItemResp {

    private Long id;

    private String maintenanceItem;

    private Integer completeFlag;
}
