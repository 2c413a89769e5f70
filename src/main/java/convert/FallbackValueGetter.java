package convert;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 *
 * 值获取接口，定义以两个字符串参数获取基本数据类型值的方法
 */
public interface FallbackValueGetter {

    /**
     * 获取字符串值
     *
     * @param key      要获取值的键
     * @param fallback 第二个字符串参数
     * @return 字符串值
     */
    String getStringOr(String key, String fallback);

    /**
     * 获取布尔值
     *
     * @param key      要获取值的键
     * @param fallback 第二个字符串参数
     * @return 布尔值
     */
    Boolean getBooleanOr(String key, String fallback);

    /**
     * 获取字符值
     *
     * @param key      要获取值的键
     * @param fallback 第二个字符串参数
     * @return 字符值
     */
    Character getCharacterOr(String key, String fallback);

    /**
     * 获取字节值
     *
     * @param key      要获取值的键
     * @param fallback 第二个字符串参数
     * @return 字节值
     */
    Byte getByteOr(String key, String fallback);

    /**
     * 获取短整型值
     *
     * @param key      要获取值的键
     * @param fallback 第二个字符串参数
     * @return 短整型值
     */
    Short getShortOr(String key, String fallback);

    /**
     * 获取整数值
     *
     * @param key      要获取值的键
     * @param fallback 第二个字符串参数
     * @return 整数值
     */
    Integer getIntegerOr(String key, String fallback);

    /**
     * 获取长整型值
     *
     * @param key      要获取值的键
     * @param fallback 第二个字符串参数
     * @return 长整型值
     */
    Long getLongOr(String key, String fallback);

    /**
     * 获取大十进制数值
     *
     * @param key      要获取值的键
     * @param fallback 第二个字符串参数
     * @return 大十进制数值
     */
    BigDecimal getBigDecimalOr(String key, String fallback);

    /**
     * 获取大整数值
     *
     * @param key      要获取值的键
     * @param fallback 第二个字符串参数
     * @return 大整数值
     */
    BigInteger getBigIntegerOr(String key, String fallback);

    /**
     * 获取双精度浮点数值
     *
     * @param key      要获取值的键
     * @param fallback 第二个字符串参数
     * @return 双精度浮点数值
     */
    Double getDoubleOr(String key, String fallback);

}
