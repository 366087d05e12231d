package com.mivarex.marsweb

/**
 * Marks a handler method a page may call by its name.
 * result: the method returns the JSONObject sent back; callback: the method takes an INativeJSCallback as second argument.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class InjectMethod(val result: Boolean = true, val callback: Boolean = false)
