/*
 * Shows a test layout and colors its first text view blue; saving state only defers to the
 * superclass.
 */
package com.mivarex.market.promoter

import android.graphics.Color
import android.os.Bundle
import android.os.PersistableBundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mivarex.market.R

class PlayerActivity : AppCompatActivity() {
    val TAG : String = "PlayerActivity"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_player_test)
        var text1 : TextView = findViewById(R.id.text_test1)
        text1.setTextColor(Color.BLUE)
    }

    /**
     * This two-argument overload runs only for activities set to persist across reboots; the
     * one-argument overload is not overridden.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)

    }
}
