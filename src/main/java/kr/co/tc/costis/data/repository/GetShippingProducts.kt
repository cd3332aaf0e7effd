package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.CarShippingProductResponse
import retrofit2.Response

/**
 * 출하차량 상세 제품 목록
 */
suspend fun StockRepository.getShippingProducts(
    companyCode: String,
    shipOrder: String,
    carNumber: String,
    carCycle: Int
): Response<List<CarShippingProductResponse>> {
    // The arguments pass through unchanged.
    return shippingApiService.getShipmentProducts(companyCode, shipOrder, carNumber, carCycle)
}
