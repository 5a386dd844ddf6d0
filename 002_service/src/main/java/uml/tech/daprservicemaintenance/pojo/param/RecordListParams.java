/*
 * Paged record query for one organisation id with a cascade flag; no field is constrained.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

/**
 * 保养记录列表参数
 */
@Data
public class RecordListParams {

    private Long orgId;

    private Boolean cascade;

    private Integer page;

    private Integer pageSize;
}
