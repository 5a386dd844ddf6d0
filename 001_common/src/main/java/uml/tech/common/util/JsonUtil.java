/*
 * Converts between objects and JSON through one injected ObjectMapper. Jackson's checked errors
 * are turned into IllegalArgumentException, so callers need no try blocks.
 */
package uml.tech.common.util;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.springframework.util.StringUtils;

/**
 * 基于ObjectMapper的JSON工具类，空文本解析为null
 */
public class JsonUtil {

    private final ObjectMapper objectMapper;

    public JsonUtil(ObjectMapper objectMapper) {
        this.objectMapper = objectMapper;
    }

    public String toJson(Object value) {
        try {
            return objectMapper.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public byte[] toJsonBytes(Object value) {
        try {
            return objectMapper.writeValueAsBytes(value);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Both public parse overloads turn their type into a JavaType and share the private parse; the
     * TypeReference form keeps generic types such as a List of a given element type.
     */
    public <T> T parse(String json, Class<T> type) {
        return parse(json, objectMapper.constructType(type));
    }

    public <T> T parse(String json, TypeReference<T> type) {
        return parse(json, objectMapper.getTypeFactory().constructType(type));
    }

    private <T> T parse(String json, JavaType type) {
        // null, "" and whitespace-only text return null without calling Jackson, so callers must
        // handle a null result.
        if (!StringUtils.hasText(json)) {
            return null;
        }
        try {
            return objectMapper.readValue(json, type);
        } catch (JsonProcessingException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
