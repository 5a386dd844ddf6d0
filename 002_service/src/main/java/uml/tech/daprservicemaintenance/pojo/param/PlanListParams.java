/*
 * Paged plan search by keywords and vehicle model; on the annotated list endpoint,
 * EmptyCharsAspect resets blank keywords.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

import uml.tech.common.config.EmptyCharsAnnotation;

/**
 * 保养方案列表参数
 */
@Data
public class PlanListParams {

    @EmptyCharsAnnotation
    private String keywords;

    private Long vehicleModelId;

    private Integer page;

    private Integer pageSize;
}
