/*
 * Per-provider statistics, held as one list of names and one list of counts.
 */
package uml.tech.daprservicemaintenance.pojo.response;

import java.util.List;

import lombok.Data;

/**
 * 按供应商保养统计响应
 */
@Data
public class MaintenanceStatsByProviderResp {

    private List<String> names;

    private List<Long> counts;
}
