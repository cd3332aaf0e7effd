/*
 * Checks that the activity's default view-model factory builds every listed view model and returns
 * an instance of the class asked for. A view model missing from classes is not covered.
 */
package kr.co.tc.costis.viewmodel

import androidx.lifecycle.ViewModelProvider
import kr.co.tc.costis.AppTest
import kr.co.tc.costis.viewmodel.menu.CarGateViewModel
import kr.co.tc.costis.viewmodel.menu.EquipmentViewModel
import kr.co.tc.costis.viewmodel.menu.NewLabelViewModel
import kr.co.tc.costis.viewmodel.menu.ProductReportViewModel
import kr.co.tc.costis.viewmodel.menu.ProductionPlanViewModel
import kr.co.tc.costis.viewmodel.menu.StockCheckViewModel
import kr.co.tc.costis.viewmodel.menu.StockManagementViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HiltGraphTest : AppTest() {
    @Test
    fun activityFactoryGivesEveryViewModel() {
        val classes = listOf(
            GlobalUIViewModel::class, HomeViewModel::class, LoginViewModel::class, CarGateViewModel::class,
            EquipmentViewModel::class, NewLabelViewModel::class, ProductReportViewModel::class,
            ProductionPlanViewModel::class, StockCheckViewModel::class, StockManagementViewModel::class,
        )
        // ViewModelProvider.get is annotated @MainThread, hence the UI thread.
        rule.runOnUiThread {
            // the activity's default factory is the one hiltViewModel() asks
            val provider = ViewModelProvider(rule.activity)
            classes.forEach { assertTrue(it.isInstance(provider[it.java])) }
        }
    }
}
