/*
 * Fetches schedule rows from the schedule API, sending every filter as a plain string without
 * changes.
 */
package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.ShipScheduleResponse
import retrofit2.Response

/**
 * 출하 일정 조회
 */
suspend fun StockRepository.getShipSchedule(
    companyCode: String,
    workplaceCode: String,
    gate: String,
    date: String,
    dateGubn: String,
    scheduleGubn: String
): Response<List<ShipScheduleResponse>> {
    // All six parameters are Strings, so a swapped order would still compile.
    return shipScheduleApiService.getShipSchedule(companyCode, workplaceCode, gate, date, dateGubn, scheduleGubn)
}
