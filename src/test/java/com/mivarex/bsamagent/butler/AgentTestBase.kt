package com.mivarex.bsamagent.butler

import org.junit.After
import org.junit.Before

/** Starts the agent as the app does before each test and stops the test's HTTP server after. */
abstract class AgentTestBase {
    protected lateinit var h: AgentHarness

    @Before
    fun startAgent() {
        h = AgentHarness()
    }

    @After
    fun stopAgent() = h.close()
}
