package convert;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * 值获取接口，定义基本数据类型的获取方法
 *
 * <p>此接口提供了从键值对中获取各种基本数据类型值的方法，支持泛型键类型</p>
 * <p>所有方法都返回对应数据类型的包装类</p>
 *
 * @param <K> 键的类型，用于标识要获取的值
 */
public interface ValueGetter<K> {

    /**
     * 根据键获取对象值
     *
     * @param key 要获取值的键
     * @return 键对应的对象值
     */
    Object getObject(K key);

    /**
     * 获取指定枚举类型的值
     *
     * @param <E>      枚举类型
     * @param enumType 枚举的Class对象
     * @param key      要获取值的键
     * @return 指定类型的枚举值
     */
    <E extends Enum<E>> E getEnum(Class<E> enumType, K key);

    /**
     * 获取字符串值
     *
     * @param key 要获取值的键
     * @return 键对应的字符串值
     */
    String getString(K key);

    /**
     * 获取整数值
     *
     * @param key 要获取值的键
     * @return 键对应的整数值
     */
    Integer getInteger(K key);

    /**
     * 获取长整型值
     *
     * @param key 要获取值的键
     * @return 键对应的长整型值
     */
    Long getLong(K key);

    /**
     * 获取字节值
     *
     * @param key 要获取值的键
     * @return 键对应的字节值
     */
    Byte getByte(K key);

    /**
     * 获取字符值
     *
     * @param key 要获取值的键
     * @return 键对应的字符值
     */
    Character getCharacter(K key);

    /**
     * 获取短整型值
     *
     * @param key 要获取值的键
     * @return 键对应的短整型值
     */
    Short getShort(K key);

    /**
     * 获取大整数值
     *
     * @param key 要获取值的键
     * @return 键对应的大整数值
     */
    BigInteger getBigInteger(K key);

    /**
     * 获取布尔值
     *
     * @param key 要获取值的键
     * @return 键对应的布尔值
     */
    Boolean getBoolean(K key);

    /**
     * 获取大十进制数值
     *
     * @param key 要获取值的键
     * @return 键对应的大十进制数值
     */
    BigDecimal getBigDecimal(K key);

    /**
     * 获取双精度浮点数值
     *
     * @param key 要获取值的键
     * @return 键对应的双精度浮点数值
     */
    Double getDouble(K key);

    /**
     * 获取单精度浮点数值
     *
     * @param key 要获取值的键
     * @return 键对应的单精度浮点数值
     */
    Float getFloat(K key);

    /**
     * 获取日期值
     *
     * @param key 要获取值的键
     * @return 键对应的日期值
     */
    Date getDate(K key);
}
