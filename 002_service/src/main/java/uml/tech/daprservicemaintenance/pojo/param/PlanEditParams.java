/*
 * Plan edit body with the same fields and checks as the add body, plus the target id, which has no
 * constraint.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import java.util.List;

import javax.validation.constraints.NotBlank;
import javax.validation.constraints.NotNull;

import lombok.Data;

import uml.tech.daprservicemaintenance.pojo.response.ItemResp;

/**
 * 保养方案编辑参数
 */
@Data
public class PlanEditParams {

    private Long id;

    private String planName;

    @NotBlank(message = "开始时间不能为空")
    private String saleStartTime;

    private String saleEndTime;

    private Integer longTermFlag;

    @NotNull(message = "车型不能为空")
    private List<Long> vehicleModelIds;

    private List<ItemResp> contents;
}
