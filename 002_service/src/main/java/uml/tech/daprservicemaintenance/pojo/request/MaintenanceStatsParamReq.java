/*
 * Time range as two strings plus a user id, shared by both StatsDBService queries.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 保养统计请求
 */
@Data
public class MaintenanceStatsParamReq {

    private String startTime;

    private String endTime;

    private Long userId;
}
