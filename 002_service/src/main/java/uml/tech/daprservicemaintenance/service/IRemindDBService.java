/*
 * Reminder operations on the data service: a paged list, processing that returns an int, and
 * detail, which takes the bare id instead of RemindDetailReq.
 */
package uml.tech.daprservicemaintenance.service;

import uml.tech.common.pojo.PageInfo;
import uml.tech.daprservicemaintenance.pojo.request.RemindListReq;
import uml.tech.daprservicemaintenance.pojo.request.RemindProcessReq;
import uml.tech.daprservicemaintenance.pojo.result.RemindDetailVO;
import uml.tech.daprservicemaintenance.pojo.result.RemindVO;

/**
 * 保养提醒数据服务接口
 */
public interface IRemindDBService {

    PageInfo<RemindVO> list(RemindListReq remindListReq);

    int process(RemindProcessReq remindProcessReq);

    RemindDetailVO detail(Long id);
}
