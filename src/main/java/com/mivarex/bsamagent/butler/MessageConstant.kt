package com.mivarex.bsamagent.butler

/**
 * Task.startupType values of push-started tasks (the scene table in market ReportDataHelper):
 * 7 push force (silent) install, 10 push download (recommend) install.
 */
object MessageConstant {
    const val SILENT = 7
    const val RECOMMEND = 10
}
