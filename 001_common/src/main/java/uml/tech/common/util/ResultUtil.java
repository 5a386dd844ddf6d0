/*
 * Reports whether a page has rows; null page, null rows or empty rows mean no data.
 */
package uml.tech.common.util;

import uml.tech.common.pojo.PageInfo;

/**
 * 请求结果相关工具类
 */
public class ResultUtil {

    public static boolean hasData(PageInfo pageInfo) {
        return pageInfo != null
                && pageInfo.getRows() != null
                && !pageInfo.getRows().isEmpty();
    }
}
