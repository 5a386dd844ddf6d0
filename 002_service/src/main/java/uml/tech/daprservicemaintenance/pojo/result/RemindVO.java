/*
 * One reminder list row: ids, vin, plan name, maintenanceNum and currentTotalMh, the last kept as
 * a String.
 */
package uml.tech.daprservicemaintenance.pojo.result;

import lombok.Data;

/**
 * 保养提醒视图
 */
@Data
public class RemindVO {

    private Long id;

    private Long vehicleId;

    private String vin;

    private String planName;

    private Integer maintenanceNum;

    private String currentTotalMh;
}
