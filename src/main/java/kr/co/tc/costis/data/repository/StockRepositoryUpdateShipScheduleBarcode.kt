/*
 * Suspending StockRepository extension that sends a barcode update for ship schedules to the
 * ship-schedule API service.
 */
package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.UpdateShipScheduleBarcodeRequest
import retrofit2.Response

suspend fun StockRepository.updateShipScheduleBarcode(
    companyCode: String,
    request: UpdateShipScheduleBarcodeRequest
): Response<Unit> {
    return shipScheduleApiService.updateShipScheduleBarcode(companyCode, request)
}
