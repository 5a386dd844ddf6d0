/*
 * Paged record listing for an org, given both by id and by orgPath, with a cascade flag and the
 * caller's user id.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 保养记录列表请求
 */
@Data
public class RecordListReq {

    private Long orgId;

    private Boolean cascade;

    private Integer page;

    private Integer pageSize;

    private Long userId;

    private String orgPath;
}
