/*
 * Keyword filter and paging for the item list, plus the caller's user and org ids.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 保养项列表请求
 */
@Data
public class ItemListReq {

    private String keywords;

    private Integer page;

    private Integer pageSize;

    private Long userId;

    private Long orgId;
}
