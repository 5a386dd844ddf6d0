/*
 * Same fields as the item add request, plus the id of the item to change.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 保养项编辑请求
 */
@Data
public class ItemEditReq {

    private Long id;

    private String maintenanceItem;

    private Long userId;

    private Long orgId;
}
