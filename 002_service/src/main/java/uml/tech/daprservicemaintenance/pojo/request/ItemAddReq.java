/*
 * Item text plus the user and organisation ids; none of them is validated here.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 保养项添加请求
 */
@Data
public class ItemAddReq {

    private String maintenanceItem;

    private Long userId;

    private Long orgId;
}
