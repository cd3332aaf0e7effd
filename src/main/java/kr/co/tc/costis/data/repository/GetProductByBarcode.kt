package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.ProductResponse
import retrofit2.Response

suspend fun StockRepository.getProductByBarcode(
    companyCode: String,
    barcode: String,
    bstock: String,
    carCycle: Int // 회차번호
): Response<List<ProductResponse>> {
    // isWaiting as the member decides it; carCycle is not sent.
    return inventoryApiService.validateProductByBarcode(companyCode, barcode, isWaitingStock(bstock))
}
