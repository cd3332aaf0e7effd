package kr.co.tc.costis.viewmodel.menu

internal class StockManagementViewModelMoveStock3_2_1_1(private val viewModel: StockManagementViewModel,
    private val fId: String?) : suspend () -> Result<Unit> {
  override suspend fun invoke(): Result<Unit> {
    // Reads selectedStock at call time; if it or fId is null, this throws.
    return viewModel.stockRepository.updateStockImage(viewModel.state.value.selectedStock!!, fId!!)
  }
}
