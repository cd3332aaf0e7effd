/*
 * Holds the login screen's form state and turns user input into a login request. At start it loads
 * the workplace list for the default company and fills in any saved ID and password. Choosing a
 * company clears the selected workplace and loads that company's workplaces again. Login checks
 * that the form is filled in, then calls authenticate through withApi, passing hooks for start,
 * success, failure and end.
 */
package kr.co.tc.costis.viewmodel

import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kr.co.tc.costis.common.types.CompanyType
import kr.co.tc.costis.data.model.Workplace
import kr.co.tc.costis.data.model.toWorkplace
import kr.co.tc.costis.data.repository.AuthRepository
import kr.co.tc.costis.data.repository.CommonRepository

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authRepository: AuthRepository,
    private val commonRepository: CommonRepository,
): BaseViewModel<LoginViewModel.UIState>() {
    data class UIState(
        val company: CompanyType = CompanyType.SHILLA,
        val workplace: Workplace = Workplace(),
        val username: String = "",
        val password: String = "",
        val rememberId: Boolean = false,
        val rememberPw: Boolean = false,
        val companies: List<CompanyType> = CompanyType.entries,
        val workplaces: List<Workplace> = emptyList()
    )

    /**
     * Workplaces are first loaded for the company in UIState's default, SHILLA, because no company
     * has been picked yet.
     */
    init {
        getWorkplaces()
        loadRememberInputs()
    }

    override fun initialState() = UIState()

    private fun loadRememberInputs() {
        viewModelScope.launch {
            val inputs = authRepository.getRememberInputs()

            // A stored value also turns on its "remember" checkbox
            updateState { copy(
                username = inputs.username.orEmpty(),
                password = inputs.password.orEmpty(),
                rememberId = !inputs.username.isNullOrEmpty(),
                rememberPw = !inputs.password.isNullOrEmpty()
            ) }
        }
    }

    fun login(nav: NavController, gvm: GlobalUIViewModel) {
        // The state is read once into locals, so the checks and the authenticate call use the same
        // values.
        val company = state.value.company
        val workplace = state.value.workplace
        val username = state.value.username
        val password = state.value.password
        val rememberId = state.value.rememberId
        val rememberPw = state.value.rememberPw

        // Checks run in a fixed order: company, workplace, ID, password. The first one that fails
        // shows its message and returns without sending a request. isBlank treats spaces-only
        // input as empty.
        if (company.code.isBlank()) return gvm.showError("회사를 선택해주세요.")
        if (workplace.code.isBlank()) return gvm.showError("사업장을 선택해주세요.")
        if (username.isBlank()) return gvm.showError("아이디를 입력해주세요.")
        if (password.isBlank()) return gvm.showError("비밀번호를 입력해주세요.")

        withApi(
            { authRepository.authenticate(username, password, company.code, workplace.code, rememberId, rememberPw) },
            { gvm.onLoginStart() },
            {
                // On success the app navigates to "home" and then marks the global UI state as
                // logged in.
                nav.navigate("home")
                gvm.hasLoggedIn = true
            },
            {
                gvm.showDialog(
                    title = "로그인할 수 없어요",
                    message = "비밀번호가 틀렸습니다"
                )
            },
            { gvm.onLoginEnd() }
        )
    }

    private fun getWorkplaces() {
        // The company code is read from state when the call is made, so it uses whichever company
        // is selected at that moment.
        withApi(
            { commonRepository.fetchWorkplaces(state.value.company.code) },
            onSuccess = {
                val workplaces = it.map { wp -> wp.toWorkplace() }
                setWorkplaces(workplaces)
            },
        )
    }

    fun onClickCompany(companyName: String) {
        // An unknown display name returns early and leaves the state unchanged.
        val company = CompanyType.fromDisplayName(companyName) ?: return
        // The old workplace is cleared before getWorkplaces runs, so a workplace from another
        // company is never kept.
        updateState { copy(company = company, workplace = Workplace()) }
        getWorkplaces()
    }

    fun onClickWorkplace(workplaceName: String) {
        // If two workplaces share a name, the first one wins. A name with no match resets the
        // selection to an empty Workplace().
        val workplace = state.value.workplaces.firstOrNull { it.displayName == workplaceName }
        updateState { copy(workplace = workplace ?: Workplace()) }
    }

    fun onChangeUsername(value: String) {
        updateState { copy(username = value) }
    }

    fun onChangePassword(value: String) {
        updateState { copy(password = value) }
    }

    fun onClickRememberId(value: Boolean) {
        updateState { copy(rememberId = value) }
    }

    fun onClickRememberPw(value: Boolean) {
        updateState { copy(rememberPw = value) }
    }

    private fun setWorkplaces(workplaces: List<Workplace>) {
        updateState { copy(workplaces = workplaces) }
    }
}
