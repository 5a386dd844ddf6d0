/*
 * Batch add body: a missing list is rejected, an empty list passes, and @Valid checks every
 * element.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import java.util.List;

import javax.validation.Valid;
import javax.validation.constraints.NotNull;

import lombok.Data;

/**
 * 保养项批量添加参数
 */
@Data
public class ItemAddBatchParams {

    @NotNull(message = "保养项列表不能为空")
    @Valid
    private List<ItemAddParams> items;
}
