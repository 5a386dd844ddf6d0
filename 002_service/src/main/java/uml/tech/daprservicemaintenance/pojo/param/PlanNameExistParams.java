/*
 * Holds the plan name to check together with a plan id; neither field is constrained.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

/**
 * 保养方案名称校验参数
 */
@Data
public class PlanNameExistParams {

    private Long id;

    private String planName;
}
