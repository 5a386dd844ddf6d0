/*
 * Payload of IRemindDBService.process: reminder id, remark, user, last maintenance time,
 * maintenance count and monitor status, plus a list of content entries.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import java.util.List;

import lombok.Data;

/**
 * 保养提醒流程请求
 */
@Data
public class RemindProcessReq {

    private Long id;

    private String remark;

    private Long userId;

    private String lastMaintenanceTime;

    private Integer maintenanceNum;

    private Integer monitorStatus;

    private List<RemindProcessContentReq> contents;
}
