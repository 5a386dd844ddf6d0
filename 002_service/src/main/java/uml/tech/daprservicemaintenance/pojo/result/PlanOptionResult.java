/*
 * Id and name of one plan, as offered for a vehicle model.
 */
package uml.tech.daprservicemaintenance.pojo.result;

import lombok.Data;

/**
 * 保养方案选项
 */
@Data
public class PlanOptionResult {

    private Long id;

    private String planName;
}
