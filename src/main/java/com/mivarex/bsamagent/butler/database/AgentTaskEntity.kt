package com.mivarex.bsamagent.butler.database

import com.mivarex.bsamagent.butler.data.Task

/**
 * The row type of table agent_download_tasks is the Task record itself (columns in
 * AppDatabase_Impl and AgentTaskDao_Impl).
 */
typealias AgentTaskEntity = Task
