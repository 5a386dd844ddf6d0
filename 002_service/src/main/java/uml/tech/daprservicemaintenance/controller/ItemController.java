/*
 * Exposes maintenance-item operations as POST endpoints under /item. Each endpoint binds the JSON
 * body, lets @Valid reject it before the method runs, passes it to IItemService and wraps the
 * returned value with Result.success. A normal return therefore always has status 0, and errors
 * reach the caller only as exceptions.
 */
package uml.tech.daprservicemaintenance.controller;

import java.util.List;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.common.config.EmptyCharsAnnotation;
import uml.tech.common.pojo.PageInfo;
import uml.tech.common.pojo.Result;
import uml.tech.daprservicemaintenance.pojo.param.ItemAddBatchParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemAddParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemDeleteParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemEditBatchParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemEditParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemGetParams;
import uml.tech.daprservicemaintenance.pojo.param.ItemListParams;
import uml.tech.daprservicemaintenance.pojo.response.ItemResp;
import uml.tech.daprservicemaintenance.service.IItemService;

/**
 * 保养项接口
 */
@RestController
@RequestMapping("/item")
public class ItemController {

    private final IItemService itemService;

    public ItemController(IItemService itemService) {
        this.itemService = itemService;
    }

    /**
     * Answers with the item exactly as the service returns it, in the data field.
     */
    @PostMapping("/add")
    public Result<ItemResp> add(@Valid @RequestBody ItemAddParams itemAddParams) {
        return Result.success(itemService.add(itemAddParams));
    }

    @PostMapping("/edit")
    public Result<ItemResp> edit(@Valid @RequestBody ItemEditParams itemEditParams) {
        return Result.success(itemService.edit(itemEditParams));
    }

    @PostMapping("/get")
    public Result<ItemResp> get(@Valid @RequestBody ItemGetParams itemGetParams) {
        return Result.success(itemService.get(itemGetParams));
    }

    /**
     * The service returns nothing here, so a normal return gives status 0 with null data.
     */
    @PostMapping("/delete")
    public Result<Void> delete(@Valid @RequestBody ItemDeleteParams itemDeleteParams) {
        itemService.delete(itemDeleteParams);
        return Result.success(null);
    }

    /**
     * This annotation makes EmptyCharsAspect reset a blank keywords field in ItemListParams before
     * the service sees it.
     */
    @EmptyCharsAnnotation
    @PostMapping("/list")
    public Result<PageInfo<ItemResp>> list(@Valid @RequestBody ItemListParams itemListParams) {
        return Result.success(itemService.list(itemListParams));
    }

    @PostMapping("/addBatch")
    public Result<List<ItemResp>> addBatch(@Valid @RequestBody ItemAddBatchParams itemAddBatchParams) {
        return Result.success(itemService.addBatch(itemAddBatchParams));
    }

    /**
     * Each element is checked here too: every item needs an id and a non-blank maintenanceItem.
     */
    @PostMapping("/editBatch")
    public Result<List<ItemResp>> editBatch(@Valid @RequestBody ItemEditBatchParams itemEditBatchParams) {
        return Result.success(itemService.editBatch(itemEditBatchParams));
    }
}
