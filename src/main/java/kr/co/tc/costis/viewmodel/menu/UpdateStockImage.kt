/*
 * This suspend call links a file id to the stock that was selected when the call was built. It
 * goes through the view model's repository and returns that repository's Result unchanged.
 */
package kr.co.tc.costis.viewmodel.menu

internal class UpdateStockImage(private val viewModel: StockManagementViewModel,
    private val fId: String?) : suspend () -> Result<Unit> {
  // Taken when the call is built: moveStock clears the selection before a queued call may run.
  private val stock = viewModel.state.value.selectedStock
  override suspend fun invoke(): Result<Unit> {
    // If the stock or fId is null, this throws.
    return viewModel.stockRepository.updateStockImage(stock!!, fId!!)
  }
}
