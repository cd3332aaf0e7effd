package kr.co.tc.costis.data.model

data class TranStatusResponse(
    val all_cnt: Int,
    val cnt: Int,
    val scrap_cnt: Int
)
