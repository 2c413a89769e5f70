package convert;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * 值获取接口，定义带默认值的基本数据类型的获取方法
 *
 * <p>此接口提供了获取各种基本数据类型值的方法，支持默认值回退</p>
 * <p>所有方法都返回对应数据类型的包装类</p>
 *
 * @param <K> 键的类型，用于标识要获取的值
 */
public interface DefaultValueGetter<K> {

    /**
     * 根据键获取对象值
     *
     * @param key      要获取值的键
     * @param fallback 默认值
     * @return 键对应的对象值，如果键不存在则返回默认值
     */
    Object getObjectOr(K key, Object fallback);

    /**
     * 获取指定枚举类型的值
     *
     * @param <E>      枚举类型
     * @param enumType 枚举的Class对象
     * @param key      要获取值的键
     * @param fallback 默认值
     * @return 指定类型的枚举值
     */
    <E extends Enum<E>> E getEnumOr(Class<E> enumType, K key, E fallback);

    /**
     * 获取字符串值
     *
     * @param key      要获取值的键
     * @param fallback 默认值
     * @return 键对应的字符串值，如果键不存在则返回默认值
     */
    String getStringOr(K key, String fallback);

    /**
     * 获取整数值
     *
     * @param key      要获取值的键
     * @param fallback 默认值
     * @return 键对应的整数值，如果键不存在则返回默认值
     */
    Integer getIntegerOr(K key, Integer fallback);

    /**
     * 获取长整型值
     *
     * @param key      要获取值的键
     * @param fallback 默认值
     * @return 键对应的长整型值，如果键不存在则返回默认值
     */
    Long getLongOr(K key, Long fallback);

    /**
     * 获取字节值
     *
     * @param key      要获取值的键
     * @param fallback 默认值
     * @return 键对应的字节值，如果键不存在则返回默认值
     */
    Byte getByteOr(K key, Byte fallback);

    /**
     * 获取字符值
     *
     * @param key      要获取值的键
     * @param fallback 默认值
     * @return 键对应的字符值，如果键不存在则返回默认值
     */
    Character getCharacterOr(K key, Character fallback);

    /**
     * 获取短整型值
     *
     * @param key      要获取值的键
     * @param fallback 默认值
     * @return 键对应的短整型值，如果键不存在则返回默认值
     */
    Short getShortOr(K key, Short fallback);

    /**
     * 获取大整数值
     *
     * @param key      要获取值的键
     * @param fallback 默认值
     * @return 键对应的大整数值，如果键不存在则返回默认值
     */
    BigInteger getBigIntegerOr(K key, BigInteger fallback);

    /**
     * 获取布尔值
     *
     * @param key      要获取值的键
     * @param fallback 默认值
     * @return 键对应的布尔值，如果键不存在则返回默认值
     */
    Boolean getBooleanOr(K key, Boolean fallback);

    /**
     * 获取大十进制数值
     *
     * @param key      要获取值的键
     * @param fallback 默认值
     * @return 键对应的大十进制数值，如果键不存在则返回默认值
     */
    BigDecimal getBigDecimalOr(K key, BigDecimal fallback);

    /**
     * 获取双精度浮点数值
     *
     * @param key      要获取值的键
     * @param fallback 默认值
     * @return 键对应的双精度浮点数值，如果键不存在则返回默认值
     */
    Double getDoubleOr(K key, Double fallback);

    /**
     * 获取单精度浮点数值
     *
     * @param key      要获取值的键
     * @param fallback 默认值
     * @return 键对应的单精度浮点数值，如果键不存在则返回默认值
     */
    Float getFloatOr(K key, Float fallback);

    /**
     * 获取日期值
     *
     * @param key      要获取值的键
     * @param fallback 默认值
     * @return 键对应的日期值，如果键不存在则返回默认值
     */
    Date getDateOr(K key, Date fallback);
}
