/*
 * Reminder use cases over Params objects. The list, process and detail calls mirror
 * IRemindDBService, and listProcessOptions adds code-and-name pairs as DictionaryResp.
 */
package uml.tech.daprservicemaintenance.service;

import java.util.List;

import uml.tech.common.pojo.PageInfo;
import uml.tech.daprservicemaintenance.pojo.param.RemindListParams;
import uml.tech.daprservicemaintenance.pojo.param.RemindProcessParams;
import uml.tech.daprservicemaintenance.pojo.response.DictionaryResp;
import uml.tech.daprservicemaintenance.pojo.result.RemindDetailVO;
import uml.tech.daprservicemaintenance.pojo.result.RemindVO;

/**
 * 保养提醒Service接口
 */
public interface IRemindService {

    PageInfo<RemindVO> list(RemindListParams remindListParams);

    List<DictionaryResp> listProcessOptions();

    int process(RemindProcessParams processParams);

    RemindDetailVO detail(Long id);
}
