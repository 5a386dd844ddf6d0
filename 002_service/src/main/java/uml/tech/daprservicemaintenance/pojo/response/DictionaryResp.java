/*
 * One code and display-name pair, the element type of IDictionaryService lists.
 */
package uml.tech.daprservicemaintenance.pojo.response;

import lombok.Data;

/**
 * 数据字典响应
 */
@Data
public class DictionaryResp {

    private String code;

    private String name;
}
