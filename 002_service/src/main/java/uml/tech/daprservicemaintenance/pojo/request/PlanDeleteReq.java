/*
 * Identifies the plan to delete and the user deleting it.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 保养方案删除请求
 */
@Data
public class PlanDeleteReq {

    private Long id;

    private Long userId;
}
