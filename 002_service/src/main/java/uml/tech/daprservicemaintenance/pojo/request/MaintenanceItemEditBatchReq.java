/*
 * Wraps the items of a batch edit so they travel as one object under an items field.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import java.util.List;

import lombok.Data;

/**
 * 保养项批量编辑请求
 */
@Data
public class MaintenanceItemEditBatchReq {

    private List<ItemEditReq> items;
}
