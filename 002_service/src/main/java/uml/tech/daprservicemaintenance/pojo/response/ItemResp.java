/*
 * Id and name of one item, also used as the content type of plans.
 */
package uml.tech.daprservicemaintenance.pojo.response;

import lombok.Data;

/**
 * 保养项响应
 */
@Data
public class ItemResp {

    private Long id;

    private String maintenanceItem;
}
