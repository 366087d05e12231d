package com.mivarex.market.core.event

/**
 * pkgName may be null alongside the reservation flag.
 */
data class GameReservationEvent(
    val gameReservation: Boolean,
    val pkgName: String?
)
