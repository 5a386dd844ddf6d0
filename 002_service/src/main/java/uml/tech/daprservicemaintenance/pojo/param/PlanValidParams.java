/*
 * Body naming the plan for the valid endpoint; the id has no constraint.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

/**
 * 保养方案启用参数
 */
@Data
public class PlanValidParams {

    private Long id;
}
