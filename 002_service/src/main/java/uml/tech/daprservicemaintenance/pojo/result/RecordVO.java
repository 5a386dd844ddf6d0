/*
 * One maintenance entry: status code with its display name, time, the items with their complete
 * flags, and a count.
 */
package uml.tech.daprservicemaintenance.pojo.result;

import java.util.List;

import lombok.Data;

import uml.tech.daprservicemaintenance.pojo.response.VehicleItemResp;

/**
 * 保养记录视图
 */
@Data
public class RecordVO {

    private Integer maintenanceStatus;

    private String maintenanceStatusName;

    private String maintenanceTime;

    private List<VehicleItemResp> items;

    private Integer maintenanceCount;
}
