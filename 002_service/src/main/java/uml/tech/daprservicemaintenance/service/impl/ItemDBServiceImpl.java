/*
 * Forwards maintenance item create, edit, delete, lookup and name-search calls to a remote data
 * application through the invoke client. All calls share one app id, and each uses its own
 * configured method name. Nothing is checked here: ItemServiceImpl applies the duplicate-name
 * rules and fills in user and org fields before calling. Single calls map to ItemResp, searches to
 * PageInfo pages and batch calls to lists.
 */
package uml.tech.daprservicemaintenance.service.impl;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import uml.tech.common.config.IInvokeClient;
import uml.tech.common.pojo.PageInfo;
import uml.tech.daprservicemaintenance.pojo.request.ItemAddReq;
import uml.tech.daprservicemaintenance.pojo.request.ItemDeleteReq;
import uml.tech.daprservicemaintenance.pojo.request.ItemEditReq;
import uml.tech.daprservicemaintenance.pojo.request.ItemGetByNameReq;
import uml.tech.daprservicemaintenance.pojo.request.ItemGetReq;
import uml.tech.daprservicemaintenance.pojo.request.ItemListReq;
import uml.tech.daprservicemaintenance.pojo.request.MaintenanceItemAddBatchReq;
import uml.tech.daprservicemaintenance.pojo.request.MaintenanceItemEditBatchReq;
import uml.tech.daprservicemaintenance.pojo.response.ItemResp;
import uml.tech.daprservicemaintenance.service.IItemDBService;

@Service
public class ItemDBServiceImpl implements IItemDBService {

    private final IInvokeClient invokeClient;

    /**
     * Every operation below shares this app id; only the method name changes from call to call.
     */
    @Value("${service.app.mysql.id}")
    private String appId;

    @Value("${service.app.mysql.method.itemAdd}")
    private String add;

    @Value("${service.app.mysql.method.itemAddBatch}")
    private String addBatch;

    @Value("${service.app.mysql.method.itemEdit}")
    private String edit;

    @Value("${service.app.mysql.method.itemEditBatch}")
    private String editBatch;

    @Value("${service.app.mysql.method.itemDel}")
    private String delete;

    @Value("${service.app.mysql.method.itemGet}")
    private String get;

    @Value("${service.app.mysql.method.itemList}")
    private String list;

    /**
     * Used by listByName. ItemServiceImpl calls that with an item name and org id to find name
     * clashes.
     */
    @Value("${service.app.mysql.method.itemListByProperties}")
    private String listByProperties;

    public ItemDBServiceImpl(IInvokeClient invokeClient) {
        this.invokeClient = invokeClient;
    }

    /**
     * Returns whatever the remote add method sends back, mapped to ItemResp.
     */
    @Override
    public ItemResp add(ItemAddReq itemAddReq) {
        return invokeClient.syncInvoke(appId, add, itemAddReq, ItemResp.class);
    }

    @Override
    public ItemResp edit(ItemEditReq itemEditReq) {
        return invokeClient.syncInvoke(appId, edit, itemEditReq, ItemResp.class);
    }

    @Override
    public ItemResp get(ItemGetReq itemGetReq) {
        // ItemServiceImpl.edit uses this to load the stored item, and treats a null reply as an
        // unknown id.
        return invokeClient.syncInvoke(appId, get, itemGetReq, ItemResp.class);
    }


    @Override
    public void delete(ItemDeleteReq itemDeleteReq) {
        // Uses the no-result call, so nothing is read back from the remote side.
        invokeClient.syncInvokeNoResult(appId, delete, itemDeleteReq);
    }

    @Override
    public PageInfo<ItemResp> list(ItemListReq itemListReq) {
        // The TypeReference keeps the generic PageInfo<ItemResp> type so Jackson can map each row
        // to ItemResp.
        return invokeClient.syncInvokePage(appId, list, itemListReq,
                new TypeReference<PageInfo<ItemResp>>() {});
    }

    @Override
    public PageInfo<ItemResp> listByName(ItemGetByNameReq itemGetByNameReq) {
        return invokeClient.syncInvokePage(appId, listByProperties, itemGetByNameReq,
                new TypeReference<PageInfo<ItemResp>>() {});
    }

    @Override
    public List<ItemResp> editBatch(List<ItemEditReq> itemEditReqList) {
        // Wraps the whole list in one batch request, so all edits go out in a single remote call
        // and the reply is read as a list of ItemResp.
        MaintenanceItemEditBatchReq maintenanceItemEditBatchReq = new MaintenanceItemEditBatchReq();
        maintenanceItemEditBatchReq.setItems(itemEditReqList);
        return invokeClient.syncInvokeList(appId, editBatch, maintenanceItemEditBatchReq,
                new TypeReference<List<ItemResp>>() {});
    }

    @Override
    public List<ItemResp> addBatch(List<ItemAddReq> itemAddReqList) {
        // Same wrapping as editBatch, for new items.
        MaintenanceItemAddBatchReq maintenanceItemAddBatchReq = new MaintenanceItemAddBatchReq();
        maintenanceItemAddBatchReq.setItems(itemAddReqList);
        return invokeClient.syncInvokeList(appId, addBatch, maintenanceItemAddBatchReq,
                new TypeReference<List<ItemResp>>() {});
    }
}
