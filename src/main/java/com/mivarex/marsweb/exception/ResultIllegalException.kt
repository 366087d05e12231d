/*
 * An unchecked exception carrying only a message, without a cause.
 */
package com.mivarex.marsweb.exception

class ResultIllegalException(message: String) : RuntimeException(message)
