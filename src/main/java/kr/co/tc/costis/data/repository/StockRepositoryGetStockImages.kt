package kr.co.tc.costis.data.repository

import kr.co.tc.costis.data.model.StockImageResponse
import kr.co.tc.costis.data.model.StockResponse
import retrofit2.Response

/**
 * Only prod_no is trimmed; the other key parts go as their string form, in this order.
 */
suspend fun StockRepository.getStockImages(
    companyCode: String,
    stock: StockResponse
): Response<List<StockImageResponse>> {
    return inventoryApiService.getStockImages(
        companyCode,
        stock.prod_sect.toString(),
        stock.prod_year.toString(),
        stock.prod_no.trim().toString(),
        stock.prod_seq.toString(),
        stock.prod_seq2.toString()
    )
}
