/*
 * Record detail for one vehicle: customer and provider ids with names, the vin, a nested VehicleVO
 * and a list of RecordVO entries.
 */
package uml.tech.daprservicemaintenance.pojo.result;

import java.util.List;

import lombok.Data;

/**
 * 保养记录详情视图
 */
@Data
public class RecordDetailVO {

    private Long id;

    private Long customerId;

    private String customer;

    private String vin;

    private Long providerId;

    private String providerName;

    private VehicleVO vehicle;

    private List<RecordVO> records;
}
