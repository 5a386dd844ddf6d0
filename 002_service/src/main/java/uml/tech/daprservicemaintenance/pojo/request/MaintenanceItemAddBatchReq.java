/*
 * Wraps the items of a batch add so they travel as one object under an items field.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import java.util.List;

import lombok.Data;

/**
 * 保养项批量添加请求
 */
@Data
public class MaintenanceItemAddBatchReq {

    private List<ItemAddReq> items;
}
