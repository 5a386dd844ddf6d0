/*
 * Body naming the plan for the invalid endpoint; the id has no constraint.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

/**
 * 保养方案停用参数
 */
@Data
public class PlanInvalidParams {

    private Long id;
}
