package adapter

import com.meldatro.R

/**
 * 创建详情布局的提供器
 */
private val DetailProviderFactory = { 
    OptionCustomAdapter.QuoteDetailProvider(4, R.layout.Q4)
}
