/*
 * Holds the id whose record detail IRecordDBService.detail returns.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 保养记录详情请求
 */
@Data
public class RecordDetailReq {

    private Long id;
}
