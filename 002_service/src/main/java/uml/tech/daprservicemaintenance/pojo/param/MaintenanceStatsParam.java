/*
 * Time range for the statistics, held as strings whose format is not checked here.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

/**
 * 保养统计参数
 */
@Data
public class MaintenanceStatsParam {

    private String startTime;

    private String endTime;
}
