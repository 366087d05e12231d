/*
 * Carries no data; only its type matters to receivers.
 */
package com.mivarex.market.core.event

class ActionReportedEvent
