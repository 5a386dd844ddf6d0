/*
 * Fetches one organisation's id and orgPath by numeric id.
 */
package uml.tech.daprservicemaintenance.service;

import uml.tech.daprservicemaintenance.pojo.response.OrgResp;

/**
 * 组织服务接口
 */
public interface IOrgService {

    OrgResp get(Long id);
}
