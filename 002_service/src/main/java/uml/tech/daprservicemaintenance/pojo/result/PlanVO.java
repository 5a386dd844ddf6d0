/*
 * Full plan view returned by add, edit, get and getByName. It holds every PlanSummaryResult field
 * plus the vehicle model ids and the item contents as ItemResp entries.
 */
package uml.tech.daprservicemaintenance.pojo.result;

import java.util.List;

import lombok.Data;

import uml.tech.daprservicemaintenance.pojo.response.ItemResp;

/**
 * 保养方案视图
 */
@Data
public class PlanVO {

    private Long id;

    private String planName;

    private String saleStartTime;

    private String saleEndTime;

    private Integer longTermFlag;

    private Integer validFlag;

    private List<Long> vehicleModelIds;

    private Integer monitorVehicleModelNum;

    private List<ItemResp> contents;
}
