/*
 * Serves maintenance reminders under /remind: a paged list, the process options, recording how a
 * reminder was handled, and detail. Each call is passed to IRemindService and its answer wrapped
 * in Result.success.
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
import uml.tech.daprservicemaintenance.pojo.param.RemindListParams;
import uml.tech.daprservicemaintenance.pojo.param.RemindProcessParams;
import uml.tech.daprservicemaintenance.pojo.request.RemindDetailReq;
import uml.tech.daprservicemaintenance.pojo.response.DictionaryResp;
import uml.tech.daprservicemaintenance.pojo.result.RemindDetailVO;
import uml.tech.daprservicemaintenance.pojo.result.RemindVO;
import uml.tech.daprservicemaintenance.service.IRemindService;

/**
 * 保养提醒接口
 */
@RestController
@RequestMapping("/remind")
public class RemindController {

    private final IRemindService remindService;

    public RemindController(IRemindService remindService) {
        this.remindService = remindService;
    }

    /**
     * RemindListParams has no annotated String field, so the aspect changes nothing in this body.
     */
    @EmptyCharsAnnotation
    @PostMapping("/list")
    public Result<PageInfo<RemindVO>> list(@Valid @RequestBody RemindListParams remindListParams) {
        return Result.success(remindService.list(remindListParams));
    }

    /**
     * Takes no request body; the service returns the options as dictionary entries.
     */
    @PostMapping("/listProcessOptions")
    public Result<List<DictionaryResp>> listProcessOptions() {
        return Result.success(remindService.listProcessOptions());
    }

    /**
     * maintenanceStatus must be present; the Integer the service returns is passed on unread.
     */
    @PostMapping("/process")
    public Result<Integer> process(@Valid @RequestBody RemindProcessParams remindProcessParams) {
        return Result.success(remindService.process(remindProcessParams));
    }

    /**
     * Takes only the id out of the body and passes that to the service.
     */
    @PostMapping("/detail")
    public Result<RemindDetailVO> detail(@Valid @RequestBody RemindDetailReq remindDetailReq) {
        return Result.success(remindService.detail(remindDetailReq.getId()));
    }
}
