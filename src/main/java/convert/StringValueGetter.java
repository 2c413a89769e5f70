package convert;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * 字符串值获取接口，先取字符串值再转换为不同类型的值
 *
 * <p>继承自ValueAccessor接口，提供类型转换和默认值处理的默认实现；getStringOr由实现类提供</p>
 *
 * @param <K> 键的类型，用于查找对应的值
 */
public interface StringValueGetter<K> extends ValueAccessor<K> {

    /**
     * 获取指定键对应的对象值，以字符串形式取值
     *
     * @param key      要查找的键
     * @param fallback 默认值，非null时转为字符串使用
     * @return 键对应的对象值
     */
    @Override
    default Object getObjectOr(K key, Object fallback) {
        // Implementations must supply getStringOr. Objects are always read as strings, and a
        // non-null fallback is turned into a string, e.g. absent key with fallback 5 gives "5".
        return getStringOr(key, fallback == null ? null : fallback.toString());
    }

    /**
     * 获取指定键对应的枚举值，转换失败时返回指定的默认值
     *
     * @param <E>      枚举类型
     * @param enumType 枚举值的Class对象
     * @param key      要查找的键
     * @param fallback 默认值
     * @return 键对应的枚举值
     */
    @Override
    default <E extends Enum<E>> E getEnumOr(Class<E> enumType, K key, E fallback) {
        // The converters here receive getString(key) with no separate null check; a missing key
        // gives a null string, and the converter then returns fallback.
        return cn.hutool.core.convert.Convert.toEnum(enumType, getString(key), fallback);
    }

    /**
     * 获取指定键对应的整数值
     *
     * @param key      要查找的键
     * @param fallback 默认值
     * @return 键对应的整数值
     */
    @Override
    default Integer getIntegerOr(K key, Integer fallback) {
        // Example with fallback 0: "42" gives 42, a missing key gives 0, and "x" gives 0.
        return cn.hutool.core.convert.Convert.toInt(getString(key), fallback);
    }

    /**
     * 获取指定键对应的长整型值
     *
     * @param key      要查找的键
     * @param fallback 默认值
     * @return 键对应的长整型值
     */
    @Override
    default Long getLongOr(K key, Long fallback) {
        return cn.hutool.core.convert.Convert.toLong(getString(key), fallback);
    }

    /**
     * 获取指定键对应的字节值
     *
     * @param key      要查找的键
     * @param fallback 默认值
     * @return 键对应的字节值
     */
    @Override
    default Byte getByteOr(K key, Byte fallback) {
        return cn.hutool.core.convert.Convert.toByte(getString(key), fallback);
    }

    /**
     * 获取指定键对应的字符值
     *
     * @param key      要查找的键
     * @param fallback 默认值
     * @return 键对应的字符值
     */
    @Override
    default Character getCharacterOr(K key, Character fallback) {
        return cn.hutool.core.convert.Convert.toChar(getString(key), fallback);
    }

    /**
     * 获取指定键对应的短整型值
     *
     * @param key      要查找的键
     * @param fallback 默认值
     * @return 键对应的短整型值
     */
    @Override
    default Short getShortOr(K key, Short fallback) {
        return cn.hutool.core.convert.Convert.toShort(getString(key), fallback);
    }

    /**
     * 获取指定键对应的大整数值
     *
     * @param key      要查找的键
     * @param fallback 默认值
     * @return 键对应的大整数值
     */
    @Override
    default BigInteger getBigIntegerOr(K key, BigInteger fallback) {
        return cn.hutool.core.convert.Convert.toBigInteger(getString(key), fallback);
    }

    /**
     * 获取指定键对应的布尔值
     *
     * @param key      要查找的键
     * @param fallback 默认值
     * @return 键对应的布尔值
     */
    @Override
    default Boolean getBooleanOr(K key, Boolean fallback) {
        return cn.hutool.core.convert.Convert.toBool(getString(key), fallback);
    }

    /**
     * 获取指定键对应的大数值
     *
     * @param key      要查找的键
     * @param fallback 默认值
     * @return 键对应的大数值
     */
    @Override
    default BigDecimal getBigDecimalOr(K key, BigDecimal fallback) {
        return cn.hutool.core.convert.Convert.toBigDecimal(getString(key), fallback);
    }

    /**
     * 获取指定键对应的双精度浮点值
     *
     * @param key      要查找的键
     * @param fallback 默认值
     * @return 键对应的双精度浮点值
     */
    @Override
    default Double getDoubleOr(K key, Double fallback) {
        return cn.hutool.core.convert.Convert.toDouble(getString(key), fallback);
    }

    /**
     * 获取指定键对应的单精度浮点值
     *
     * @param key      要查找的键
     * @param fallback 默认值
     * @return 键对应的单精度浮点值
     */
    @Override
    default Float getFloatOr(K key, Float fallback) {
        return cn.hutool.core.convert.Convert.toFloat(getString(key), fallback);
    }

    /**
     * 获取指定键对应的日期值
     *
     * @param key      要查找的键
     * @param fallback 默认值
     * @return 键对应的日期值
     */
    @Override
    default Date getDateOr(K key, Date fallback) {
        // The date is parsed from the string form, so a value that reads only as a string depends
        // on hutool's parsing of that text.
        return cn.hutool.core.convert.Convert.toDate(getString(key), fallback);
    }
}
