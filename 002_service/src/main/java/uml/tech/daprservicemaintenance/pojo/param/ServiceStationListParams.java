/*
 * Paged station search; on the annotated list endpoint, EmptyCharsAspect resets blank keywords.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

import uml.tech.common.config.EmptyCharsAnnotation;

/**
 * 服务站列表参数
 */
@Data
public class ServiceStationListParams {

    @EmptyCharsAnnotation
    private String keywords;

    private Integer page;

    private Integer pageSize;
}
