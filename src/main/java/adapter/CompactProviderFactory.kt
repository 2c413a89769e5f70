package adapter

import com.meldatro.R

/**
 * 创建紧凑布局的提供器
 */
private val CompactProviderFactory = { 
    OptionCustomAdapter.QuoteCompactProvider(3, R.layout.P4)
}
