/*
 * Record reads on the data service: a paged list of VehicleRecentRecordVO rows and one
 * RecordDetailVO, each requested through a request DTO.
 */
package uml.tech.daprservicemaintenance.service;

import uml.tech.common.pojo.PageInfo;
import uml.tech.daprservicemaintenance.pojo.request.RecordDetailReq;
import uml.tech.daprservicemaintenance.pojo.request.RecordListReq;
import uml.tech.daprservicemaintenance.pojo.result.RecordDetailVO;
import uml.tech.daprservicemaintenance.pojo.result.VehicleRecentRecordVO;

/**
 * 保养记录数据服务接口
 */
public interface IRecordDBService {

    PageInfo<VehicleRecentRecordVO> list(RecordListReq recordListReq);

    RecordDetailVO detail(RecordDetailReq recordDetailReq);
}
