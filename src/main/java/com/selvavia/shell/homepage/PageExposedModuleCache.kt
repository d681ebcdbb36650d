/*
 * Process-wide exposure flags keyed by page. Each table holds module and content maps from string
 * to Boolean. getPager creates a table on first use, and clear drops every table.
 */
package com.selvavia.shell.homepage

import java.util.HashMap

class PageExposedModuleCache{
    companion object{

        private val pagerMap = HashMap<String, ExposedTable>()

        fun clear(){
            pagerMap.clear()
        }

        fun getPager(key: String) : ExposedTable{
            var pager = pagerMap[key]
            if(pager == null){
                pager = ExposedTable()
                pagerMap[key] = pager
            }
            return pager
        }
    }

    class ExposedTable{
        val module = HashMap<String, Boolean>()
        val content = HashMap<String, Boolean>()
    }
}
