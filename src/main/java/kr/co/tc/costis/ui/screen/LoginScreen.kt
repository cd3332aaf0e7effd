/*
 * Renders the login form from the view model's state and forwards each user action to a matching
 * view model callback. Company and workplace pickers, ID and password fields and two remember
 * checkboxes all read the collected state. Login starts either from the password field's done
 * action or from the button, and both paths call the same method.
 */
package kr.co.tc.costis.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kr.co.tc.costis.common.utils.rememberFocusChainManager
import kr.co.tc.costis.ui.components.base.CheckboxWithLabel
import kr.co.tc.costis.ui.components.base.CustomButton
import kr.co.tc.costis.ui.components.base.CustomButtonType
import kr.co.tc.costis.ui.components.base.CustomTextField
import kr.co.tc.costis.ui.components.base.SelectionList
import kr.co.tc.costis.ui.components.base.TcLogo
import kr.co.tc.costis.ui.components.base.TcLogoSize
import kr.co.tc.costis.ui.components.layouts.BaseScreen
import kr.co.tc.costis.ui.components.gvm
import kr.co.tc.costis.ui.components.nav
import kr.co.tc.costis.viewmodel.LoginViewModel

@Composable
fun LoginScreen(model: LoginViewModel = hiltViewModel()) {
    // Captured once per composition so both login paths can hand the same navigation controller
    // and global UI view model to the model.
    val navController = nav.current
    val globalUiViewModel = gvm.current

    // Collecting as state makes the screen recompose whenever the view model emits a new state.
    val state by model.state.collectAsState()

    // One focus chain instance is shared by both text fields below.
    val focusChain = rememberFocusChainManager()

    BaseScreen {
        TcLogo(TcLogoSize.MEDIUM)

        // The list shows display names only, so the model's click handler gets back whatever the
        // list reports for the chosen entry, not the company object.
        SelectionList(
            label = "회사",
            selected = state.company.displayName,
            items = state.companies.map { it.displayName },
            onSelected = { model.onClickCompany(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            globalUiViewModel = globalUiViewModel
        )
        SelectionList(
            label = "사업장",
            selected = state.workplace.displayName,
            items = state.workplaces.map { it.displayName },
            onSelected = { model.onClickWorkplace(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 4.dp),
            globalUiViewModel = globalUiViewModel
        )

        // Whitespace is removed before the model sees the text, so typing or pasting "ab c" stores
        // "abc".
        CustomTextField(
            label = "아이디",
            value = state.username,
            onValueChange = {
                val processedText = it.filterNot { char -> char.isWhitespace() }
                model.onChangeUsername(processedText)
            },
            focusChain = focusChain,
        )
        // Filtered the same way as the ID field; pressing done on the keyboard logs in without
        // tapping the button.
        CustomTextField(
            label = "비밀번호",
            value = state.password,
            onValueChange = {
                val processedText = it.filterNot { char -> char.isWhitespace() }
                model.onChangePassword(processedText)
            },
            focusChain = focusChain,
            isPassword = true,
            onDone = {
                model.login(navController, globalUiViewModel)
            }
        )

        Row(
            modifier = Modifier
                .padding(top = 10.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Each checkbox shows the flag from state and sends the toggled value back to the
            // model.
            CheckboxWithLabel("ID 기억", state.rememberId) { model.onClickRememberId(it) }
            Spacer(Modifier.width(16.dp))
            CheckboxWithLabel("PW 기억", state.rememberPw) { model.onClickRememberPw(it) }
        }

        // Calls the same login as the password field's done action.
        CustomButton(
            text = "로그인",
            onClick = {
                model.login(navController, globalUiViewModel)
            },
            type = CustomButtonType.Primary
        )
    }
}
