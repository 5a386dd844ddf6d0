/*
 * Holds one page of rows and the overall total; emptyPage returns a non-null empty list with total
 * 0.
 */
package uml.tech.common.pojo;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 分页结果
 */
@Data
public class PageInfo<T> {

    private List<T> rows;

    private long total;

    public static <T> PageInfo<T> emptyPage() {
        PageInfo<T> pageInfo = new PageInfo<>();
        pageInfo.setRows(new ArrayList<>());
        return pageInfo;
    }
}
