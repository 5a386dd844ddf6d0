/*
 * Paged item search; on an annotated endpoint, EmptyCharsAspect resets a blank keywords value.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

import uml.tech.common.config.EmptyCharsAnnotation;

/**
 * 保养项列表参数
 */
@Data
public class ItemListParams {

    @EmptyCharsAnnotation
    private String keywords;

    private Integer page;

    private Integer pageSize;
}
