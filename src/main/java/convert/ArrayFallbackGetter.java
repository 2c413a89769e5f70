package convert;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * 数组默认值获取接口，定义带默认值的基本数据类型数组获取方法
 * <p>此接口提供了从键值对中获取各种基本数据类型数组值的方法，支持默认值</p>
 */
public interface ArrayFallbackGetter {

    /**
     * 获取对象数组
     *
     * @param key          键名
     * @param defaultValue 默认值数组
     * @return 键对应的对象数组
     */
    Object[] getObjectArrayOr(String key, Object[] defaultValue);

    /**
     * 获取字符数组
     *
     * @param key          键名
     * @param defaultValue 默认值数组
     * @return 键对应的字符数组
     */
    Character[] getCharacterArrayOr(String key, Character[] defaultValue);

    /**
     * 获取布尔数组
     *
     * @param key          键名
     * @param defaultValue 默认值数组
     * @return 键对应的布尔数组
     */
    Boolean[] getBooleanArrayOr(String key, Boolean[] defaultValue);

    /**
     * 获取字符串数组
     *
     * @param key          键名
     * @param defaultValue 默认值数组
     * @return 键对应的字符串数组
     */
    String[] getStringArrayOr(String key, String[] defaultValue);

    /**
     * 获取字节数组
     *
     * @param key          键名
     * @param defaultValue 默认值数组
     * @return 键对应的字节数组
     */
    Byte[] getByteArrayOr(String key, Byte[] defaultValue);

    /**
     * 获取整数数组
     *
     * @param key          键名
     * @param defaultValue 默认值数组
     * @return 键对应的整数数组
     */
    Integer[] getIntegerArrayOr(String key, Integer[] defaultValue);

    /**
     * 获取短整数数组
     *
     * @param key          键名
     * @param defaultValue 默认值数组
     * @return 键对应的短整数数组
     */
    Short[] getShortArrayOr(String key, Short[] defaultValue);

    /**
     * 获取长整数数组
     *
     * @param key          键名
     * @param defaultValue 默认值数组
     * @return 键对应的长整数数组
     */
    Long[] getLongArrayOr(String key, Long[] defaultValue);

    /**
     * 获取双精度浮点数组
     *
     * @param key          键名
     * @param defaultValue 默认值数组
     * @return 键对应的双精度浮点数组
     */
    Double[] getDoubleArrayOr(String key, Double[] defaultValue);

    /**
     * 获取大整数数组
     *
     * @param key          键名
     * @param defaultValue 默认值数组
     * @return 键对应的大整数数组
     */
    BigInteger[] getBigIntegerArrayOr(String key, BigInteger[] defaultValue);

    /**
     * 获取大小数数组
     *
     * @param key          键名
     * @param defaultValue 默认值数组
     * @return 键对应的大小数数组
     */
    BigDecimal[] getBigDecimalArrayOr(String key, BigDecimal[] defaultValue);

}
