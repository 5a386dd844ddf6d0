/*
 * Carries one organisation id, typed as String although IOrgService.get takes a Long.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 组织查询请求
 */
@Data
public class OrgReq {

    private String id;
}
