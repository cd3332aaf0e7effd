package kr.co.tc.costis.viewmodel.menu

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/** 서버 smalldatetime 형식 (분 단위) */
fun LocalDateTime.toSmallDateTimeString(): String = format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))
