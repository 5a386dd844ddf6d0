/*
 * Same shape as RecordListReq: org id and path, cascade flag, paging and user, here for the
 * reminder list.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 保养提醒列表请求
 */
@Data
public class RemindListReq {

    private Long orgId;

    private Boolean cascade;

    private Integer page;

    private Integer pageSize;

    private Long userId;

    private String orgPath;
}
