/*
 * Body for adding one item; maintenanceItem must contain non-whitespace text.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 保养项添加参数
 */
@Data
public class ItemAddParams {

    @NotBlank(message = "保养项不能为空")
    private String maintenanceItem;
}
