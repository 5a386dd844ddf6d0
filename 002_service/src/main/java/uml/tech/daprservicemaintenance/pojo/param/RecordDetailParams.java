/*
 * Body naming the record to show in detail; the id has no constraint.
 */
package uml.tech.daprservicemaintenance.pojo.param;

import lombok.Data;

/**
 * 保养记录详情参数
 */
@Data
public class RecordDetailParams {

    private Long id;
}
