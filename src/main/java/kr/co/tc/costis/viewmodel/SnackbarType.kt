package kr.co.tc.costis.viewmodel

/** 글로벌 스낵바 종류 */
enum class SnackbarType { Success, Error }
