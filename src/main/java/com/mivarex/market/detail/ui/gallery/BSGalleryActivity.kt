/*
 * Shows the image URLs passed in the launching intent in a zoomable pager, starting on the page
 * whose URL equals the "selectedItem" extra, and finishes with RESULT_OK and the tapped page
 * position under SELECTION_POSITION when a page is tapped.
 */
package com.mivarex.market.detail.ui.gallery

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.mivarex.market.core.BaseActivity
import com.mivarex.market.core.view.ZoomViewPager
import com.mivarex.market.detail.R

class BSGalleryActivity : BaseActivity() {

    private var mImageURLs: ArrayList<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_bs_gallery)

        mImageURLs = intent.getStringArrayListExtra("images")
        val selectedItem: String? = intent.getStringExtra("selectedItem")
        Log.i(TAG, "show: $selectedItem")
        // If the "images" extra is absent, the layout is shown with no adapter and no start page
        // is set.
        mImageURLs?.let { images ->
            var startPos = 0;
            // associateBy keeps the last index for duplicate URLs, so ["a","b","a"] with
            // selectedItem "a" opens at page 2; an unmatched or null selectedItem leaves the start
            // at 0.
            val convertedMap = images.withIndex().associateBy({ it.value }, { it.index })
            convertedMap[selectedItem]?.let {
                startPos = it
            }
            findViewById<ZoomViewPager>(R.id.viewPager).adapter = GalleryAdapter(images)
                .apply {
                    setOnItemClickListener {
                        Intent().apply {
                            // The value the listener passes in is returned to the caller under
                            // SELECTION_POSITION.
                            putExtra(SELECTION_POSITION, it)
                            setResult(Activity.RESULT_OK, this)
                            finish()
                        }
                    }
                }
            // Passing false jumps straight to the start page without a scroll animation.
            findViewById<ZoomViewPager>(R.id.viewPager).setCurrentItem(startPos, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        const val TAG = "BSGalleryActivity"
        const val SELECTION_POSITION = "return_selection_position"
    }
}
