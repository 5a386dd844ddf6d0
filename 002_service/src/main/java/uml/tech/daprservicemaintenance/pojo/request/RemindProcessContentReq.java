/*
 * One content entry of a reminder's processing, with its id, user, status code and time. It also
 * carries the vehicle items, each with its completeFlag.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import java.util.List;

import lombok.Data;

import uml.tech.daprservicemaintenance.pojo.response.VehicleItemResp;

/**
 * 保养提醒流程内容请求
 */
@Data
public class RemindProcessContentReq {

    private Long id;

    private Long userId;

    private Integer maintenanceStatus;

    private List<VehicleItemResp> items;

    private String maintenanceTime;
}
