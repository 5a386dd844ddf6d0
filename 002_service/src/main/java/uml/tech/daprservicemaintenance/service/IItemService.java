/*
 * Item use cases that take Params objects instead of IItemDBService's request DTOs. They cover the
 * same operations except the lookup by name, and each batch call takes one wrapper Params.
 */
package uml.tech.daprservicemaintenance.service;

import java.util.List;

import uml.tech.common.pojo.PageInfo;
import uml.tech.daprservicemaintenance.pojo.param.ItemAddBatchParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemAddParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemDeleteParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemEditBatchParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemEditParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemGetParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemListParams;
import uml.tech.daprservicemaintenance.pojo.response.ItemResp;

/**
 * 保养项Service接口
 */
public interface IItemService {

    ItemResp add(ItemAddParams itemAddParams);

    ItemResp edit(ItemEditParams itemEditParams);

    ItemResp get(ItemGetParams itemGetParams);

    /**
     * Returns void, matching IItemDBService.delete, whereas plan and station deletes return an
     * int.
     */
    void delete(ItemDeleteParams itemDeleteParams);

    PageInfo<ItemResp> list(ItemListParams itemListParams);

    /**
     * Takes a single Params wrapper, where IItemDBService.editBatch takes a bare list.
     */
    List<ItemResp> editBatch(ItemEditBatchParams itemEditBatchParams);

    List<ItemResp> addBatch(ItemAddBatchParams itemAddBatchParams);
}
