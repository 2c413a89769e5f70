/*
 * Each invoke builds a fresh OptionFragment2 instance; nothing is cached.
 */
package activity

import fragment.OptionFragment2

/**
 * OptionFragment2 创建器
 */
object ModelFragmentProvider : () -> OptionFragment2 {
    override fun invoke(): OptionFragment2 {
        return OptionFragment2()
    }
}
