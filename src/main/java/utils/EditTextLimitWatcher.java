/*
 * TextWatcher that, after each edit, runs FormatUtils.isValidDecimal on the trimmed text with
 * maxLength. When that check fails, it removes the character before the cursor (plus any
 * selection) and puts the cursor back. All three callbacks then go to an optional
 * TextChangeListener.
 */
package utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 *
 * EditText文本改变监听，用于EditText限制最大输入数量
 */
public class EditTextLimitWatcher implements TextWatcher {
    private final EditText editText;//输入框
    private final int maxLength;//最大的输入字符数

    //字符改变监听
    public TextChangeListener listener;

    /**
     * Leaves listener null; it can be set later through the public field, and every callback
     * checks it for null first.
     */
    public EditTextLimitWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (listener!=null){
            listener.onTextChanged(s, start, before, count);
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (listener!=null){
            listener.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        int selectionStart=editText.getSelectionStart();//字符开始为位置
        int selectionEnd=editText.getSelectionEnd();//记录字符结束为位置
        //FormatUtils.isValidDecimal校验，是否超过限定最大长度
        if(!FormatUtils.isValidDecimal(editText.getText().toString().trim(),maxLength)) {//输入字符串超过最大限定值
            if(s.length()>0) {
                if(selectionStart>0) {
                    // Deletes from one before the selection start up to the selection end; "12345"
                    // with the cursor at 5 becomes "1234".
                    s.delete(selectionStart-1, selectionEnd);//避免超出限制时，删除粘贴的字符串数量大于剩余可插入的字符数
                    editText.setText(s);//先删除多余字符，再设置输入框内容，否则光标定位会有问题
                }else {//至关重要的一步，避免在EditText中输入字符串超出限制时，无法删除字符的bug！
                    // With the cursor at 0 there is no character before it, so the first character
                    // is dropped instead.
                    editText.setText(s.replace(0,1,""));//先删除多余字符，再设置输入框内容
                }
                //光标定位
                int newSelection=Math.min(selectionEnd,s.length());//对于替换后数量不发生改变的情况来说,这里相当于又执行了一次editText.setSelection(selectionEnd);
                // Clamps the old end to the new length, so end 5 on "1234" gives 4 and
                // setSelection never gets an index past the text.
                editText.setSelection(newSelection);//设置新的光标所在位置
            }
        }

        if (listener!=null){
            listener.afterTextChanged(s);
        }
    }

    public interface TextChangeListener {
        void onTextChanged(CharSequence s, int start, int before, int count);

        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void afterTextChanged(Editable s);
    }

    public EditTextLimitWatcher(EditText editText, int maxLength, TextChangeListener listener) {
        this.editText = editText;
        this.maxLength = maxLength;
        this.listener = listener;
    }
}
