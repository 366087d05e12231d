package com.mivarex.market.core.data

/**
 * Data of a successful subscribe (v2/game/subscribe/{pkgname}); callers only test for success.
 */
class Appointment
