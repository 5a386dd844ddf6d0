/*
 * One row of the paged plan list: name, valid and long-term flags, sale window and
 * monitorVehicleModelNum, without the contents or model ids.
 */
package uml.tech.daprservicemaintenance.pojo.result;

import lombok.Data;

/**
 * 保养方案列表项
 */
@Data
public class PlanSummaryResult {

    private Long id;

    private String planName;

    private Integer validFlag;

    private Integer longTermFlag;

    private String saleStartTime;

    private String saleEndTime;

    private Integer monitorVehicleModelNum;
}
