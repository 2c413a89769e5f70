package convert;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

/**
 * 列表值获取接口
 * <p>
 * 定义根据字符串键获取各种基本数据类型列表的方法
 * </p>
 *
 */
public interface ListValueGetter {

    /**
     * 根据键获取字符串列表
     *
     * @param key 用于检索字符串列表的键
     * @return 与指定键关联的字符串列表
     */
    List<String> getStringList(String key);

    /**
     * 根据键获取布尔列表
     *
     * @param key 用于检索布尔列表的键
     * @return 与指定键关联的布尔列表
     */
    List<Boolean> getBooleanList(String key);

    /**
     * 根据键获取字符列表
     *
     * @param key 用于检索字符列表的键
     * @return 与指定键关联的字符列表
     */
    List<Character> getCharacterList(String key);

    /**
     * 根据键获取字节列表
     *
     * @param key 用于检索字节列表的键
     * @return 与指定键关联的字节列表
     */
    List<Byte> getByteList(String key);

    /**
     * 根据键获取短整型列表
     *
     * @param key 用于检索短整型列表的键
     * @return 与指定键关联的短整型列表
     */
    List<Short> getShortList(String key);

    /**
     * 根据键获取整数列表
     *
     * @param key 用于检索整数列表的键
     * @return 与指定键关联的整数列表
     */
    List<Integer> getIntegerList(String key);

    /**
     * 根据键获取长整型列表
     *
     * @param key 用于检索长整型列表的键
     * @return 与指定键关联的长整型列表
     */
    List<Long> getLongList(String key);

    /**
     * 根据键获取大整数列表
     *
     * @param key 用于检索大整数列表的键
     * @return 与指定键关联的大整数列表
     */
    List<BigInteger> getBigIntegerList(String key);

    /**
     * 根据键获取双精度浮点数列表
     *
     * @param key 用于检索双精度浮点数列表的键
     * @return 与指定键关联的双精度浮点数列表
     */
    List<Double> getDoubleList(String key);

    /**
     * 根据键获取大数列表（BigDecimal）
     *
     * @param key 用于检索大数列表的键
     * @return 与指定键关联的大数列表
     */
    List<BigDecimal> getBigDecimalList(String key);

    /**
     * 根据键获取对象列表
     *
     * @param key 用于检索对象列表的键
     * @return 与指定键关联的对象列表
     */
    List<Object> getObjectList(String key);
}
