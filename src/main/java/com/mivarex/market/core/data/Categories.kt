/*
 * Gson model for one category together with its nested child categories.
 */
package com.mivarex.market.core.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class Categories(
	@SerializedName("CategoryId")
	val categoryId: Int,
	@SerializedName("CategoryName")
	val categoryName: String,
	@SerializedName("IconUrl")
	val iconUrl: String,
	@SerializedName("ParentCategoryId")
	val parentCategoryId: Int,
	@SerializedName("ReqType")
	val reqType: Int,
	@SerializedName("ChildCategoryList")
	val childCategoryList: List<ChildCategoryList>,
	@Expose(serialize = false, deserialize = false)
	var superModuleId: Int
)
