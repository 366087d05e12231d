/*
 * Holds one immutable integer source value and has no other behaviour.
 */
package com.mivarex.market.core.data.evetbus

class EventBusCheckGameVersionBean(val source: Int)
