package convert;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * 数组转换接口，定义将字符串解析为各种类型数组的方法
 */
public interface ArrayConverter {

    /**
     * 将字符串解析为字符类型的包装器数组
     *
     * @param text 待解析的字符串
     * @return 解析后的字符类型包装器数组
     */
    Character[] parseCharacterArray(String text);

    /**
     * 将字符串解析为布尔类型的包装器数组
     *
     * @param text 待解析的字符串
     * @return 解析后的布尔类型包装器数组
     */
    Boolean[] parseBooleanArray(String text);

    /**
     * 将字符串解析为字符串数组
     *
     * @param text 待解析的字符串
     * @return 解析后的字符串数组
     */
    String[] parseStringArray(String text);

    /**
     * 将字符串解析为整数类型的包装器数组
     *
     * @param text 待解析的字符串
     * @return 解析后的整数类型包装器数组
     */
    Integer[] parseIntegerArray(String text);

    /**
     * 将字符串解析为短整型的包装器数组
     *
     * @param text 待解析的字符串
     * @return 解析后的短整型包装器数组
     */
    Short[] parseShortArray(String text);

    /**
     * 将字符串解析为长整型的包装器数组
     *
     * @param text 待解析的字符串
     * @return 解析后的长整型包装器数组
     */
    Long[] parseLongArray(String text);

    /**
     * 将字符串解析为字节类型的包装器数组
     *
     * @param text 待解析的字符串
     * @return 解析后的字节类型包装器数组
     */
    Byte[] parseByteArray(String text);

    /**
     * 将字符串解析为高精度数字数组
     *
     * @param text 待解析的字符串
     * @return 解析后的高精度数字BigInteger数组
     */
    BigInteger[] parseBigIntegerArray(String text);

    /**
     * 将字符串解析为高精度小数数组
     *
     * @param text 待解析的字符串
     * @return 解析后的高精度小数BigDecimal数组
     */
    BigDecimal[] parseBigDecimalArray(String text);

    /**
     * 将字符串解析为双精度浮点数类型的包装器数组
     *
     * @param text 待解析的字符串
     * @return 解析后的双精度浮点数类型包装器数组
     */
    Double[] parseDoubleArray(String text);

    /**
     * 将字符串解析为字符串数组
     *
     * @param text 待解析的字符串
     * @return 解析后的字符串数组
     */
    String[] parseStrings(String text);

}
