/*
 * Fields of a new maintenance plan: name, sale window as strings, long-term flag, vehicle model
 * ids and item contents, plus the creating user and org.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import java.util.List;

import lombok.Data;

import uml.tech.daprservicemaintenance.pojo.response.ItemResp;

/**
 * 保养方案添加请求
 */
@Data
public class PlanAddReq {

    private String planName;

    private String saleStartTime;

    private String saleEndTime;

    private Integer longTermFlag;

    private List<Long> vehicleModelIds;

    /**
     * Reuses ItemResp, so each content entry is an item id with its name.
     */
    private List<ItemResp> contents;

    private Long userId;

    private Long orgId;

    private Integer monitorVehicleModelNum;
}
