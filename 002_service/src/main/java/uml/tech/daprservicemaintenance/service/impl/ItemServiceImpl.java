/*
 * Applies the business rules for maintenance items before passing requests to IItemDBService.
 * Params are copied into request objects with BeanUtils, and the current user and root
 * organization are added from RequestContext. Item names must be unique within an organization,
 * which is checked by searching stored items by name. Single add and edit throw ITEM_EXISTS on a
 * clash; editBatch collects every clashing name into one error, while addBatch skips clashing
 * items without error.
 */
package uml.tech.daprservicemaintenance.service.impl;

import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

import uml.tech.common.config.BizException;
import uml.tech.common.config.RequestContext;
import uml.tech.common.pojo.PageInfo;
import uml.tech.common.util.ResultUtil;
import uml.tech.daprservicemaintenance.config.BizExceptionEnum;
import uml.tech.daprservicemaintenance.pojo.param.ItemAddBatchParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemAddParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemDeleteParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemEditBatchParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemEditParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemGetParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemListParams;
import uml.tech.daprservicemaintenance.pojo.request.ItemAddReq;
import uml.tech.daprservicemaintenance.pojo.request.ItemDeleteReq;
import uml.tech.daprservicemaintenance.pojo.request.ItemEditReq;
import uml.tech.daprservicemaintenance.pojo.request.ItemGetByNameReq;
import uml.tech.daprservicemaintenance.pojo.request.ItemGetReq;
import uml.tech.daprservicemaintenance.pojo.request.ItemListReq;
import uml.tech.daprservicemaintenance.pojo.response.ItemResp;
import uml.tech.daprservicemaintenance.service.IItemDBService;
import uml.tech.daprservicemaintenance.service.IItemService;

@Service
public class ItemServiceImpl implements IItemService {

    private final IItemDBService itemDBService;

    private final RequestContext requestContext;

    public ItemServiceImpl(IItemDBService itemDBService, RequestContext requestContext) {
        this.itemDBService = itemDBService;
        this.requestContext = requestContext;
    }


    @Override
    public ItemResp add(ItemAddParams itemAddParams) {
        // The name must be unused in the caller's root org. A null id means any stored row with
        // that name counts as a clash.
        checkExist(itemAddParams.getMaintenanceItem(), requestContext.get().getRootOrgId(), null);

        ItemAddReq itemAddReq = new ItemAddReq();
        // copyProperties copies same-named properties. User and org are set afterwards, so they
        // come from the request context rather than the params.
        BeanUtils.copyProperties(itemAddParams, itemAddReq);
        itemAddReq.setUserId(requestContext.get().getUserId());
        itemAddReq.setOrgId(requestContext.get().getRootOrgId());
        return itemDBService.add(itemAddReq);
    }

    @Override
    public ItemResp edit(ItemEditParams itemEditParams) {
        ItemGetReq itemGetReq = new ItemGetReq();
        itemGetReq.setId(itemEditParams.getId());
        // The stored record is loaded first, so an unknown id fails with INVALID_CONTENT_ID and
        // the old name can be compared.
        ItemResp contentResp = itemDBService.get(itemGetReq);
        if (contentResp == null) {
            throw new BizException(BizExceptionEnum.INVALID_CONTENT_ID.errorCode,
                    BizExceptionEnum.INVALID_CONTENT_ID.errorMsg);
        }
        // If the name is unchanged, the stored record is returned at once, with no uniqueness
        // check and no edit call.
        if(itemEditParams.getMaintenanceItem().equals(contentResp.getMaintenanceItem())){
            return contentResp;
        }
        // Passing the item's own id makes the search skip its own row, so a rename clashes only
        // with other items.
        checkExist(itemEditParams.getMaintenanceItem(), requestContext.get().getRootOrgId(), itemEditParams.getId());
        ItemEditReq itemEditReq = new ItemEditReq();
        BeanUtils.copyProperties(itemEditParams, itemEditReq);
        itemEditReq.setUserId(requestContext.get().getUserId());
        return itemDBService.edit(itemEditReq);

    }

    private void checkExist(String content, Long orgId, Long id) {
        ItemResp contentResp = getItemByName(content, orgId,id);
        if (contentResp != null) {
            throw new BizException(BizExceptionEnum.ITEM_EXISTS.errorCode, BizExceptionEnum.ITEM_EXISTS.errorMsg);
        }
    }

    @Override
    public ItemResp get(ItemGetParams itemGetParams) {
        ItemGetReq itemGetReq = new ItemGetReq();
        BeanUtils.copyProperties(itemGetParams, itemGetReq);
        return itemDBService.get(itemGetReq);
    }


    @Override
    public void delete(ItemDeleteParams itemDeleteParams) {
        ItemDeleteReq itemDeleteReq = new ItemDeleteReq();
        BeanUtils.copyProperties(itemDeleteParams, itemDeleteReq);
        // The acting user is attached to the delete request; no existence or org check is made
        // first.
        itemDeleteReq.setUserId(requestContext.get().getUserId());
        itemDBService.delete(itemDeleteReq);
    }

    @Override
    public PageInfo<ItemResp> list(ItemListParams itemListParams) {
        ItemListReq itemListReq = new ItemListReq();
        // User and org come from the request context; only keywords and paging are taken from the
        // params.
        itemListReq.setUserId(requestContext.get().getUserId());
        itemListReq.setOrgId(requestContext.get().getRootOrgId());
        itemListReq.setKeywords(itemListParams.getKeywords());
        itemListReq.setPage(itemListParams.getPage());
        itemListReq.setPageSize(itemListParams.getPageSize());
        return itemDBService.list(itemListReq);
    }

    @Override
    public List<ItemResp> editBatch(ItemEditBatchParams itemEditBatchParams) {
        List<ItemEditReq> itemEditReqList = new LinkedList<>();
        // Starts the error text. Each clashing name is appended as a quoted word, and the suffix
        // is added just before throwing.
        StringBuilder stringBuilder = new StringBuilder("保养项");//保养项 'aaa' 已存在
        boolean existDuplicateItem = false;
        for(ItemEditParams item: itemEditBatchParams.getItems()){
            ItemEditReq itemEditReq = new ItemEditReq();
            BeanUtils.copyProperties(item, itemEditReq);
            itemEditReq.setUserId(requestContext.get().getUserId());
            itemEditReq.setOrgId(requestContext.get().getRootOrgId());
            itemEditReqList.add(itemEditReq);

            //判断这批请求中是否有重复的
            List<ItemEditParams> editParams = itemEditBatchParams.getItems().stream().filter(itemEditParams -> itemEditParams != item
                    && itemEditParams.getMaintenanceItem().equals(item.getMaintenanceItem())).collect(Collectors.toList());
            // The filter compares by reference, so the item itself is left out but any other entry
            // with the same name matches. Example: names A, A, B match for both A entries, so 'A'
            // is appended twice, while B goes on to the stored check.
            if (!editParams.isEmpty()){
                existDuplicateItem = true;
                stringBuilder.append(" '")
                        .append(item.getMaintenanceItem())
                        .append("'");
            }else{
                //判断库里是否有重复的
                ItemResp itemResp = getItemByName(item.getMaintenanceItem(), requestContext.get().getRootOrgId(), item.getId());
                // A clash counts only when the found row has a different id from the item being
                // edited, so an item that keeps its own name passes.
                if (itemResp != null && itemResp.getId().longValue() != item.getId().longValue()){//不同的id
                    existDuplicateItem = true;
                    stringBuilder.append(" '")
                            .append(item.getMaintenanceItem())
                            .append("'");
                }

            }


        }
        // Every item has been checked before this throw, so the message lists every clashing name
        // and nothing is written.
        if(existDuplicateItem) {
            stringBuilder.append(" 已存在");
            throw new BizException(BizExceptionEnum.ITEM_EXISTS.errorCode, stringBuilder.toString());
        }

        return itemDBService.editBatch(itemEditReqList);
    }

    @Override
    public List<ItemResp> addBatch(ItemAddBatchParams itemAddBatchParams) {
        List<ItemAddReq> itemAddReqList = new LinkedList<>();
        for(ItemAddParams item: itemAddBatchParams.getItems()) {
            List<ItemAddParams> addBatchParams = itemAddBatchParams.getItems().stream().filter(itemAddParams -> itemAddParams != item
                    && itemAddParams.getMaintenanceItem().equals(item.getMaintenanceItem())).collect(Collectors.toList());
            // A name that appears more than once in the batch skips both the stored check and the
            // add, so every copy of it is dropped.
            if (addBatchParams.isEmpty()){
                // With no id to exclude, any stored row with this name leaves the item out,
                // without an error.
                ItemResp itemResp = getItemByName(item.getMaintenanceItem(), requestContext.get().getRootOrgId(), null);
                if (itemResp == null) {
                    ItemAddReq itemAddReq = new ItemAddReq();
                    BeanUtils.copyProperties(item, itemAddReq);
                    itemAddReq.setUserId(requestContext.get().getUserId());
                    itemAddReq.setOrgId(requestContext.get().getRootOrgId());
                    itemAddReqList.add(itemAddReq);
                }
            }

        }
        // Returns null rather than an empty list when every item was dropped. Example: names A, A,
        // B, with B already stored, leave nothing to add.
        if(itemAddReqList.isEmpty()) {
            return null;
        }
        return itemDBService.addBatch(itemAddReqList);

    }

    /**
     * Searches stored items by name within the org and returns a clashing row, or null. With a
     * null id it returns the first row; otherwise it returns the first row whose id differs from
     * id, so the item's own row never counts.
     */
    private ItemResp getItemByName(String item, Long orgId, Long id) {
        ItemGetByNameReq itemGetByNameReq = new ItemGetByNameReq();
        itemGetByNameReq.setMaintenanceItem(item);
        itemGetByNameReq.setOrgId(orgId);
        PageInfo<ItemResp> itemRespPageInfo = itemDBService.listByName(itemGetByNameReq);
        // No page or no rows, as judged by ResultUtil.hasData, means there is no clash.
        if (!ResultUtil.hasData(itemRespPageInfo)) {
            return null;
        }
        if (id == null) {
            return itemRespPageInfo.getRows().get(0);
        }
        for (ItemResp row : itemRespPageInfo.getRows()) {
            if (row.getId().longValue() != id.longValue()) {
                return row;
            }
        }
        return null;
    }
}
