/*
 * Builds the home screen's menu from the stored workplace code and handles logout. On
 * construction, init reads the session's workplace-code flow once, and a non-null code is written
 * into the state along with the menu list that updateAvailableMenus picks for it. Until then, or
 * when the code is null, the state keeps its empty code and empty menu list. logout clears the
 * session, resets the global login flag and navigates to login.
 */
package kr.co.tc.costis.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kr.co.tc.costis.R
import kr.co.tc.costis.data.store.SessionManager
import kr.co.tc.costis.ui.router.Screen

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val session: SessionManager,
) : BaseViewModel<HomeViewModel.UIState>() {
    data class UIState(
        val workplaceCode: String = "",
        val availableMenus: List<MenuItem> = emptyList(),
        val showDialog: Boolean = false,
    )

    /**
     * Seven entries, used only when the code is exactly "K1"; each pairs a Korean label, a route,
     * an English label and an icon.
     */
    private val k1Menus = listOf(
        MenuItem("입출고 관리", Screen.StockManagement.route, "Stock Management", R.drawable.coil),
        MenuItem("생산 계획", Screen.ProductionPlan.route, "Production Plan", R.drawable.menu_2),
        MenuItem("게이트 변경", Screen.CarGate.route, "Gate Change", R.drawable.menu_3),
        MenuItem("재고 조사", Screen.InventoryCheck.route, "Stock Inspection", R.drawable.check),
        MenuItem("라벨 발행", Screen.LabelIssuance.route, "Label Issuance", R.drawable.menu_5),
        MenuItem("제품 검사", Screen.ProductReportList.route, "Product Inspection", R.drawable.menu_6),
        MenuItem("설비 관리", Screen.EquipmentList.route, "Equipment Management", R.drawable.menu_7),
    )

    /**
     * A four-entry subset of the K1 list, in the same order, used for every other code.
     */
    private val defaultMenus = listOf(
        MenuItem("입출고 관리", Screen.StockManagement.route, "Stock Management", R.drawable.coil),
        MenuItem("재고 조사", Screen.InventoryCheck.route, "Stock Inspection", R.drawable.check),
        MenuItem("제품 검사", Screen.ProductReportList.route, "Product Inspection", R.drawable.menu_6),
        MenuItem("설비 관리", Screen.EquipmentList.route, "Equipment Management", R.drawable.menu_7),
    )


    init {
        loadWorkplace()
    }

    override fun initialState(): UIState = UIState(
    )

    private fun loadWorkplace() {
        viewModelScope.launch {
            // first() takes a single value and stops collecting, so a later change of code in the
            // session does not refresh the menu.
            val code = session.getWorkPlaceCodeFlow.first()
            if (code != null) {
                onUpdateWorkplaceCode(code)
            }
        }
    }

    // 로그아웃
    fun logout(
        gvm: GlobalUIViewModel,
        navController: NavController,
    ) {
        viewModelScope.launch {
            // The session is cleared before the login flag changes and navigation runs, in that
            // order. The whole back stack goes, so Back on the login screen can't reopen Home.
            session.clearSession()
            gvm.setHasLoggedIn(false)
            navController.navigate(Screen.Login.route) { popUpTo(0) { inclusive = true } }
        }
    }

    /**
     * The match is exact and case-sensitive, so "k1" or " K1" gets the default four menus.
     */
    private fun updateAvailableMenus(workplaceCode: String): List<MenuItem> = when (workplaceCode) {
        "K1" -> k1Menus
        else -> defaultMenus
    }

    //ACTION
    private fun onUpdateWorkplaceCode(code: String){
        updateState { s ->
            s.copy(
                workplaceCode = code,
                availableMenus = updateAvailableMenus(code)
            )
        }
    }

}
