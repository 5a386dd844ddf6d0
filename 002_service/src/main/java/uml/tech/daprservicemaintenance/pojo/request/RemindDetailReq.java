/*
 * Holds a reminder id, though IRemindDBService.detail takes the id as a bare Long.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 保养提醒详情请求
 */
@Data
public class RemindDetailReq {

    private Long id;
}
