/*
 * Holds the single id that IItemDBService.get looks up.
 */
package uml.tech.daprservicemaintenance.pojo.request;

import lombok.Data;

/**
 * 保养项查询请求
 */
@Data
public class ItemGetReq {

    private Long id;
}
