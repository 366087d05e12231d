/*
 * Wraps a task to report whether it finished, was removed or was added.
 */
package com.mivarex.bsamagent.butler.data

sealed class TaskStatus {
    class Finished(val task: Task) : TaskStatus()
    class Removed(val task: Task) : TaskStatus()
    class Added(val task: Task) : TaskStatus()
}
