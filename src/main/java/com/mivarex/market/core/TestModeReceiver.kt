/*
 * Accepts any broadcast sent to it and returns without reading the context or intent.
 */
package com.mivarex.market.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class TestModeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {}
}
