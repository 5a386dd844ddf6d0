/*
 * Body naming the plan to delete by id; the id has no constraint.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

/**
 * 保养方案删除参数
 */
@Data
public class PlanDeleteParams {

    private Long id;
}
