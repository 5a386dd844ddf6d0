/*
 * Holds item text and an organisation id; neither field has a constraint.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 保养项名称查询请求
 */
@Data
public class ItemGetByNameReq {

    private String maintenanceItem;

    private Long orgId;
}
