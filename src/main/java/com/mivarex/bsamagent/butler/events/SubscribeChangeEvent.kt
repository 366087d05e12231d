package com.mivarex.bsamagent.butler.events

/**
 * EventBus event: a game was subscribed (true) or unsubscribed (false).
 */
class SubscribeChangeEvent(val isSubscribe: Boolean)
