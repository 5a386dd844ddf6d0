/*
 * The same two record reads as IRecordDBService. They take Params objects instead of request DTOs
 * and return the same view types.
 */
package uml.tech.daprservicemaintenance.service;

import uml.tech.common.pojo.PageInfo;
import uml.tech.daprservicemaintenance.pojo.param.RecordDetailParams;
import uml.tech.daprservicemaintenance.pojo.param.RecordListParams;
import uml.tech.daprservicemaintenance.pojo.result.RecordDetailVO;
import uml.tech.daprservicemaintenance.pojo.result.VehicleRecentRecordVO;

/**
 * 保养记录Service接口
 */
public interface IRecordService {

    PageInfo<VehicleRecentRecordVO> list(RecordListParams recordListParams);

    RecordDetailVO detail(RecordDetailParams recordDetailParams);
}
