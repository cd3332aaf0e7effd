/*
 * Reads ship schedules and updates a schedule's barcode.
 */
package kr.co.tc.costis.data.api

import kr.co.tc.costis.data.model.ShipScheduleResponse
import kr.co.tc.costis.data.model.UpdateShipScheduleBarcodeRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface ShipScheduleApiService {
    /**
     * All six filters are required strings; dateGubn and scheduleGubn are passed through as given,
     * and the server decides what they mean.
     */
    @GET("ship/schedule")
    suspend fun getShipSchedule(
        @Query("company") companyCode: String,
        @Query("workplace") workplaceCode: String,
        @Query("gate") gate: String,
        @Query("date") date: String,
        @Query("dateGubn") dateGubn: String,
        @Query("scheduleGubn") scheduleGubn: String
    ): Response<List<ShipScheduleResponse>>

    @PUT("ship/schedule/barcode")
    suspend fun updateShipScheduleBarcode(
        @Query("company") companyCode: String,
        @Body request: UpdateShipScheduleBarcodeRequest
    ): Response<Unit>
}
