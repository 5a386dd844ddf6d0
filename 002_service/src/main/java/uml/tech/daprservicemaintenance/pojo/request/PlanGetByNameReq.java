/*
 * Looks a plan up by name within one org for IPlanDBService.getByName.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 保养方案名称查询请求
 */
@Data
public class PlanGetByNameReq {

    private String planName;

    private Long orgId;
}
