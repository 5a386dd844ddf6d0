/*
 * Body for editing one item; it needs both an id and a non-blank maintenanceItem, so a null id or
 * "  " is rejected.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 保养项编辑参数
 */
@Data
public class ItemEditParams {

    @NotNull(message = "保养项id不能为空")
    private Long id;

    @NotBlank(message = "保养项不能为空")
    private String maintenanceItem;
}
