/*
 * Renders a labeled field that shows the current pick from a generic option list and, when
 * enabled, opens a bottom sheet listing the options. Tapping the field asks gvm to show the sheet,
 * and tapping an option passes it to onOptionSelected and then hides the sheet. The caller owns
 * the selection, so the shown text changes only after the caller updates selectedOption. getLabel
 * turns an option into text both in the sheet and in the field.
 */
package kr.co.tc.costis.ui.components.base

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun <T> LabeledSelectorBlock(
    label: String,
    selectedOption: T?,
    options: List<T>,
    onOptionSelected: (T) -> Unit,
    getLabel: (T) -> String,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    required: Boolean = false,
    isAvailable: Boolean = true
) {
    // Read once during composition; the click lambdas below capture this instance to show and hide
    // the sheet.
    val gvm = kr.co.tc.costis.ui.components.gvm.current
    
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(
                if (isEnabled) {
                    // Only an enabled block gets the click handler; when isEnabled is false the
                    // plain Modifier leaves the field inert even if isAvailable is true.
                    Modifier.clickable {
                        gvm.showBottomSheet {
                            Column(
                                modifier = Modifier
                                    .padding(16.dp)
                                    .background(MaterialTheme.colorScheme.surface)
                            ) {
                                // 제목 없이 바로 옵션들만 표시
                                Spacer(modifier = Modifier.height(8.dp))
                                
                                // One ListItem per option in list order; an empty options list
                                // opens a sheet holding only the spacer.
                                options.forEach { option ->
                                    ListItem(
                                        headlineContent = {
                                            Text(
                                                text = getLabel(option),
                                                fontSize = MaterialTheme.typography.displaySmall.fontSize
                                            )
                                        },
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .clickable { 
                                                // The pick is reported before the sheet is hidden,
                                                // so the caller gets the option even though the
                                                // sheet closes right after.
                                                onOptionSelected(option)
                                                gvm.hideBottomSheet()
                                            }
                                            .padding(vertical = 4.dp)
                                    )
                                }
                            }
                        }
                    }
                } else Modifier
            )
    ) {
        // 라벨 (RequiredLabel 사용)
        RequiredLabel(label = label, required = required)
        
        // 선택된 값 또는 기본 텍스트
        val displayValue = when {
            // Order matters: a selected value wins, then the prompt while enabled or options are
            // available, and "없음" only when neither.
            selectedOption != null -> {
                val displayed = getLabel(selectedOption)
                // A selected option whose label is blank falls back to the prompt instead of
                // showing empty text.
                if (displayed.isNullOrBlank()) "$label 를 선택하세요" else displayed
            }
            // Example: with label "현장", no selection, isEnabled false and isAvailable true, this
            // gives the prompt; with both flags false it gives "없음".
            isEnabled || isAvailable -> "${label}을 선택하세요"
            else -> "없음"
        }
        
        Text(
            text = displayValue,
            fontSize = MaterialTheme.typography.titleMedium.fontSize,
            fontWeight = FontWeight.Medium,
            color = if (isEnabled) {
                when {
                    // The comparison with "" only matters when T is String: an empty-string
                    // selection stays gray like no selection, while any other selected value gets
                    // the dark color.
                    selectedOption != null && selectedOption != "" -> Color(0xFF343A40)
                    else -> Color.Gray
                }
            } else Color.Gray.copy(alpha = 0.6f),
            modifier = Modifier.padding(vertical = 8.dp)
        )
        
        // 하단 구분선
        HorizontalDivider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.surface
        )
    }
}
