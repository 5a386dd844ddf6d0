/*
 * Selects the plan options listed for one vehicle model within an org.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 车型保养方案选项请求
 */
@Data
public class PlanListByVehicleModelIdReq {

    private Long vehicleModelId;

    private Long orgId;
}
