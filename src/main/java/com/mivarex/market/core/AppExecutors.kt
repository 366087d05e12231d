package com.mivarex.market.core

/** The download agent's executors, shared under the name the market code imports. */
typealias AppExecutors = com.mivarex.bsamagent.butler.AppExecutors
