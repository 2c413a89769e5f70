/*
 * Shows a key label and a value label, and colours the value by the sign of a gain number and by
 * the app-wide up/down colour setting. During construction it reads the gain, key and value from
 * XML attributes, inflates the child layout and arranges it by UI language. It then applies the
 * colour for that gain. Callers can later recolour the value with gain(Double), or with
 * gain(Double, KeyValueBean) also replace both texts and store the bean's id.
 */
package views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.LanguageConfig
import app.UpDownSettings
import bean.KeyValueBean
import com.meldatro.R
import utils.CommonUtils

class KeyValueView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * This is evaluated once, on first use in init, so a later language change does not rearrange
     * an existing view; "en" stacks the labels vertically and aligns them to the start, and any
     * other language puts them in a row aligned to the end.
     */
    private val isVertical: Boolean by lazy {
        "en" == LanguageConfig.getLanguage()
    }
    private var tvKey: TextView
    var tvValue: TextView
    private var vid: Int = 0

    init {
        // These defaults apply when the view is built from code without attributes: empty texts
        // and a gain of 0, which gives the neutral colour.
        var gain = 0.0
        var key = ""
        var value = ""
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.H0)
            gain = array.getFloat(R.styleable.H0_gain, 0f).toDouble()
            key = array.getString(R.styleable.H0_keyText) ?: ""
            value = array.getString(R.styleable.H0_valueText) ?: ""
            array.recycle()
        }
        // attachToRoot is true, so the inflated children belong to this view and the findViewById
        // calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.j8, this, true)

        tvKey = findViewById(R.id.Gl)
        tvValue = findViewById(R.id.vm)
        tvKey.text = key
        tvValue.text = value
        val lvBar: LinearLayout = findViewById(R.id.eg)
        val lvLayout: LinearLayout = findViewById(R.id.Pn)
        if (isVertical) {
            lvLayout.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            lvBar.orientation = LinearLayout.VERTICAL
        } else {
            lvLayout.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            lvBar.orientation = LinearLayout.HORIZONTAL
        }
        gain(gain)
    }

    /**
     * With setting 0, a positive gain uses ia and a negative one uses J9; any other setting swaps
     * the two. Zero falls to the skin colour qa, and so does NaN, because both comparisons are
     * false. For example, gain 1.5 with setting 0 gives ia.
     */
    fun gain(gain: Double) {
        if(gain > 0){
            if(UpDownSettings.getUpDown()==0){
                tvValue.setTextColor(CommonUtils.getColor(context,R.color.ia))
            }else{
                tvValue.setTextColor(CommonUtils.getColor(context,R.color.J9))
            }
        }else if(gain < 0){
            if(UpDownSettings.getUpDown()==0){
                tvValue.setTextColor(CommonUtils.getColor(context,R.color.J9))
            }else{
                tvValue.setTextColor(CommonUtils.getColor(context,R.color.ia))
            }
        }else{
            tvValue.setTextColor(CommonUtils.getSkinColor(context,R.color.qa))
        }
    }
    /**
     * This applies the same colour mapping as gain(Double) after replacing both texts and keeping
     * the bean's id in vid.
     */
    fun gain(gain: Double, keyValueBean: KeyValueBean) {
        tvKey.text = keyValueBean.key
        tvValue.text = keyValueBean.value
        vid = keyValueBean.id
        if(gain > 0){
            if(UpDownSettings.getUpDown()==0){
                tvValue.setTextColor(CommonUtils.getColor(context,R.color.ia))
            }else{
                tvValue.setTextColor(CommonUtils.getColor(context,R.color.J9))
            }
        }else if(gain < 0){
            if(UpDownSettings.getUpDown()==0){
                tvValue.setTextColor(CommonUtils.getColor(context,R.color.J9))
            }else{
                tvValue.setTextColor(CommonUtils.getColor(context,R.color.ia))
            }
        }else{
            tvValue.setTextColor(CommonUtils.getSkinColor(context,R.color.qa))
        }
    }
}
