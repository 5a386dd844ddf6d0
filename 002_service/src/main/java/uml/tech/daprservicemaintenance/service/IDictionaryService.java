/*
 * Supplies two code-and-name option lists, one for monitor status and one for maintenance status.
 */
package uml.tech.daprservicemaintenance.service;

import java.util.List;

import uml.tech.daprservicemaintenance.pojo.response.DictionaryResp;

/**
 * 数据字典服务接口
 */
public interface IDictionaryService {

    List<DictionaryResp> listMonitorStatus();

    List<DictionaryResp> listMaintenanceStatus();
}
