/*
 * Paged station listing by keyword; unlike the item and plan lists it carries no orgId.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 服务站列表请求
 */
@Data
public class ServiceStationListReq {

    private String keywords;

    private Integer page;

    private Integer pageSize;

    private Long userId;
}
