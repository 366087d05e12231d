/*
 * Pairs a reservation flag with a nullable string, pkm.
 */
package com.mivarex.market.core.event

data class GameReservationEvent(
    val gameReservation: Boolean,
    val pkm: String?
)
