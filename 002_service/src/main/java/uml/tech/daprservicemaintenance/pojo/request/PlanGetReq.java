/*
 * Holds the id of the plan that IPlanDBService.get returns.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 保养方案查询请求
 */
@Data
public class PlanGetReq {

    private Long id;
}
