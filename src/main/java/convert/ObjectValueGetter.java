package convert;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * 对象值获取接口，提供从对象中获取不同类型值的方法
 *
 * <p>继承自ValueAccessor接口，先取对象值再做类型转换，对象值为null时返回默认值</p>
 *
 * @param <K> 键的类型，用于查找对应的值
 */
public interface ObjectValueGetter<K> extends ValueAccessor<K> {

    /**
     * 获取指定键对应的枚举值，不存在时返回指定的默认值
     *
     * @param <E>      枚举类型
     * @param enumType 枚举值的Class对象
     * @param key      要查找的键
     * @param fallback 当键不存在时返回的默认值
     * @return 键对应的枚举值，不存在时返回默认值
     */
    @Override
    default <E extends Enum<E>> E getEnumOr(Class<E> enumType, K key, E fallback) {
        // An absent value returns fallback without calling the converter; a present value is
        // converted, with fallback passed along for values that fail conversion.
        Object value = getObject(key);
        if (value == null) {
            return fallback;
        }
        return cn.hutool.core.convert.Convert.toEnum(enumType, value, fallback);
    }

    /**
     * 获取指定键对应的字符串值，不存在时返回指定的默认值
     *
     * @param key      要查找的键
     * @param fallback 当键不存在时返回的默认值
     * @return 键对应的字符串值，不存在时返回默认值
     */
    @Override
    default String getStringOr(K key, String fallback) {
        // Unlike StringValueGetter, this interface implements getStringOr itself, while
        // getObjectOr stays abstract. Every getter therefore goes through getObject, which is
        // getObjectOr(key, null).
        Object value = getObject(key);
        if (value == null) {
            return fallback;
        }
        return cn.hutool.core.convert.Convert.toStr(value, fallback);
    }

    /**
     * 获取指定键对应的整数值，不存在时返回指定的默认值
     *
     * @param key      要查找的键
     * @param fallback 当键不存在时返回的默认值
     * @return 键对应的整数值，不存在时返回默认值
     */
    @Override
    default Integer getIntegerOr(K key, Integer fallback) {
        Object value = getObject(key);
        if (value == null) {
            return fallback;
        }
        // Example with fallback 7: value "12" gives 12, null gives 7, and "abc" gives 7 because
        // hutool returns the default on a failed conversion.
        return cn.hutool.core.convert.Convert.toInt(value, fallback);
    }

    /**
     * 获取指定键对应的长整型值，不存在时返回指定的默认值
     *
     * @param key      要查找的键
     * @param fallback 当键不存在时返回的默认值
     * @return 键对应的长整型值，不存在时返回默认值
     */
    @Override
    default Long getLongOr(K key, Long fallback) {
        Object value = getObject(key);
        if (value == null) {
            return fallback;
        }
        return cn.hutool.core.convert.Convert.toLong(value, fallback);
    }

    /**
     * 获取指定键对应的字节值，不存在时返回指定的默认值
     *
     * @param key      要查找的键
     * @param fallback 当键不存在时返回的默认值
     * @return 键对应的字节值，不存在时返回默认值
     */
    @Override
    default Byte getByteOr(K key, Byte fallback) {
        Object value = getObject(key);
        if (value == null) {
            return fallback;
        }
        return cn.hutool.core.convert.Convert.toByte(value, fallback);
    }

    /**
     * 获取指定键对应的字符值，不存在时返回指定的默认值
     *
     * @param key      要查找的键
     * @param fallback 当键不存在时返回的默认值
     * @return 键对应的字符值，不存在时返回默认值
     */
    @Override
    default Character getCharacterOr(K key, Character fallback) {
        Object value = getObject(key);
        if (value == null) {
            return fallback;
        }
        // Numbers, strings and other types all go through hutool's conversion, so the stored type
        // does not need to match the requested one.
        return cn.hutool.core.convert.Convert.toChar(value, fallback);
    }

    /**
     * 获取指定键对应的短整型值，不存在时返回指定的默认值
     *
     * @param key      要查找的键
     * @param fallback 当键不存在时返回的默认值
     * @return 键对应的短整型值，不存在时返回默认值
     */
    @Override
    default Short getShortOr(K key, Short fallback) {
        Object value = getObject(key);
        if (value == null) {
            return fallback;
        }
        return cn.hutool.core.convert.Convert.toShort(value, fallback);
    }

    /**
     * 获取指定键对应的大整数值，不存在时返回指定的默认值
     *
     * @param key      要查找的键
     * @param fallback 当键不存在时返回的默认值
     * @return 键对应的大整数值，不存在时返回默认值
     */
    @Override
    default BigInteger getBigIntegerOr(K key, BigInteger fallback) {
        Object value = getObject(key);
        if (value == null) {
            return fallback;
        }
        return cn.hutool.core.convert.Convert.toBigInteger(value, fallback);
    }

    /**
     * 获取指定键对应的布尔值，不存在时返回指定的默认值
     *
     * @param key      要查找的键
     * @param fallback 当键不存在时返回的默认值
     * @return 键对应的布尔值，不存在时返回默认值
     */
    @Override
    default Boolean getBooleanOr(K key, Boolean fallback) {
        Object value = getObject(key);
        if (value == null) {
            return fallback;
        }
        // Here null means only that getObject returned null; a stored value of false is present
        // and is converted normally.
        return cn.hutool.core.convert.Convert.toBool(value, fallback);
    }

    /**
     * 获取指定键对应的大数值，不存在时返回指定的默认值
     *
     * @param key      要查找的键
     * @param fallback 当键不存在时返回的默认值
     * @return 键对应的大数值，不存在时返回默认值
     */
    @Override
    default BigDecimal getBigDecimalOr(K key, BigDecimal fallback) {
        Object value = getObject(key);
        if (value == null) {
            return fallback;
        }
        return cn.hutool.core.convert.Convert.toBigDecimal(value, fallback);
    }

    /**
     * 获取指定键对应的双精度浮点值，不存在时返回指定的默认值
     *
     * @param key      要查找的键
     * @param fallback 当键不存在时返回的默认值
     * @return 键对应的双精度浮点值，不存在时返回默认值
     */
    @Override
    default Double getDoubleOr(K key, Double fallback) {
        Object value = getObject(key);
        if (value == null) {
            return fallback;
        }
        return cn.hutool.core.convert.Convert.toDouble(value, fallback);
    }

    /**
     * 获取指定键对应的单精度浮点值，不存在时返回指定的默认值
     *
     * @param key      要查找的键
     * @param fallback 当键不存在时返回的默认值
     * @return 键对应的单精度浮点值，不存在时返回默认值
     */
    @Override
    default Float getFloatOr(K key, Float fallback) {
        Object value = getObject(key);
        if (value == null) {
            return fallback;
        }
        return cn.hutool.core.convert.Convert.toFloat(value, fallback);
    }

    /**
     * 获取指定键对应的日期值，不存在时返回指定的默认值
     *
     * @param key      要查找的键
     * @param fallback 当键不存在时返回的默认值
     * @return 键对应的日期值，不存在时返回默认值
     */
    @Override
    default Date getDateOr(K key, Date fallback) {
        Object value = getObject(key);
        if (value == null) {
            return fallback;
        }
        return cn.hutool.core.convert.Convert.toDate(value, fallback);
    }
}
