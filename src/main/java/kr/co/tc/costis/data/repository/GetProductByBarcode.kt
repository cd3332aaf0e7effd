package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.ProductResponse
import retrofit2.Response

suspend fun StockRepository.getProductByBarcode(
    companyCode: String,
    barcode: String,
    bstock: String,
    carCycle: Int // 회차번호
): Response<List<ProductResponse>> {
    // The same values as the member's query with isWaiting = true; carCycle is not sent.
    return inventoryApiService.validateProductByBarcode(companyCode, barcode, bstock == "W" || bstock == "p"
        || bstock == "\uD55C\uC815" || bstock == "\uC640\uB137ping\uC5F4\uD55C\uC815" || bstock == "WCP")
}
