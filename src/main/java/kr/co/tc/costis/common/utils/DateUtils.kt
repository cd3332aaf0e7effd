/*
 * Shifts and formats dates kept as yyyy-MM-dd strings by parsing them to LocalDate, applying the
 * change and formatting the result back.
 */
package kr.co.tc.costis.common.utils

import java.time.LocalDate
import java.time.format.DateTimeFormatter

object DateUtils {

    private val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")

    private fun format(date: LocalDate): String = date.format(formatter)
    private fun parse(dateString: String): LocalDate = LocalDate.parse(dateString, formatter)

    /**
     * A string that does not match the pattern throws DateTimeParseException, and month or year
     * rollover is left to LocalDate.
     */
    fun plusDays(dateString: String, days: Long): String {
        return format(parse(dateString).plusDays(days))
    }

    fun minusDays(dateString: String, days: Long): String {
        return format(parse(dateString).minusDays(days))
    }

    /**
     * Reads the clock in the system default time zone.
     */
    fun today(): String = format(LocalDate.now())

    fun formatKoreanDate(dateString: String): String {
        return try {
            // The one-argument parse uses ISO_LOCAL_DATE. Any failure returns the input unchanged
            // instead of throwing.
            val date = LocalDate.parse(dateString) // "yyyy-MM-dd" 형식 가정
            date.format(DateTimeFormatter.ofPattern("yyyy년 MM월 dd일"))
        } catch (e: Exception) {
            dateString // 파싱 실패 시 원본 반환
        }
    }
}
