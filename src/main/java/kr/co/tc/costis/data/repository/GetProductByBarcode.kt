package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.ProductResponse
import retrofit2.Response

suspend fun StockRepository.getProductByBarcode(
    companyCode: String,
    barcode: String,
    bstock: String,
    carCycle: Int // 회차번호
): Response<List<ProductResponse>> {
    // carCycle is sent as its decimal text, e.g. 2 becomes "2".
    return shippingApiService.scanProduct(companyCode, barcode, bstock, carCycle.toString())
}
