/*
 * Renders a full-screen, vertically scrollable explanation with a bold title above smaller hint
 * text, both coloured from app resources; the preview function calls it with fixed sample strings.
 */
package cn.com.broadlink.unify.app.product.view.activity

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.com.broadlink.unify.app.R

@Composable
fun DeviceAddUsageDescriptionScreen(title: String, tip: String) {

    // verticalScroll comes before padding, so the 15dp padding sits inside the scrolled content
    // and moves with it rather than insetting the viewport.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()).padding(15.dp),
    ) {
        // Each Text adds its own padding on top of the column's 15dp, so the title ends up 35dp
        // from the column edge.
        Text(
            text = title,
            modifier = Modifier.padding(20.dp),
            color = colorResource(id = R.color.text_emphasis),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold
        )
        Text(
            text = tip,
            modifier = Modifier.padding(8.dp),
            color = colorResource(id = R.color.text_hint),
            fontSize = 14.sp
        )
    }
}

// The IDE preview (ui-tooling-preview's @Preview) is not served to this build.
@Composable
fun DeviceAddUsageDescriptionScreenPreview() {
    DeviceAddUsageDescriptionScreen(
        "Enter your WiFi password",
        "Your device needs to connect to WiFi to work.",
    )
}
