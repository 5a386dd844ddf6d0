/*
 * Body recording how a reminder was handled; only maintenanceStatus is required, and id,
 * contentId, remark and items may be absent.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import java.util.List;

import javax.validation.constraints.NotNull;

import lombok.Data;

import uml.tech.daprservicemaintenance.pojo.response.VehicleItemResp;

/**
 * 保养提醒流程参数
 */
@Data
public class RemindProcessParams {

    private Long id;

    private Long contentId;

    @NotNull(message = "保养状态不能为空")
    private Integer maintenanceStatus;

    private String remark;

    private List<VehicleItemResp> items;
}
