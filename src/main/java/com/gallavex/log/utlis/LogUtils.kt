package com.gallavex.log.utlis

import org.json.JSONArray

internal fun String.toActExecType(): String {
    var act_exec_type = this
    if(this.equals("launch", true)) {
        act_exec_type = "启动"
    } else if(this.equals("download", true)) {
        act_exec_type = "下载"
    }

    return act_exec_type
}

internal fun String.toJsonArray(): JSONArray {
    return if(this.isNotEmpty()) JSONArray(this) else JSONArray()
}
