package convert;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.Date;

/**
 * 值访问接口，继承自ValueGetter和DefaultValueGetter接口
 *
 * 无默认值的获取方法均以null作为默认值调用对应的带默认值方法
 *
 * @param <K> 键的类型
 */
public interface ValueAccessor<K> extends ValueGetter<K>, DefaultValueGetter<K> {
    /**
     * 获取指定键对应的对象值
     *
     * @param key 要查找的键
     * @return 键对应的对象值，如果不存在则返回null
     */
    @Override
    default Object getObject(K key) {
        // Every getter without a default passes null as its fallback, so a missing key and a
        // failed conversion both come back as null.
        return getObjectOr(key, null);
    }

    /**
     * 获取指定键对应的枚举值
     *
     * @param enumType 枚举值的Class对象
     * @param key      要查找的键
     * @return 键对应的枚举值，如果不存在则返回null
     */
    @Override
    default <E extends Enum<E>> E getEnum(Class<E> enumType, K key) {
        // Implementations must provide the matching *Or methods; these defaults only forward to
        // them.
        return getEnumOr(enumType, key, null);
    }

    /**
     * 获取指定键对应的字符串值
     *
     * @param key 要查找的键
     * @return 键对应的字符串值，如果不存在则返回null
     */
    @Override
    default String getString(K key) {
        // In StringValueGetter this forwards to the getStringOr that every other conversion there
        // depends on.
        return getStringOr(key, null);
    }

    /**
     * Returns null, not 0, when the value is missing or cannot be converted.
     */
    @Override
    default Integer getInteger(K key) {
        return getIntegerOr(key, null);
    }

    /**
     * 获取指定键对应的长整型值
     *
     * @param key 要查找的键
     * @return 键对应的长整型值，如果不存在则返回null
     */
    @Override
    default Long getLong(K key) {
        return getLongOr(key, null);
    }

    /**
     * 获取指定键对应的字节值
     *
     * @param key 要查找的键
     * @return 键对应的字节值，如果不存在则返回null
     */
    @Override
    default Byte getByte(K key) {
        return getByteOr(key, null);
    }

    /**
     * 获取指定键对应的字符值
     *
     * @param key 要查找的键
     * @return 键对应的字符值，如果不存在则返回null
     */
    @Override
    default Character getCharacter(K key) {
        return getCharacterOr(key, null);
    }

    /**
     * 获取指定键对应的短整型值
     *
     * @param key 要查找的键
     * @return 键对应的短整型值，如果不存在则返回null
     */
    @Override
    default Short getShort(K key) {
        return getShortOr(key, null);
    }

    /**
     * 获取指定键对应的大整数值
     *
     * @param key 要查找的键
     * @return 键对应的大整数值，如果不存在则返回null
     */
    @Override
    default BigInteger getBigInteger(K key) {
        return getBigIntegerOr(key, null);
    }

    /**
     * 获取指定键对应的布尔值
     *
     * @param key 要查找的键
     * @return 键对应的布尔值，如果不存在则返回null
     */
    @Override
    default Boolean getBoolean(K key) {
        // Returns null rather than false when the value is missing or cannot be converted, so
        // callers unboxing to boolean must check for null first.
        return getBooleanOr(key, null);
    }

    /**
     * 获取指定键对应的大数值
     *
     * @param key 要查找的键
     * @return 键对应的大数值，如果不存在则返回null
     */
    @Override
    default BigDecimal getBigDecimal(K key) {
        return getBigDecimalOr(key, null);
    }

    /**
     * 获取指定键对应的双精度浮点值
     *
     * @param key 要查找的键
     * @return 键对应的双精度浮点值，如果不存在则返回null
     */
    @Override
    default Double getDouble(K key) {
        return getDoubleOr(key, null);
    }

    /**
     * 获取指定键对应的单精度浮点值
     *
     * @param key 要查找的键
     * @return 键对应的单精度浮点值，如果不存在则返回null
     */
    @Override
    default Float getFloat(K key) {
        return getFloatOr(key, null);
    }

    /**
     * 获取指定键对应的日期值
     *
     * @param key 要查找的键
     * @return 键对应的日期值，如果不存在则返回null
     */
    @Override
    default Date getDate(K key) {
        return getDateOr(key, null);
    }
}
