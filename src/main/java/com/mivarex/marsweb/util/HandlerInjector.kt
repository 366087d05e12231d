package com.mivarex.marsweb.util

import com.mivarex.marsweb.InjectMethod
import com.mivarex.marsweb.bridge.HandlerMethod

object HandlerInjector {

    /**
     * Puts every @InjectMethod method of clazz into map under its own name, bound to instance.
     */
    fun putHandlerMap(map: MutableMap<String, HandlerMethod>, instance: Any, clazz: Class<*>) {
        clazz.declaredMethods.forEach { method ->
            val inject = method.getAnnotation(InjectMethod::class.java) ?: return@forEach
            method.isAccessible = true
            map[method.name] = HandlerMethod(method, instance).apply {
                result = inject.result
                callback = inject.callback
            }
        }
    }
}
