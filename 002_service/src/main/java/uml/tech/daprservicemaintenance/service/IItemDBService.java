/*
 * Item operations on the data service, each taking its own request DTO. There are single add,
 * edit, get and delete calls, a paged list, a paged lookup by name, and batch add and edit that
 * return a list of the resulting items.
 */
package uml.tech.daprservicemaintenance.service;

import java.util.List;

import uml.tech.common.pojo.PageInfo;
import uml.tech.daprservicemaintenance.pojo.request.ItemAddReq;
import uml.tech.daprservicemaintenance.pojo.request.ItemDeleteReq;
import uml.tech.daprservicemaintenance.pojo.request.ItemEditReq;
import uml.tech.daprservicemaintenance.pojo.request.ItemGetByNameReq;
import uml.tech.daprservicemaintenance.pojo.request.ItemGetReq;
import uml.tech.daprservicemaintenance.pojo.request.ItemListReq;
import uml.tech.daprservicemaintenance.pojo.response.ItemResp;

/**
 * 保养项数据服务接口
 */
public interface IItemDBService {

    ItemResp add(ItemAddReq itemAddReq);

    ItemResp edit(ItemEditReq itemEditReq);

    ItemResp get(ItemGetReq itemGetReq);

    void delete(ItemDeleteReq itemDeleteReq);

    PageInfo<ItemResp> list(ItemListReq itemListReq);

    /**
     * Returns a page like list does, not a single item, even though the lookup is by name.
     */
    PageInfo<ItemResp> listByName(ItemGetByNameReq itemGetByNameReq);

    /**
     * Batch methods take bare lists of ItemEditReq or ItemAddReq, not the Maintenance batch
     * wrapper types.
     */
    List<ItemResp> editBatch(List<ItemEditReq> itemEditReqList);

    List<ItemResp> addBatch(List<ItemAddReq> itemAddReqList);
}
