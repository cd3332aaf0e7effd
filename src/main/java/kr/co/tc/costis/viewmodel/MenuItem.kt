package kr.co.tc.costis.viewmodel

import androidx.annotation.DrawableRes

/** 홈 메뉴 항목 (text, route, description, icon 순서로 구조 분해) */
data class MenuItem(
    val text: String,
    val route: String,
    val description: String,
    @DrawableRes val icon: Int,
)
