/*
 * One row of the paged record list: id, vin, monitor status code and name, and last maintenance
 * time.
 */
package uml.tech.daprservicemaintenance.pojo.result;

import lombok.Data;

/**
 * 车辆最近保养记录视图
 */
@Data
public class VehicleRecentRecordVO {

    private Long id;

    private String vin;

    private Integer monitorStatus;

    private String monitorStatusName;

    private String lastMaintenanceTime;
}
