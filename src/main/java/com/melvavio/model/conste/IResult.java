package com.melvavio.model.conste;

import java.util.Map;

/**
 * 对象结果集
 */
public interface IResult {
    
    /**
     * Interface constants are implicitly public static final. Nothing here binds this key to
     * setDefaultResult; each implementation decides whether the default result appears under it in
     * getResults. getInt and getDouble return primitives, so a missing key cannot come back as
     * null.
     */
    public static final String DEFAULT_RESULT_KEY = "_defaultResult";
    
    /**
     * 设置操作成败状态
     *
     * @param success 操作成败状态
     */
    void setSuccess(boolean success);

    /**
     * 返回操作成败状态
     *
     * @return 操作成败状态
     */
    boolean isSuccess();
    
    /**
     * 获取状态码
     * @return 状态码
     */
    int getCode();
    
    /**
     * 获取提示消息
     * @return 操作操作状态的提示消息
     */
    String getMsg();
    
    /**
     * 设置默认结果
     *
     * @param result 默认结果对象
     */
    void setDefaultResult(Object result);
    
    /**
     * 设置结果
     *
     * @param key   结果名称
     * @param value 结果对象
     */
    void setResult(String key, Object value);
    
    /**
     * 返回指定名称的结果对象
     *
     * @param key 结果名称
     * @return 指定名称的结果对象
     */
    Object getResult(String key);
    
    /**
     * 以字符串返回指定结果
     *
     * @param key 结果名称
     * @return 指定名称的结果
     */
    String getString(String key);
    
    /**
     * 以整数返回指定结果
     *
     * @param key 结果名称
     * @return 指定名称的结果
     */
    int getInt(String key);
    
    /**
     * 以实数返回指定结果
     *
     * @param key 结果名称
     * @return 指定名称的结果
     */
    double getDouble(String key);
    
    /**
     * 以dataMap返回结果集
     * @return 指定名称的结果集
     */
    Map<String,Object> getResults();
    
    /**
     * 返回默认结果对象
     *
     * @return 默认结果对象
     */
    Object getDefaultResult();
    
    /**
     * 验证结果是否存在, 默认值为 null
     * @param value 检查的值
     * @return 验证结果，true, false
     */
    boolean containsResult(Object value);
}
