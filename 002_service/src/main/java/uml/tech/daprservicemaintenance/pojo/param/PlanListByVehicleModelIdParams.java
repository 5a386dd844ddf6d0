/*
 * Holds the single vehicle model id used to list plan options.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

/**
 * 车型保养方案选项参数
 */
@Data
public class PlanListByVehicleModelIdParams {

    private Long vehicleModelId;
}
