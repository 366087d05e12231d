/*
 * Pairs an error code with a delay, both held as strings, and maps codes "1", "2" and "3" to fixed
 * messages; any other code yields an empty string.
 */
package com.mivarex.market.mtgpa

data class ErrorType(val errorCode: String,val delaySeconds:String) {

    fun getMsg(): String {
        var msg = ""
        when(errorCode){
            "1"->{
                msg = "初始化参数错误"
            }
            "2"->{
                msg = "\u2f3f\u673a\u7a7a\u95f4\u4e0d\u591f\u9884\u4e0b\u8f7d\u2f42\u4ef6"
            }
            "3"->{
                msg = "当前CDN流量过\u2fbc，需等待指定时间后重新调\u2f64 IBgPreDownloadServer.startPreDownload 接\u2f1d，\n" +
                        "等待时间由字段 delaySeconds 指定，单位为秒。"
            }
        }
        return msg
    }
}
