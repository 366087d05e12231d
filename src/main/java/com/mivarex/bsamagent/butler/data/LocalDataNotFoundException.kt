package com.mivarex.bsamagent.butler.data

/**
 * Result.Error cause for a local query that found no rows.
 */
class LocalDataNotFoundException : Exception()
