package com.mivarex.market.core.data

import com.google.gson.annotations.SerializedName

/** Data of v2/comment/list: one page of comments. */
data class Comments(
    @SerializedName("Comment")
    val comment: List<CommentList>? = null
)

/** Body of v2/comment/list: whose comments, which kind, in which order. */
data class CommentSearchFilter(
    @SerializedName("PkgName")
    val pkgName: String?,
    @SerializedName("CommentType")
    val commentType: Int,
    @SerializedName("ActId")
    val actId: Int?,
    @SerializedName("SortType")
    var sortType: Int,
    @SerializedName("IsRecommend")
    val isRecommend: Int
)

/** Body of v2/act/{id}: the first page of the campaign's comments. */
data class CommentSearch(
    @SerializedName("Start")
    val start: Int,
    @SerializedName("Limit")
    val limit: Int,
    @SerializedName("SortType")
    var sortType: Int,
    @SerializedName("IsRecommend")
    val isRecommend: Int
)

/** Body of v2/comment/add; imgUrls carries the pictures Base64-encoded. */
data class CommentInfo(
    @SerializedName("UserID")
    val userId: Int,
    @SerializedName("CommentType")
    val commentType: Int,
    @SerializedName("ActId")
    val actId: Int,
    @SerializedName("PkgName")
    val appPkg: String?,
    @SerializedName("VersionID")
    val versionID: Int,
    @SerializedName("Score")
    val score: Int,
    @SerializedName("Content")
    val commentTxt: String,
    @SerializedName("CommentPicture")
    val commentPicture: List<String>?,
    @SerializedName("ImgUrls")
    var imgUrls: MutableList<String> = ArrayList()
)
