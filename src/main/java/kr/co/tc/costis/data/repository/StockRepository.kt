/*
 * Exposes inbound, inventory, shipping and ship-schedule server calls as suspend methods that each
 * return a Result. Most methods first read the company code, and the workplace code where the
 * request needs one, from the session's flows. They then pass those codes with the caller's
 * arguments into a single service call wrapped in ApiResultHandler.handleSuspend. confirmProducts
 * is the exception: it matches scanned products to the items due to ship, groups them by shipping
 * order and sends one confirmation per group. The two non-suspending members at the end read the
 * session directly to give the company code and the inbound gate list.
 */
package kr.co.tc.costis.data.repository

import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kr.co.tc.costis.common.types.GateType
import kr.co.tc.costis.common.utils.ApiResultHandler
import kr.co.tc.costis.data.api.InboundApiService
import kr.co.tc.costis.data.api.InventoryApiService
import kr.co.tc.costis.data.api.ShipScheduleApiService
import kr.co.tc.costis.data.api.ShippingApiService
import kr.co.tc.costis.data.model.CarShippingOrderResponse
import kr.co.tc.costis.data.model.CarShippingProductResponse
import kr.co.tc.costis.data.model.CarStatusResponse
import kr.co.tc.costis.data.model.InspectProductRequest
import kr.co.tc.costis.data.model.ProductResponse
import kr.co.tc.costis.data.model.RegisterCoilRequest
import kr.co.tc.costis.data.model.ShipScheduleResponse
import kr.co.tc.costis.data.model.StockCheckResponse
import kr.co.tc.costis.data.model.StockImageResponse
import kr.co.tc.costis.data.model.StockImageUpdateRequest
import kr.co.tc.costis.data.model.StockResponse
import kr.co.tc.costis.data.model.TranInboundProductRequest
import kr.co.tc.costis.data.model.TranItemResponse
import kr.co.tc.costis.data.model.TranScrapResponse
import kr.co.tc.costis.data.model.TranStatusResponse
import kr.co.tc.costis.data.model.UpdateShipScheduleBarcodeRequest
import kr.co.tc.costis.data.store.SessionManager

/**
 * The session manager is private and is used only to read codes. The four API services are
 * internal, so other code in the same module can call them directly without going through these
 * wrappers.
 */
class StockRepository @Inject constructor(
    private val sessionManager: SessionManager,
    internal val inboundApiService: InboundApiService,
    internal val inventoryApiService: InventoryApiService,
    internal val shippingApiService: ShippingApiService,
    internal val shipScheduleApiService: ShipScheduleApiService
) {

    /**
     * The result is an untyped map, so callers read fields from it by key rather than through a
     * model class.
     */
    suspend fun getNewCoilByBarcode(
        barcode: String
    ): Result<Map<String, Any?>> {
        // A missing company code throws here, outside the handleSuspend block. It reaches the
        // caller as an exception instead of inside the returned Result, and every method that
        // calls this helper behaves the same way.
        val companyCode = getCompanyCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            inboundApiService.getCoilByBarcode(
                companyCode = companyCode,
                barcode = barcode
            )
        }
    }

    /**
     * The stocks maps are forwarded unchanged. The session's workplace code becomes plac_busc, and
     * the caller's gate is copied into the request.
     */
    suspend fun registerCoil(gate: String, stocks: List<Map<String, Any?>>): Result<Unit> {
        val companyCode = getCompanyCodeFlowOrThrow()
        // Both session codes are read before the request is built, so a missing workplace code
        // stops the call before any network request is made.
        val workplaceCode = getWorkplaceCodeFlowOrThrow()
        val request = RegisterCoilRequest(
            plac_busc = workplaceCode,
            location = "",
            gate = gate,
            stocks = stocks
        )
        return ApiResultHandler.handleSuspend {
            inboundApiService.registerCoil(
                companyCode = companyCode,
                request = request
            )
        }
    }

    suspend fun getStockByBarcode(barcode: String): Result<List<StockResponse>> {
        val companyCode = getCompanyCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            inboundApiService.getStockByBarcode(
                companyCode = companyCode,
                barcode = barcode
            )
        }
    }

    /**
     * The scanned barcode is sent as the id argument of validateStockById.
     */
    suspend fun validateStockByBarcode(barcode: String): Result<List<StockCheckResponse>> {
        val companyCode = getCompanyCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            inventoryApiService.validateStockById(
                companyCode = companyCode,
                id = barcode
            )
        }
    }

    /**
     * Only stock.key.fIdItem is sent, so two StockResponse objects with the same fIdItem return
     * the same images.
     */
    suspend fun getStockImages(stock: StockResponse): Result<List<StockImageResponse>> {
        val companyCode = getCompanyCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            inboundApiService.getStockIMG(
                companyCode = companyCode,
                fIdItem = stock.key.fIdItem
            )
        }
    }

    /**
     * The stock's fIdItem selects the record, and fId is sent as the new fImageId in the request
     * body.
     */
    suspend fun updateStockImage(stock: StockResponse, fId: String): Result<Unit> {
        val companyCode = getCompanyCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            inboundApiService.putStockIMG(
                companyCode = companyCode,
                fIdItem = stock.key.fIdItem,
                request = StockImageUpdateRequest(
                    fImageId = fId
                )
            )
        }
    }

    /**
     * The whole stock object goes to the transfer call along with the gate. Unlike checkStock,
     * this call sends no workplace code.
     */
    suspend fun moveStock(gate: String, stock: StockResponse): Result<Unit> {
        val companyCode = getCompanyCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            inventoryApiService.postStockTrnsf(
                companyCode = companyCode,
                gate = gate,
                stock = stock
            )
        }
    }

    /**
     * The company code is sent twice, once as companyCode and once as company, together with the
     * session's workplace code.
     */
    suspend fun checkStock(stock: StockCheckResponse): Result<Unit> {
        val companyCode = getCompanyCodeFlowOrThrow()
        val workplaceCode = getWorkplaceCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            inventoryApiService.postStockContTrnsf(
                companyCode = companyCode,
                company = companyCode,
                workplace = workplaceCode,
                stock = stock
            )
        }
    }

    /**
     * The caller's carVerifyCode is sent to the service as its carNumber argument.
     */
    suspend fun getCarStatus(carVerifyCode: String): Result<List<CarStatusResponse>> {
        val companyCode = getCompanyCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            shippingApiService.getCarStatus(
                companyCode = companyCode,
                carNumber = carVerifyCode
            )
        }
    }

    suspend fun getShippingOrders(carNumber: String): Result<List<CarShippingOrderResponse>> {
        val companyCode = getCompanyCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            shippingApiService.getShippingOrders(
                companyCode = companyCode,
                carNumber = carNumber
            )
        }
    }

    suspend fun getShippingProducts(
        shipOrder: String,
        carNumber: String,
        carCycle: Int
    ): Result<List<CarShippingProductResponse>> {
        val companyCode = getCompanyCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            shippingApiService.getShipmentProducts(
                companyCode = companyCode,
                shipmentOrder = shipOrder,
                carNumber = carNumber,
                carCycle = carCycle
            )
        }
    }

    /**
     * Matching is exact string equality against five literals, so case and surrounding spaces
     * matter. For example, "W" returns true but "w" or "W " returns false.
     */
    internal fun isWaitingStock(bstock: String) = bstock == "W" || bstock == "p"
        || bstock == "\uD55C\uC815" || bstock == "\uC640\uB137ping\uC5F4\uD55C\uC815" || bstock == "WCP"

    suspend fun getProductByBarcode(
        barcode: String,
        bstock: String,
        carCycle: Int
    ): Result<List<ProductResponse>> {
        val companyCode = getCompanyCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            // Both branches make the same service call, and only the isWaiting flag differs,
            // chosen by isWaitingStock(bstock).
            if (isWaitingStock(bstock)) {
                inventoryApiService.validateProductByBarcode(
                    companyCode = companyCode,
                    barcode = barcode,
                    isWaiting = true
                )
            } else {
                inventoryApiService.validateProductByBarcode(
                    companyCode = companyCode,
                    barcode = barcode,
                    isWaiting = false
                )
            }
        }
    }

    /**
     * Only scans whose key matches an item to ship are kept. Matched scans are grouped by the
     * item's ship_ordn, and one InspectProductRequest is sent per group. Because carNo and cycleNo
     * are the same for the whole call, the group key varies only by ship_ordn.
     */
    suspend fun confirmProducts(
        itemsToShip: List<CarShippingProductResponse>,
        scannedItems: List<ProductResponse>,
        carNo: String,
        cycleNo: String
    ): Result<Unit> {
        // This read is outside the try block, so a missing company code is thrown to the caller
        // instead of becoming Result.failure.
        val companyCode = getCompanyCodeFlowOrThrow()
        return try {
            // key별로 stock 리스트 묶기
            val grouped: Map<String, InspectProductRequest> =
                scannedItems
                    .mapNotNull { scanned ->
                        val matchedBarcode = itemsToShip.find { it.key == scanned.key }?.let { item ->
                            scanned.barcode
                        } ?: return@mapNotNull null

                        // The matchedBarcode slot holds the scanned barcode, and those barcodes
                        // become the request's stocks. The second find cannot hit !! with
                        // no match, because mapNotNull has already returned null for unmatched
                        // scans.
                        Triple(scanned, matchedBarcode, itemsToShip.find { it.key == scanned.key }!!)
                    }
                    .groupBy { "${it.third.ship_ordn}-$carNo-$cycleNo" } // 그룹 키
                    .mapValues { entry ->
                        val first = entry.value.first()
                        // Every entry in a group shares the same ship_ordn because it is part of
                        // the key, so the first entry is enough to supply it. Barcodes keep their
                        // scan order. For example, scans A and B matching order S1 and C matching
                        // S2 give two requests: S1 with [A, B] and S2 with [C].
                        InspectProductRequest(
                            ship_ordn = first.third.ship_ordn,
                            car_no = carNo,
                            cycle_no = cycleNo,
                            stocks = entry.value.map { it.second }
                        )
                    }

            // Requests run one after another inside map, and every group is sent even if an
            // earlier group's request fails.
            val results = grouped.values.map { body ->
                ApiResultHandler.handleSuspend { shippingApiService.confirmProducts(
                    companyCode, body
                ) }
            }

            // all() is true on an empty list. So when no scan matches any item, no request is sent
            // and the method still returns success.
            if (results.all { it.isSuccess }) {
                Result.success(Unit)
            } else {
                // This single generic failure does not say which groups failed or why, even though
                // the groups that succeeded were still sent.
                Result.failure(Exception("Some requests failed"))
            }

        } catch (e: Exception) {
            // This catches exceptions thrown while matching, grouping or sending, and turns them
            // into a failed Result.
            Result.failure(e)
        }
    }

    /**
     * The transfer code is sent as the id argument of validateTransferById.
     */
    suspend fun getTranItems(tranCode: String): Result<List<TranItemResponse>> {
        val companyCode = getCompanyCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            inventoryApiService.validateTransferById(
                companyCode = companyCode,
                id = tranCode
            )
        }
    }

    suspend fun check(): Result<Unit> = ApiResultHandler.handleSuspend {
        shippingApiService.confirmProducts(
            companyCode = "shilla",
            body = InspectProductRequest(
                ship_ordn = "S25K1F0475",
                car_no = "전남55사5516",
                cycle_no = "1",
                stocks = listOf("*1-25-CSSD312A-1*")
            )
        )
    }

    /**
     * The barcode, stock type and transfer code are all forwarded unchanged, with only the
     * session's company code added.
     */
    suspend fun getTranItem(barcode: String, stockType: String, tranCode: String): Result<List<TranItemResponse>> {
        val companyCode = getCompanyCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            inventoryApiService.getTransferItems(
                companyCode = companyCode,
                barcode = barcode,
                stockType = stockType,
                tranCode = tranCode
            )
        }
    }

    suspend fun getTranStatus(tranCode: String): Result<List<TranStatusResponse>> {
        val companyCode = getCompanyCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            inventoryApiService.getTransferStatus(
                companyCode = companyCode,
                tranCode = tranCode
            )
        }
    }

    suspend fun getTranScrap(tranCode: String): Result<List<TranScrapResponse>> {
        val companyCode = getCompanyCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            inventoryApiService.getTransferScrap(
                companyCode = companyCode,
                tranCode = tranCode
            )
        }
    }

    /**
     * tranItemCnt is copied into the request as given and is not checked against the size of
     * scannedBarcodes.
     */
    suspend fun submitTran(gate: String, scannedBarcodes: List<String>, tranCode: String, tranItemCnt: Int): Result<Unit> {
        val companyCode = getCompanyCodeFlowOrThrow()
        val workplaceCode = getWorkplaceCodeFlowOrThrow()
        val request = TranInboundProductRequest(
            workplace = workplaceCode,
            gate = gate,
            stocks = scannedBarcodes,
            tranCode = tranCode,
            tranItemCnt = tranItemCnt
        )
        return ApiResultHandler.handleSuspend {
            inventoryApiService.submitTransferProducts(
                companyCode = companyCode,
                request = request
            )
        }
    }

    /**
     * The date and the two Gubn arguments are forwarded as raw strings, with no parsing or
     * validation here. The workplace code always comes from the session.
     */
    suspend fun getShipSchedule(
        gate: String,
        date: String,
        dateGubn: String,
        scheduleGubn: String
    ): Result<List<ShipScheduleResponse>> {
        val companyCode = getCompanyCodeFlowOrThrow()
        val workplaceCode = getWorkplaceCodeFlowOrThrow()
        return ApiResultHandler.handleSuspend {
            shipScheduleApiService.getShipSchedule(
                companyCode = companyCode,
                workplaceCode = workplaceCode,
                gate = gate,
                date = date,
                dateGubn = dateGubn,
                scheduleGubn = scheduleGubn
            )
        }
    }

    /**
     * prodSeq2 and confirm_chk may be null and are copied into the request unchanged, alongside
     * the session's workplace code as plac_busc.
     */
    suspend fun updateShipScheduleBarcode(
        shipOrder: String,
        prodYear: String,
        prodNo: String,
        prodSeq: String,
        prodSeq2: String?,
        confirm_chk: Int?
    ): Result<Unit> {
        val companyCode = getCompanyCodeFlowOrThrow()
        val workplaceCode = getWorkplaceCodeFlowOrThrow()
        val request = UpdateShipScheduleBarcodeRequest(
            plac_busc = workplaceCode,
            ship_ordn = shipOrder,
            prod_year = prodYear,
            prod_no = prodNo,
            prod_seq = prodSeq,
            prod_seq2 = prodSeq2,
            confirm_chk = confirm_chk
        )
        return ApiResultHandler.handleSuspend {
            shipScheduleApiService.updateShipScheduleBarcode(
                companyCode = companyCode,
                request = request
            )
        }
    }

    /**
     * This takes only the current value from the session flow via first(), so later changes to the
     * code are not observed. A null value becomes an IllegalStateException.
     */
    private suspend fun getCompanyCodeFlowOrThrow() =
        sessionManager.getCompanyCodeFlow.first()
            ?: throw IllegalStateException("Company code is null")

    /**
     * This works the same way as the company-code helper but reads the workplace code flow. A null
     * value becomes an IllegalStateException.
     */
    private suspend fun getWorkplaceCodeFlowOrThrow() =
        sessionManager.getWorkPlaceCodeFlow.first()
            ?: throw IllegalStateException("Work code is null")

    /**
     * The code is read again through the session's non-suspending getter on each access,
     * separately from the flow that the suspend methods read.
     */
    val companyCode get() = sessionManager.getCompanyCode()

    /**
     * This is empty when the session has no workplace code. Otherwise it holds the gates GateType
     * gives for that code, recomputed on every call.
     */
    fun getInboundGateList() = sessionManager.getWorkplaceCode()
        ?.let { GateType.gatesFor(it) }.orEmpty()
}
