/*
 * Provides static string helpers for a trading UI. They add thousands separators, map numeric
 * ledger and asset codes to Chinese labels, and check special characters, decimal places and
 * password makeup with regexes. They also decode a Base64 data-URI image and pass messages to a
 * toast. The methods are independent of each other. Only formatThousands touches shared state: it
 * writes the EditText's comma-free text into the public static lastInputText.
 */
package utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtils {

    /**
     * Shared mutable static, overwritten on every formatThousands call.
     */
    public static String lastInputText="";
    public static String formatThousands(String data, EditText editText) {
        // Taken from editText, not from data, e.g. field text " 1,234 " gives "1234".
        lastInputText = editText.getText().toString().trim().replaceAll(",", "");

        //用正则表达式是否可以实现，而不必像下面这么麻烦？？？
        StringBuilder stringBuilder;
        String decimalPart = null;
        String negativePart = null;

        // The sign and the fraction are split off so that only the integer digits get grouped.
        if (data.startsWith("-")) {
            negativePart = "-"; //分离负号
            data = data.substring(1); //substring(1)从索引1开始取完，去掉负号
        }
        // decimalPart keeps the dot, e.g. "1234.5" leaves data "1234" and decimalPart ".5".
        if (data.indexOf('.') != -1) {
            decimalPart = data.substring(data.indexOf('.')); //分离小数部分
            data = data.substring(0, data.indexOf('.')); //获取整数部分，substring(0,4)为从索引0开始取4个字符
        }
        stringBuilder = new StringBuilder(data);
        stringBuilder.reverse(); //翻转

        //每三位数字添加一个逗号
        for (int i = 3; i < stringBuilder.length(); i += 4) {
            stringBuilder.insert(i, ',');
        }
        stringBuilder.reverse(); //翻转回来
        if (negativePart != null) {
            stringBuilder.insert(0, '-'); //添加负号
        }
        if (decimalPart != null) {
            stringBuilder.append(decimalPart); //添加小数部分
        }
        return stringBuilder.toString();
    }
    /**
     * 获取账变类型 1-修改融资金额 2-资金账户转入 3-转出到资金账户 4-交易买入 5-交易卖出 6-订单结算 7-增加担保 8-撤销担保 9-利息冻结
     *
     * @param type type
     * @return text
     */
    public static String getLedgerTypeName(int type) {
        // Codes outside 1 to 9 fall through the switch and return "--".
        String result = "--";
        switch (type) {
            case 1:
                result = "修改融资金额";
                break;
            case 2:
                result = "资金账户转入";
                break;
            case 3:
                result = "转出到资金账户";
                break;
            case 4:
                result = "交易买入";
                break;
            case 5:
                result = "交易卖出";
                break;
            case 6:
                result = "订单结算";
                break;
            case 7:
                result = "增加担保";
                break;
            case 8:
                result = "撤销担保";
                break;
            case 9:
                result = "利息冻结";
                break;
        }
        return result;
    }

    /**
     * 获取资金类型 1-可用购买力 2-总现金
     *
     * @param type type
     * @return text
     */
    public static String getAssetLabel(int type) {
        // Any code other than 1 or 2 returns "--".
        String result = "--";
        switch (type) {
            case 1:
                result = "可用购买力";
                break;
            case 2:
                result = "总现金";
                break;
        }
        return result;
    }
    public static boolean containsSpecialChars(String input) {
        // find() returns true on any single listed character, ASCII or full-width. Letters,
        // digits, spaces, '-' and '_' are not in the class, so "abc_1" is false and "a.b" is true.
        String regex = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        Pattern pattern = Pattern.compile(regex);
        LogUtils.log("TradeFragment,inputJudge,pattern: "+pattern);
        Matcher matcher = pattern.matcher(input);
        LogUtils.log("TradeFragment,inputJudge,matcher: "+matcher);
        if (matcher.find()){
            return true;
        }else{
            return false;
        }
    }
    public static boolean isValidDecimal(String input,int holdDecimals) {
        Pattern DECIMAL_PATTERN ;
        // Only 4 and 3 are special; any other holdDecimals, including 0, allows up to two fraction
        // digits.
        if (holdDecimals == 4){
            DECIMAL_PATTERN = Pattern.compile("^\\d+\\.?\\d{0,4}$");
        }else if(holdDecimals == 3){
            DECIMAL_PATTERN = Pattern.compile("^\\d+\\.?\\d{0,3}$");
        }else
            DECIMAL_PATTERN = Pattern.compile("^\\d+\\.?\\d{0,2}$");

        Matcher matcher = DECIMAL_PATTERN.matcher(input);
        // matches() needs the whole string: "12." and "12345" pass, while ".5", "-1" and "1.234"
        // (with 2 decimals) fail.
        return matcher.matches();
    }

    public static void showMessage(String msg) {
        ToastHelper.show(msg);
    }

    // 将base64编码的图片转换为位图
    public static Bitmap decodeBase64Image(String base64Image) {
        // 只处理带前缀（如"data:image/png;base64,"）的数据，按逗号分隔后解码
        String[] split = base64Image.split(",");
        // Only the text after the first comma is decoded, so a bare Base64 string with no prefix
        // returns null. Bad Base64 throws and also ends in null, and bytes that are not an image
        // make decodeByteArray return null.
        if (split.length > 1) {
            try {
                byte[] b = Base64.decode(split[1], Base64.DEFAULT);
                Bitmap bmp = BitmapFactory.decodeByteArray(b, 0, b.length);
                return bmp;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
    /**
     * 校验密码规则，密码要求只能根据数字、字母、符号随意组合，至少包含其中2种元素。密码长度应为8~16位
     *
     * @param password 密码
     * @return true is,false no
     */
    public static boolean isValidPassword(String password) {
        // Null or empty input is rejected before matches() could be called on null.
        if (TextUtils.isEmpty(password)) {
            return false;
        }
        // The lookahead rejects strings made only of digits, only of letters, or only of the
        // listed symbols. The rest requires 8 to 16 characters from those sets. "abcd1234" passes,
        // "abcdefgh" fails, and "abc 1234" fails because a space is not allowed.
        String regex = "^(?!(?:[0-9]+|[a-zA-Z]+|[\\\\`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？]+)$)[0-9a-zA-Z\\\\`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？]{8,16}$";
        return password.matches(regex);
    }
}
