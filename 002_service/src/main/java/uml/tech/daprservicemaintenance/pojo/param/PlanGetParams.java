/*
 * Body naming the plan to fetch by id; the id has no constraint.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

/**
 * 保养方案查询参数
 */
@Data
public class PlanGetParams {

    private Long id;
}
