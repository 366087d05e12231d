/*
 * Builds a settings-style row whose look comes from XML attributes: a title, optional fixed
 * content text, a red count badge and a mode flag that picks one of two layouts. The init block
 * fixes the layout and wiring once. setListData then decides per call whether the row shows the
 * empty text, a short list or a cut list with the total count.
 */
package com.mivarex.market.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.mivarex.market.R

class MineItemVIew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * With a parent given, inflate attaches the layout and returns that parent, so this holds this
     * view itself.
     */
    private var mView : View
    private var mShowRedPoint = false
    /**
     * Chooses the layout and both list limits in setListData.
     */
    private var mIsUpdateOrSubscribe = false
    private var mAdapter: ItemAdapter

    init {
        val array = context.obtainStyledAttributes(attrs,R.styleable.MineItemVIew)
        var title = array.getString(R.styleable.MineItemVIew_miv_c_title)
        mShowRedPoint = array.getBoolean(R.styleable.MineItemVIew_miv_d_red_point, false)
        mIsUpdateOrSubscribe = array.getBoolean(R.styleable.MineItemVIew_miv_a_update_or_subscribe, false)
        // The rounded background is applied only in update-or-subscribe mode.
        mView = if (mIsUpdateOrSubscribe){
            var view = View.inflate(context, R.layout.item_mine_updateorsub, this)
            view.setBackgroundResource(R.drawable.shape_mine_bg_round)
            view
        }else{
            var view = View.inflate(context, R.layout.item_mine, this)
            view
        }

        if (!title.isNullOrEmpty()){
            // Titles of 21 to 23 characters stay whole; a 30-character title becomes its first 20
            // plus "...", 23 in all.
            if (title.length > 23){
                title = title.substring(0,20) + "..."
            }
            mView.findViewById<TextView>(R.id.item_title).text = title
        }

        val content =  array.getString(R.styleable.MineItemVIew_miv_b_content)
        // Fixed content from XML hides the list until setListData shows it again.
        if (!content.isNullOrEmpty()){
            mView?.findViewById<RecyclerView>(R.id.recycler)!!.visibility = View.GONE
            mView?.findViewById<TextView>(R.id.item_content)!!.text = content
        }
        mAdapter = ItemAdapter()
        // Taps on the list would otherwise not reach the row, so ACTION_UP is forwarded as a click
        // on this view. Returning false lets the list still handle the event.
        mView.findViewById<RecyclerView>(R.id.recycler).setOnTouchListener { v, event ->
            if (null != event && event.action == MotionEvent.ACTION_UP) {
                mView?.performClick()
            }
            return@setOnTouchListener false
        }
        mView.findViewById<RecyclerView>(R.id.recycler).adapter = mAdapter
        // Recycled only after every attribute is read.
        array.recycle()
    }

    public fun setListData(dataList: List<String?>?, emptyContent: String) {
        // The badge follows the red-point attribute, but the empty branch below hides it again.
        mView.findViewById<TextView>(R.id.text_update_num).visibility = if (mShowRedPoint) View.VISIBLE else View.GONE;
        if (dataList == null || dataList.isEmpty()){//数据为空，显示emptyContent数据
            mView?.findViewById<RecyclerView>(R.id.recycler)!!.visibility = View.GONE
            mView?.findViewById<TextView>(R.id.item_content)!!.visibility = View.VISIBLE
            mView?.findViewById<ImageView>(R.id.image_arrow)!!.visibility = if (mIsUpdateOrSubscribe) View.GONE else View.VISIBLE
            mView?.findViewById<TextView>(R.id.text_update_num)!!.visibility = View.GONE//隐藏更新数量
            mView?.findViewById<TextView>(R.id.item_content)!!.text = emptyContent
        } else {
            val listSize = if (mIsUpdateOrSubscribe) 3 else 2
            if (dataList.size in 1..listSize){//数据不超过listSize，显示全部列表
                mView?.findViewById<RecyclerView>(R.id.recycler)!!.visibility = View.VISIBLE
                mView?.findViewById<ImageView>(R.id.image_arrow)!!.visibility = if (mIsUpdateOrSubscribe) View.GONE else View.VISIBLE
                mView?.findViewById<TextView>(R.id.item_content)!!.visibility = View.GONE
                mView?.findViewById<TextView>(R.id.text_update_num)!!.text = dataList.size.toString()

                // Null entries are shown as empty strings.
                mAdapter.submitList(dataList.map { it.orEmpty() })
            } else{//数据超过listSize，显示部分列表和总数量
                // Any size here is above listSize, so it is at least the cut size and subList
                // stays in range. For example, five entries outside update mode show the first
                // three with the badge reading "5".
                val list = dataList.subList(0, if (mIsUpdateOrSubscribe) 4 else 3)
                mView?.findViewById<RecyclerView>(R.id.recycler)!!.visibility = View.VISIBLE
                mView?.findViewById<TextView>(R.id.item_content)!!.visibility = if (mIsUpdateOrSubscribe) View.GONE else View.VISIBLE
                mView?.findViewById<TextView>(R.id.text_update_num)!!.text = dataList.size.toString()
                mView?.findViewById<ImageView>(R.id.image_arrow)!!.visibility = if (mIsUpdateOrSubscribe) View.VISIBLE else View.GONE
                mAdapter.submitList(list.map { it.orEmpty() })
            }
        }
    }

    public fun setContent(content: String) {
        // Only the text changes; visibility is left as setListData set it.
        mView?.findViewById<TextView>(R.id.item_content)!!.text = content
    }
}
