/*
 * Pairs a core proxy model with a mutable selection flag for display.
 */
package com.selvavia.shell.clash.data

data class ProxyViewData(val proxy: com.github.kr328.clash.core.model.Proxy,
                         var selected: Boolean=false
) {

}
