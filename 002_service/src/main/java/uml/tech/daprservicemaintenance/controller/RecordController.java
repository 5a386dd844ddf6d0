/*
 * Serves maintenance records under /record, as a paged list and a single-record detail. Each call
 * is passed to IRecordService and its answer wrapped by Result.success.
 */
package uml.tech.daprservicemaintenance.controller;

import javax.validation.Valid;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import uml.tech.common.config.EmptyCharsAnnotation;
import uml.tech.common.pojo.PageInfo;
import uml.tech.common.pojo.Result;
import uml.tech.daprservicemaintenance.pojo.param.RecordDetailParams;
import uml.tech.daprservicemaintenance.pojo.param.RecordListParams;
import uml.tech.daprservicemaintenance.pojo.result.RecordDetailVO;
import uml.tech.daprservicemaintenance.pojo.result.VehicleRecentRecordVO;
import uml.tech.daprservicemaintenance.service.IRecordService;

/**
 * 保养记录接口
 */
@RestController
@RequestMapping("/record")
public class RecordController {

    private final IRecordService recordService;

    public RecordController(IRecordService recordService) {
        this.recordService = recordService;
    }

    /**
     * RecordListParams has no annotated String field, so the aspect's field pass finds nothing to
     * reset; the annotation still routes the call through the aspect.
     */
    @EmptyCharsAnnotation
    @PostMapping("/list")
    public Result<PageInfo<VehicleRecentRecordVO>> list(@Valid @RequestBody RecordListParams recordListParams) {
        return Result.success(recordService.list(recordListParams));
    }

    @PostMapping("/detail")
    public Result<RecordDetailVO> detail(@Valid @RequestBody RecordDetailParams recordDetailParams) {
        return Result.success(recordService.detail(recordDetailParams));
    }
}
