/*
 * Paged plan listing filtered by keyword and vehicle model id, with the caller's user and org ids.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 保养方案列表请求
 */
@Data
public class PlanListReq {

    private String keywords;

    private Long vehicleModelId;

    private Integer page;

    private Integer pageSize;

    private Long userId;

    private Long orgId;
}
